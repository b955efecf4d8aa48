/*
 * Adapts one object, target, to many listener and callback interfaces at once. Each override casts
 * target to the one type it serves and runs that object's own logic, so an instance answers only
 * the callbacks that match its target's class; when the class does not match, the cast throws
 * ClassCastException. kind is read only by onItemChildClick, where it picks between the settlement
 * handler and the match handler. The class keeps no state beyond its two constructor fields, and
 * everything that changes lives in the target.
 */
package app.callback3

import app.home.ui.profile.tags.TagPicker
import app.home.live.ui.pages.profile.UserProfileActivity
import app.live.content.RankItem
import app.live.settle2.SettleFragment
import app.anchor.UserInfo2
import app.quatatix.RoomTabsFragment
import app.live.ui5.ChatListFragment
import app.live.audit2.LiveRoomController
import app.analytics2.EventBuilder
import app.diagnostics.TextStyler
import app.diagnostics.RankType
import app.live.gift.MeetMatchFragment
import photowall.RandomMatchListFragment
import app.log.Reporter
import app.log.Logs
import app.util3.AppUtils
import app.util3.ToastUtils
import app.support.CommonHelpers
import app.task4.TaskStep
import app.job.runner.JobRunner
import app.job.runner.JobResult
import app.job.runner.JobState
import app.job.runner.ResumeReason
import androidx.compose.ui.graphics.colorspace.TransferParameters
import java.util.function.DoubleUnaryOperator
import app.adapter.BaseAdapter
import app.widget.TagLayout
import app.chat.compose.ChatUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker
import com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker.NumberPicker
import com.normetra.lib.images.InflaterProvider
import com.netease.nimlib.support.f
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The constructor checks nothing, so a target of the wrong class surfaces only when a callback
 * fires.
 */
class ItemEventDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : TagLayout.OnTagSelectListener,
    BaseAdapter.OnItemChildClickListener,
    DoubleUnaryOperator,
    ObjectConstructor<Any?>,
    BaseAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseAdapter.OnLoadMoreListener,
    NumberPicker.OnConfirmListener,
    TabLayoutMediator.TabConfigurationStrategy,
    TaskStep,
    f.a<Any?, Boolean> {

    /**
     * Each pull-to-refresh first builds and flushes an analytics event carrying the current
     * listType name, then calls loadPage(true) on the fragment.
     */
    override fun onRefresh() {
        (
            target as RandomMatchListFragment).apply {
            val params = EventBuilder(
                AppUtils.unscramble("paurc_f_lhpi_lllswe")
            )
            params.putParam(
                AppUtils.unscramble("from"),
                listType.name
            )
            Logs.Defaults.flush(params, false, 3)
            // pageNumber is reset to 0 only when isInterviewee holds; otherwise loadPage runs with
            // the existing page number.
            if (CommonHelpers.isInterviewee()) {
                pageNumber = 0
            }
            loadPage(true)
        }
    }

    /**
     * Adds the tag at index i unless it is already selected or five are already chosen, and
     * allTags must be non-null or !! throws. Example: with five selected, picking a sixth shows
     * the short toast and leaves the selection as it is, while picking one already selected does
     * nothing.
     */
    override fun onTagSelected(i: Int) {
        (target as TagPicker)
            .apply {
                if (!selectedTags.contains(allTags!![i])) {
                    if (selectedTags.size >= 5) {
                        ToastUtils.showShortRes(R.string.t_k)
                    } else {
                        selectedTags.add(allTags!![i])
                        // notifyChanged and then refreshState run only after a real addition.
                        notifyChanged()
                        refreshState()
                    }
                }
            }
    }

    /**
     * timeLiveData must hold a value or !! throws; the value is copied into time before the wheels
     * are refreshed, the change is notified and the dialog is dismissed, in that order.
     */
    override fun onConfirm() {
        (
            target as DateTimePicker).apply {
            time = timeLiveData.value!!
            refreshWheels()
            notifyChanged()
            dismiss()
        }
    }

    override fun construct(): Any? {
        // Here target must be a String: Gson's constructor for a type it cannot create fails
        // with that message.
        throw JsonIOException(target as String)
    }

    override fun onItemChildClick(adapter: BaseAdapter<*>, v: View, i: Int) {
        // kind 5 serves the settlement list; any other kind serves the meet-match tips
        when (kind) {
            5 -> {
                (
                    target as SettleFragment).apply {
                    when (v.id) {
                        // getOrNull and the safe cast make an out-of-range index or an entry that
                        // is not a UserInfo2 end the click silently.
                        R.id.jeg -> {
                            val dataAtOrNull =
                                adapter.data.getOrNull(i) as? UserInfo2
                                ?: return

                            // The three anchor user types only get a toast. Every other utype
                            // opens a notice through the LiveRoomController service, passing the
                            // uid as a string and the same unscrambled text twice.
                            when (dataAtOrNull.utype) {
                                "t_anchor", "c_anchor", "l_anchor" -> {
                                    ToastUtils.showShort(
                                        AppUtils.unscramble(
                                            "Mgbec tosgehsle  sasto anndale\u2019weirwnni"
                                        )
                                    )
                                }

                                else -> {
                                    (
                                        ChatUtils.getJointService(
                                            LiveRoomController::class.java
                                        ) as LiveRoomController).apply {
                                        showNotice(
                                            requireActivity(),
                                            dataAtOrNull.uid.toString(),
                                            AppUtils.unscramble(
                                                "LadlvnEiCle"
                                            ),
                                            AppUtils.unscramble(
                                                "LadlvnEiCle"
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Tapping the avatar shows the anchor through the LiveRoomController
                        // helper, with this fragment as host and RankType.LiveEndCall; a missing
                        // entry returns early, as above.
                        R.id.ivAvatar -> {
                            val dataAtOrNull =
                                adapter.data.getOrNull(i) as? UserInfo2
                                ?: return
                            val obj =
                                ChatUtils.getJointService(
                                    LiveRoomController::class.java
                                ) as LiveRoomController
                            val hostFragment = this
                            val rankType = RankType.LiveEndCall
                            LiveRoomController.LiveRoomHelper.showAnchor(
                                obj,
                                hostFragment,
                                dataAtOrNull.uid.toString(),
                                rankType
                            )
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                (
                    target as MeetMatchFragment)
                    .apply {
                        // If matchData or its list is null, the fallback -1 makes this test false
                        // for every non-negative index, so the tip is left unchanged. Example:
                        // with three items, i=2 updates the avatars, name and description from
                        // item 2, while i=3 skips straight to the check marks.
                        if (i < (matchData?.list?.size ?: -1)) {
                            val item = matchData?.list?.get(i)
                            updateAvatars(item?.avatars)
                            // A missing name or desc falls back to the unscrambled default instead
                            // of null.
                            tipName = item?.name ?: AppUtils.unscramble("")
                            val desc: String? = item?.desc
                            updateDescription(desc ?: AppUtils.unscramble(""))
                        }
                        // adapterLazy holds a RankItem, or the cast throws. Only the item at
                        // index i stays checked; all others are cleared. If i matches no item,
                        // none is checked. The list is redrawn once at the end.
                        val value = adapterLazy.value as RankItem
                        var i2 = 0
                        value.data.forEach {
                            it.isCheck = i2 == i
                            i2++
                        }
                        value.notifyDataSetChanged()
                    }
            }
        }
    }

    /**
     * Only entries with a first attachment react; an out-of-range lN gives null from getOrNull, so
     * the click is ignored.
     */
    override fun onItemClick(adapter: BaseAdapter<*>, v: View, lN: Int) {
        (
            target as UserProfileActivity)
            .apply {
                val item =
                    contentAdapter.data.getOrNull(lN)
                        as ContentData?

                if (item?.attachment?.firstOrNull() != null) {
                    contentAdapter
                        .apply {
                            // The position is stored before notifyDataSetChanged so that the
                            // redraw sees it.
                            currentPosition = lN
                            notifyDataSetChanged()
                        }
                    // The pager moves only when lN is a valid index into previewItems, and
                    // contentPager must be non-null here or !! throws.
                    if (lN < tabPagerAdapter
                            .previewItems.size
                    ) {
                        contentPager!!
                            .setCurrentItem(
                                lN,
                                false
                            )
                    }
                }
            }
    }

    /**
     * Piecewise, the inverse of the transfer parameters' curve: from d*c upward it takes the 1/gamma
     * power, subtracts b and divides by a; below that it is linear, x/c. For example, with c 10,
     * d 0.1, gamma 2, b 0 and a 1, the cut is at 1: x=4 gives sqrt(4)=2, and x=0.5 gives 0.05.
     */
    override fun applyAsDouble(d: Double): Double {
        val scaled = (
            target as TransferParameters).let {
            // A value exactly at the cut d*c takes the power branch.
            if (d >= it.d * it.c) {
                (Math.pow(d, 1.0 / it.gamma) - it.b) / it.a
            } else {
                d / it.c
            }
        }
        return scaled
    }

    /**
     * Each tab gets a freshly inflated custom view. The tab whose index equals initialTab is
     * styled with true and ck2; all others get false and cn5. tabTitles entries must be Strings,
     * or the cast throws.
     */
    override fun onConfigureTab(t: TabLayout.Tab, i: Int) {
        (
            target as RoomTabsFragment).apply {
            val str = tabTitles[i] as String
            val inflateLayout =
                InflaterProvider.inflaterFor(requireContext()).inflate(R.layout.ma3, null)
            val view = inflateLayout
                .findViewById<TextView>(
                    R.id.jgh
                )
            view.text = str
            if (i == initialTab) {
                TextStyler.styleText(
                    view,
                    true,
                    R.color.ck2,
                    null
                )
            } else {
                TextStyler
                    .styleText(
                        view,
                        false,
                        R.color.cn5,
                        null
                    )
            }
            // The custom view is attached only after its text and style are set.
            t.customView = inflateLayout
        }
    }

    /**
     * Loading more in the chat list only calls reload on the fragment; no page index is tracked
     * here.
     */
    override fun onLoadMoreRequested() {
        (
            target as ChatListFragment).apply {
            reload()
        }
    }

    /**
     * Returns true when obj, which must be a non-null String or the cast throws, is in target's
     * set. The Set<String> cast is unchecked, so the element type is not verified.
     */
    override fun transform(obj: Any?): Boolean {
        val set = target as Set<String>
        return set.contains(obj as String)
    }

    /**
     * Only a running job moves to RunningDelay, carrying a ResumeDelay result with a null value
     * and -1L; otherwise the step does nothing.
     */
    override fun run() {
        with(target as JobRunner<*, *>) {
            if (isRunning()) {
                transitionTo(
                    JobResult<Any?>(
                        ResumeReason.ResumeDelay,
                        null,
                        -1L
                    ),
                    JobState.RunningDelay
                )
            }
        }
    }
}
