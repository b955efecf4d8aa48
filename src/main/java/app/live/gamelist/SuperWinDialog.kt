/*
 * Bottom-anchored dialog that shows a ranking list, progress toward a target, an optional
 * countdown, scrolling texts and a rotating display of winners. Its settings are read lazily from
 * the arguments Bundle that show() fills. initViews binds the views and takes the activity-scoped
 * TimerViewModel, and onViewsBound observes its messages, redrawing every part on each emission;
 * the observer and reportEvent need initViews to have run first. The winner rotation runs on
 * WeakHandler messages with what = 100, each showWinner call posting the next index two seconds
 * later, and onDestroyView drops any still pending.
 */
package app.live.gamelist

import app.data.UserSession
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.widget.NumberImageView
import com.normetra.app.live.lib_commons.widget.ScrollingTextView
import com.normetra.app.live.lib_commons.widget.SuperWinProgressBar
import com.normetra.app.live.live.view.RoomSuperWinCountdownView
import app.util3.Logger2 as Logger
import app.util3.AppResources
import common.StringDecoder
import app.util3.setDebouncedClick
import app.ui2.ViewHelper
import app.util.LongFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.handler2.WeakHandler
import app.room.model.MicSeat
import app.room.model.RoomDetail
import app.room.model.RankEntry
import app.ui.items.UserItemBinder
import app.storage.ActivityUtils as ActivityChecker
import app.events4.EventReporter
import app.image.ImageLoader
import app.decor.SpacingItemDecoration
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.gift.send.TimerViewModel

/**
 * 超级赢弹窗：展示排行榜、进度、倒计时和获奖信息轮播
 */
class SuperWinDialog : BaseDialogFragment() {

    /**
     * Each argument is read once, on first access; missing arguments or keys fall back to the
     * decoded default, and later changes to the Bundle are not seen.
     */
    val roomId: String by lazy {
        arguments?.getString(StringDecoder.decode("kidvyi_ele_")) ?: StringDecoder.decode("")
    }

    val userId: String by lazy {
        arguments?.getString(StringDecoder.decode("rroelo_om")) ?: StringDecoder.decode("")
    }

    val highlighted: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("raom_mdnoi"), false) ?: false
    }

    val source: String by lazy {
        arguments?.getString(StringDecoder.decode("pfgmoa_re")) ?: StringDecoder.decode("")
    }

    val rank: Int by lazy {
        arguments?.getInt(StringDecoder.decode("rtoepo_ym"), -1) ?: -1
    }

    lateinit var headerView: View
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: SuperWinProgressBar
    lateinit var ruleButton: Button
    lateinit var shareButton: Button
    lateinit var backImage: ImageView
    lateinit var countImageView: NumberImageView
    lateinit var countdownView: RoomSuperWinCountdownView
    lateinit var scrollText: ScrollingTextView
    lateinit var contentView2: View
    lateinit var avatarImage: ImageView
    lateinit var tipText: TextView
    val adapter by lazy { UserItemBinder() }
    lateinit var viewModel: TimerViewModel
    /**
     * Winner entries from the latest emission's guests; showWinner indexes into this list.
     */
    var items: List<RankEntry>? = null
    /**
     * For what = 100, arg1 holds the next index, which wraps to 0 once it reaches the list size,
     * so with 3 items the display cycles 0, 1, 2, 0. With no items the size is 0, and
     * showWinner(0) then ends the cycle.
     */
    val handler = WeakHandler<SuperWinDialog>({ message ->
        if (message.what == 100) {
            val size = items?.size ?: 0
            showWinner(if (size > message.arg1) message.arg1 else 0)
        }
    }, this)

    override fun getLayoutResId(): Int {
        return R.layout.oxg
    }

    /**
     * The window spans its content's width and the full height, sits at the bottom and does not
     * dim what lies behind it.
     */
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing pending rotation messages keeps showWinner from running after the views are
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initViews() {
        // The view fields are assigned only when contentView is non-null, and every later use of
        // them depends on that.
        contentView?.let {
            recyclerView = it.findViewById(R.id.ivq)
            progressBar = it.findViewById(R.id.iks)
            ruleButton = it.findViewById(R.id.kny)
            shareButton = it.findViewById(R.id.knx)
            backImage = it.findViewById(R.id.iv8)
            countImageView = it.findViewById(R.id.kpy)
            countdownView = it.findViewById(R.id.kif)
            scrollText = it.findViewById(R.id.ijg)
            avatarImage = it.findViewById(R.id.ip8)
            tipText = it.findViewById(R.id.ipb)
            headerView = it.findViewById(R.id.iv4)
            val headerTitle = it.findViewById<ImageView>(R.id.iv_)
            val headerTip = it.findViewById<ImageView>(R.id.ku2)
            contentView2 = it.findViewById(R.id.ikj)
        }
        // Scoped to the activity, so this dialog shares one TimerViewModel instance with the
        // other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(TimerViewModel::class.java)

        // Returns before the list setup when the activity is destroyed, leaving the adapter
        // unattached.
        if (ActivityUtils.isDestroyed(activity)) return

        recyclerView.addItemDecoration(SpacingItemDecoration(UiUtils.dpToPxFloat(5).toInt()))
        recyclerView.adapter = adapter
        UiUtils.setVisibleIfTrue(ruleButton, highlighted)
        ViewHelper.invisible(shareButton)
    }

    override fun onViewsBound() {
        if (ActivityUtils.isDestroyed(activity)) return

        // Every non-null emission rebuilds the count, list, progress, countdown, texts and winner
        // rotation.
        viewModel.messages.observeNonNull(this) {
            countImageView.setCount(it.duration.toInt())
            adapter.position2 = it.endTime.toInt()

            // Copying the seats keeps the edits below off the emitted list; an empty copy becomes
            // null before it is submitted.
            var rankList: ArrayList<MicSeat>? = ArrayList(it.seats)
            if (rankList!!.isEmpty()) {
                rankList = null
            } else if (it.timeLimit != 0L) {
                val user: UserInfo? = UserSession.getUserProperties()

                // 取最后一个与当前用户 uid 相同的条目
                var selfRank = -1
                var selfRankData: MicSeat? = null
                for ((index, entry) in rankList.withIndex()) {
                    if (entry.seatId.toString() == user?.uid) {
                        selfRankData = entry
                        selfRank = index
                    }
                }

                // A user found at index 4 or later is taken out and put back at index 3; a user in
                // the first four rows stays where they are.
                if (selfRankData != null && selfRank > 3) {
                    rankList.remove(selfRankData)
                }

                // A missing user gets a new row with the session's id, nickname and avatar and an
                // amount of 0; without a session the id falls back to 0.
                if ((null != selfRankData && selfRank > 3) || selfRankData == null) {
                    val selfEntry = MicSeat(user?.uid?.toLong() ?: 0L, user?.nickName.toString(), 0L, user?.avatarUrl.toString())

                    // With more than three rows the self row goes to index 3, otherwise to the
                    // end. For example, 10 rows with the user at index 7: the removal leaves 9 and
                    // the insertion restores 10.
                    if (rankList.size > 3) {
                        rankList.add(3, selfEntry)
                    } else {
                        rankList.add(selfEntry)
                    }

                    // Only one row is trimmed, so 11 rows without the user become 12 and then 11
                    // again.
                    if (rankList.size > 11 && rankList.isNotEmpty()) {
                        rankList.removeAt(rankList.lastIndex)
                    }
                }
            }

            adapter.submitList(rankList)

            // The emission's roomId serves as the progress target, and its formatted value labels
            // the bar.
            val totalRescue = it.roomId.also { target ->
                progressBar.secondaryLabel.text = LongFormatter.format(target.toInt())
            }
            // Percentage of target, e.g. progress 30 and target 120 give 25. A target of 0 shows
            // 0.
            progressBar.setProgress(if (totalRescue == 0L) 0 else (it.startTime.toInt() * 100 / totalRescue).toInt())
            // roomType picks the mode: 2 shows the countdown and fixed texts, 3 hides the
            // countdown and opens the SVGA gift dialog, and other values only hide the countdown.
            val endTime = it.roomType

            if (endTime == 2) {
                val seconds = viewModel.remainingSeconds
                val scope = lifecycle.coroutineScope
                Logger.d(
                    StringDecoder.decode("RuinnoeowoWdwnVporetuiSCm"),
                    StringDecoder.decode("sCDs=owrtntttoratan u") + seconds
                )
                val job = countdownView.countdownJob
                // A running job is left alone, so repeated emissions don't start parallel ticking
                // loops; the job runs in the fragment lifecycle's scope and is cancelled when that
                // lifecycle is destroyed.
                if (job == null || !job.isActive) {
                    countdownView.remainingSeconds = seconds
                    countdownView.updateTime(seconds)
                    // At 0 seconds the time is drawn once and no loop starts.
                    if (countdownView.remainingSeconds != 0) {
                        countdownView.countdownJob = scope.launch {
                            // Counts down once per second: from 3 it shows 2, 1, 0 over about
                            // three seconds, then the job ends.
                            while (countdownView.remainingSeconds > 0) {
                                delay(1000L)
                                countdownView.remainingSeconds--
                                countdownView.updateTime(countdownView.remainingSeconds)
                            }
                        }
                    }
                }
                ViewHelper.visible(countdownView)
            } else {
                ViewHelper.gone(countdownView)
            }

            scrollText.setData(buildTexts(endTime, it, totalRescue))
            items = it.guests
            // Dropping the queued message before restarting at index 0 keeps each emission to a
            // single rotation chain.
            handler.removeMessages(100)
            showWinner(0)

            if (endTime == 3) {
                SvgaGiftDialogFragment.Launcher.show(activity, userId, true)
            }
        }
    }

    /**
     * 构建滚动文本内容
     */
    private fun buildTexts(endTime: Int, it: RoomDetail, totalRescue: Long): ArrayList<String?>? {
        if (endTime == 2) {
            return arrayListOf(AppResources.getAppString(R.string.s44), AppResources.getAppString(R.string.s4m))
        }

        val textUser = it.ownerId

        // When timeLimit is 0 the fixed text comes first; otherwise it comes second.
        if (it.timeLimit == 0L) {
            val targetId = it.endTime

            // If progress equals the target and endTime is below it, the text is formatted with
            // ownerId minus endTime (ownerId 50 and endTime 20 give 30); otherwise it is formatted
            // with endTime.
            val targetText =
                if (it.startTime == totalRescue && targetId < totalRescue) AppResources.getString3(R.string.s49, textUser - targetId) else AppResources.getString3(R.string.s4e, it
                    .endTime)

            return arrayListOf(AppResources.getAppString(R.string.s4b), targetText)
        } else {
            val targetId = it.endTime

            val targetText =
                if (it.startTime == totalRescue && targetId < totalRescue) AppResources.getString3(R.string.s49, textUser - targetId) else AppResources.getAppString(R.string.s47)

            return arrayListOf(targetText, AppResources.getAppString(R.string.s4m))
        }
    }

    override fun initData() {
        if (ActivityUtils.isDestroyed(activity)) return
        reportEvent(StringDecoder.decode("show"))
    }

    /**
     * 上报埋点事件
     */
    fun reportEvent(behavior: String) {
        // Skips reporting when there are no messages; viewModel itself must already have been set
        // by initViews.
        viewModel.messages ?: return
        // Sends the current message's typeName when one exists, otherwise the decoded default.
        EventReporter.reportSpeakEvent(
            behavior,
            UserSession.currentRole(),
            userId,
            viewModel.messages.current()?.typeName() ?: StringDecoder.decode(""),
            source
        )
    }

    /**
     * 轮播展示获奖信息，每 2 秒切换到下一条
     */
    fun showWinner(index: Int) {
        // An empty list or an index past its end schedules nothing, which ends the rotation until
        // the next emission.
        if (items?.isNotEmpty() == true) {
            if (index < (items?.size ?: 0)) {
                val item = items!![index]
                Logger.d(StringDecoder.decode("RuilmWopiSarooeDgn"), "${StringDecoder.decode("uem:tplfidio=IiCsanpootna")}$index $item")
                ImageLoader.loadWithOptions(avatarImage.context, avatarImage, item.avatar, default = R.mipmap.mcz)
                tipText.text = AppResources.getString3(R.string.s4i, item.userName ?: StringDecoder.decode(""), item.amount)
                val message = Message()
                message.what = 100
                // arg1 carries index + 1, and the handler wraps it back to 0.
                message.arg1 = index + 1
                handler.sendMessageDelayed(message, 2000L)
            }
        }
    }

    override fun initListeners() {
        if (ActivityUtils.isDestroyed(activity)) return

        // All three clicks are debounced; the rule button opens its dialog through
        // ClickToShowFragment.
        backImage.setDebouncedClick(OpenConfirmDialogClick(this))
        shareButton.setDebouncedClick(RuleLinkClick(this))
        ruleButton.setDebouncedClick(ClickToShowFragment(this))
    }

    companion object {
        /**
         * 显示弹窗；已存在时直接显示已有实例
         */
        fun show(activity: FragmentActivity?, roomId: String?, userId: String?, highlighted: Boolean, source: String?, rank: Int) {
            if (!ActivityUtils.isDestroyed(activity) && (activity == null || !ActivityChecker.isUnavailable(activity))) {
                val fragmentManager = activity!!.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // An instance already under this tag is shown again and keeps its original
                // arguments, so the values passed here go unused.
                val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("RuilmWopiSarooeDgn")) as? SuperWinDialog
                if (existing != null) {
                    transaction.show(existing)
                    existing.dismissCallback = null
                } else {
                    val dialog = SuperWinDialog()
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode("kidvyi_ele_"), roomId)
                    bundle.putString(StringDecoder.decode("rroelo_om"), userId)
                    bundle.putString(StringDecoder.decode("pfgmoa_re"), source)
                    bundle.putInt(StringDecoder.decode("rtoepo_ym"), rank)
                    bundle.putBoolean(StringDecoder.decode("raom_mdnoi"), highlighted)
                    dialog.arguments = bundle
                    dialog.dismissCallback = null
                    transaction.add(dialog, StringDecoder.decode("RuilmWopiSarooeDgn"))
                }
                // Allowing state loss avoids an exception when the activity has already saved its
                // state.
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
