/*
 * Dialog fragment that shows a row of reward boxes, a progress bar across them, a tip line and the
 * reward items of the selected box. newInstance packs the info, type and room params into
 * arguments, and the lazy properties read them back. initData finds the views and, only for a
 * non-empty box list, builds both adapters and binds the info once. Later event-bus payloads
 * rebind through bindRewardInfo, which stores the info as latestInfo so findCurrentBox and
 * updateTipText work from the newest data. onResume reports an event for whichever box is current.
 */
package app.live.ui5

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events5.Subscribe as BindEventBus
import app.live.adapter.RewardBoxAdapter
import app.live.adapter.RewardItemAltAdapter
import app.live.dispatch.RoomUtils
import app.live.features.ErrorWrapper
import app.events4.EventReporter
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.data.PlayGameAllRewardInfo
import com.normetra.app.live.live.data.PlayGameRewardBoxInfo
import com.normetra.app.live.live.data.PlayGameRewardInfo

@BindEventBus
class PlayGameRewardDialog : app.live.room6.PrivateRoomBaseFragment() {
    private lateinit var gridView: RecyclerView
    private lateinit var boxListView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tipView: TextView
    private lateinit var rewardAdapter: RewardBoxAdapter
    private lateinit var boxAdapter: RewardItemAltAdapter
    /** The info bound last; a box click rebinds this one. */
    var latestInfo: PlayGameRewardInfo? = null
        private set
    /**
     * Read lazily under the same key newInstance writes. It is null when no info was passed, and
     * then initData builds nothing.
     */
    val rewardInfo: PlayGameRewardInfo? by lazy { arguments?.getParcelable<PlayGameRewardInfo>(AppUtils.unscramble("grdoeie__franmwa")) as? PlayGameRewardInfo }

    /**
     * A missing or null type argument falls back to the value the daily branch of liveRoomEvent
     * matches, so the dialog then behaves as daily.
     */
    private val rewardType: String by lazy { arguments?.getString(AppUtils.unscramble("pgrdeawy_al_peyt_aerm")) ?: AppUtils.unscramble("dalyi") }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun liveRoomEvent(event: ErrorWrapper) {
        // Only code 4161 is handled. A payload of any other class is ignored.
        if (event.code == 4161) {
            val data = event.data as? PlayGameAllRewardInfo ?: return
            // Only the weekly value picks the weekly info. Every other type, including the
            // default, binds the daily info. A null sub-info binds nothing.
            when (rewardType) {
                AppUtils.unscramble("dalyi") -> data.getGameRewardDailyInfo()?.let { bindRewardInfo(it) }
                AppUtils.unscramble("wyekle") -> data.getGameRewardWeeklyInfo()?.let { bindRewardInfo(it) }
                else -> data.getGameRewardDailyInfo()?.let { bindRewardInfo(it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ovc

    override fun initData() {
        progressBar = rootView.findViewById(R.id.img)
        tipView = rootView.findViewById(R.id.jiz)
        val completeButton = rootView.findViewById<TextView>(R.id.j6s)
        gridView = rootView.findViewById(R.id.itb)
        boxListView = rootView.findViewById(R.id.itc)
        val info = rewardInfo
        if (info != null) {
            val list = info.getRewardBoxList()
            if (list != null && list.isNotEmpty()) {
                rewardAdapter = RewardBoxAdapter()
                // There is one grid column per box, so all boxes sit in a single row.
                gridView.layoutManager = GridLayoutManager(requireContext(), list.size)
                gridView.adapter = rewardAdapter
                boxAdapter = RewardItemAltAdapter()
                boxListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                boxListView.adapter = boxAdapter
                // This runs after both adapters exist, because bindRewardInfo writes into both of
                // them.
                bindRewardInfo(info)
                rewardAdapter.onItemClickListener = app.live.dispatch.ClickDispatcher(this, 9)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The report is sent only when a current box can be found. Calling findCurrentBox may mark
        // a default box selected as a side effect.
        findCurrentBox()?.let { box ->
            EventReporter.reportSixFieldsDefaults(
                AppUtils.unscramble("rwkvaeceegipa_"),
                AppUtils.unscramble(
                    if (rewardType == "daily") "daecygaapk_" else "wpg_eckeaaek"
                ),
                box.getTaskId(),
                (roomParams?.getRoomType() ?: -1).toString(),
                null,
                roomParams?.let {
                    RoomUtils.roomIdText(it)
                } ?: AppUtils.unscramble(""),
                16
            )
        }
    }

    override fun initViews() {}

    /**
     * Falls back to the argument info when nothing has been bound yet. It does nothing if neither
     * is set.
     */
    private fun updateTipText(selectedBox: PlayGameRewardBoxInfo) {
        val info = latestInfo ?: rewardInfo ?: return
        // For a box with status 0, the tip shows how much is left. For example, a target of 500
        // and current progress of 320 gives 180, formatted short. Any other status shows a fixed
        // string.
        tipView.text = if (selectedBox.getStatus() == 0) {
            val remaining = selectedBox.getTaskProgressValue() - info.getCurProgressValue()
            String.format(AppResources.getAppString(R.string.nww)!!, UiUtils.formatCountShort(remaining))
        } else {
            AppResources.getAppString(R.string.sdx)
        }
    }

    /**
     * Needs both adapters, which exist only after initData found a non-empty box list. Sets
     * latestInfo first, so the findCurrentBox call below reads this info and not the older one.
     */
    fun bindRewardInfo(info: PlayGameRewardInfo) {
        latestInfo = info
        // With no box to select, nothing is refreshed: not the bar, the tip or the lists.
        val selectedBox = findCurrentBox() ?: return
        val total = info.getTotalProgressValue()
        // The total only decides whether the bar is recomputed. A total of zero or less leaves the
        // bar as it was.
        if (total > 0) {
            val list = info.getRewardBoxList()
            if (!list.isNullOrEmpty()) {
                // Every box takes an equal share of the bar; the first unfinished box adds its partial share.
                var percentage = 100.0f / list.size
                var progress = 0.0f
                // Worked example with four boxes and targets 100, 200, 300 and 400. Each box is
                // worth 25. The first two have a non-zero status and add 50. The third has status
                // 0 and current progress 250, which adds (250-200)*25/(300-200)=12.5, giving 62.5.
                for ((index, box) in list.withIndex()) {
                    if (box.getStatus() != 0) {
                        progress += percentage
                        continue
                    }
                    val calculated: Float
                    if (index > 0) {
                        calculated = (info.getCurProgressValue() - list[index - 1].getTaskProgressValue()) * percentage /
                                (box.getTaskProgressValue() - list[index - 1].getTaskProgressValue()).toFloat()
                    } else {
                        calculated = info.getCurProgressValue() * percentage / box.getTaskProgressValue().toFloat()
                    }
                    // The partial share is capped at five below a full share, so an unfinished box
                    // never visually reaches its own boundary.
                    progress += if (calculated > percentage - 5) (percentage - 5) else calculated
                    break
                }
                // A small non-zero progress is raised to 3, so any progress stays visible.
                if (progress > 0.0f && progress < 3.0f) {
                    progress = 3.0f
                }
                // Landing exactly on a boundary before the last box pulls the bar back by 5. For
                // example, 50 with four boxes becomes 45. A full 100 stays 100, because 100/25 is
                // not below 4.
                if (progress % percentage == 0.0f && progress / percentage < list.size) {
                    progress -= 5
                }
                progressBar.progress = progress.toInt()
            }
        }
        // The tip and both lists are refreshed even when the bar was skipped.
        updateTipText(selectedBox)
        boxAdapter.setNewData(selectedBox.getRewardContentList() as MutableList<Any?>)
        rewardAdapter.setNewData(info.getRewardBoxList())
    }

    /**
     * Returns the first box flagged selected. If none is flagged, it takes the box
     * ListJoiner.first gives from the list and flags it. That flag stays in the info's list, so
     * later calls return the same box.
     */
    private fun findCurrentBox(): PlayGameRewardBoxInfo? {
        val info = latestInfo ?: rewardInfo ?: return null
        var selected = info.getRewardBoxList()?.firstOrNull { it.isSelected() }
        if (selected == null) {
            // No box selected yet: pick the default one and mark it selected.
            info.getRewardBoxList()?.let {
                selected = app.collections.ListJoiner.first(it)
            }
            selected?.setSelected(true)
        }
        return selected
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Stores the arguments under the keys rewardInfo and rewardType read. A null type is read
         * back as null, and rewardType then uses its default.
         */
        fun newInstance(
            info: PlayGameRewardInfo?,
            type: String?,
            roomParams: com.normetra.app.live.live.base_comm.BaseRoomParams?
        ): PlayGameRewardDialog {
            val dialog = PlayGameRewardDialog()
            val args = Bundle()
            args.putParcelable(AppUtils.unscramble("grdoeie__franmwa"), info)
            args.putString(AppUtils.unscramble("pgrdeawy_al_peyt_aerm"), type)
            args.putParcelable(AppUtils.unscramble("rdoato_am"), roomParams)
            dialog.setArguments(args)
            return dialog
        }
    }
}
