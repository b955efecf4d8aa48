/*
 * Shows a centered dialog that cannot be cancelled by gesture, with two tabs over a ViewPager2 of
 * reward pages, built from a PlayGameAllRewardInfo and BaseRoomParams read lazily from fragment
 * arguments. initViews binds the views and merges the daily and then weekly reward boxes into one
 * accumulated item list. If that list is non-empty, it is handed to a global-layout listener;
 * initViews then wires the pager adapter, page-change callback, TabLayoutMediator and button
 * listeners. onDestroyView detaches the mediator and dismisses the loading and reward dialogs the
 * fragment may hold. The companion holds the merge routine, a reward refetch used after a claim,
 * and a null-tolerant dismiss helper shared with the click listeners.
 */
package app.live.ui3

import android.app.Dialog
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseDialogFragment
import app.base.LayoutDirDialog
import org.greenrobot.eventbus.Subscribe as BusSubscribe
import app.events5.Subscribe
import app.gift.send.EmptyStateHolder
import app.gift.send.PartyLogger
import app.live.features.ErrorWrapper
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.live.dispatch.toStateHolder
import kotlinx.coroutines.CoroutineStart
import app.ui2.DialogHelper
import app.ui3.ConfigHolder
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.data.PlayGameAllRewardInfo
import com.normetra.app.live.live.data.PlayGameRewardContentInfo
import com.normetra.app.live.live.data.PlayGameRewardInfo
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏奖励领取对话框
 */
@Subscribe
class GameRewardDialogFragment : BaseDialogFragment() {
    /**
     * These view references stay null until initViews finds them in contentView; later code
     * dereferences them with !!, so the layout must be present when initViews runs.
     */
    var infoButton: ImageView? = null
    var claimButton: ImageView? = null
    var closeButton: ImageView? = null
    var ruleButton: ImageView? = null
    var tabLayout: TabLayout? = null               // Tabs
    var viewPager: ViewPager2? = null              // 容器
    /**
     * Its viewModelScope runs the requests launched by requestRewardList and
     * RewardClaimClickListener.
     */
    val viewModel by viewModels<EmptyStateHolder>()

    /**
     * Both dialogs are owned by this fragment but can be set from outside, for example
     * rewardDialog by RewardDialogClickListener; onDestroyView dismisses and clears both.
     */
    var loadingDialog: LayoutDirDialog? = null
    var rewardDialog: LayoutDirDialog? = null
    /**
     * Kept in a field so initViews can detach an earlier mediator before attaching a new one, and
     * onDestroyView can detach it.
     */
    var tabMediator: TabLayoutMediator? = null
    /**
     * Resolved when the fragment is constructed; the !! throws if either string lookup returns
     * null.
     */
    val tabTitles: List<String> = listOf(
        AppResources.getAppString(R.string.nzk)!!,
        AppResources.getAppString(R.string.sg2)!!
    )

    /**
     * Lazy, so arguments are read on first access rather than at construction; a missing or
     * differently typed parcelable gives null, and initViews then skips all reward setup.
     */
    val rewardInfoProvider: Lazy<PlayGameAllRewardInfo?> = lazy {
        val rawArg = arguments?.getParcelable<Parcelable>(AppUtils.unscramble("pgrd_lmala_aoeialef_rn_wy"))
        if (rawArg is PlayGameAllRewardInfo) rawArg else null
    }
    /**
     * Backed by roomParamsProvider; null when the argument is absent, in which case callers fall
     * back to defaults for liveId, roomType and modeType.
     */
    val roomParams: BaseRoomParams? get() = roomParamsProvider.value
    val roomParamsProvider: Lazy<BaseRoomParams?> = lazy {
        val rawArg = arguments?.getParcelable<Parcelable>(AppUtils.unscramble("pgrdmay__plerrarme_maa_awoso"))
        if (rawArg is BaseRoomParams) rawArg else null
    }

    /**
     * initViews resets it to this same value; RewardDialogClickListener reads it to choose the
     * entrance value in its click report.
     */
    var currentTag: String = AppUtils.unscramble("dalyi") //当前位置

    /**
     * Window hooks overridden from BaseDialogFragment: wrap-content size in both directions,
     * centered, and no dismissal on outside touch.
     */
    override fun getWindowWidth(): Int = LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutResId(): Int = R.layout.p4h

    override fun isCanceledOnTouchOutside(): Boolean =
        false

    /**
     * The base teardown runs first; detaching removes the mediator's callbacks from the pager and
     * tabs, and nulling the dialogs drops the fragment's references to them.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // A local copy lets the mutable property be smart-cast to non-null.
        val tabMediator = tabMediator
        if (tabMediator != null && tabMediator.isAttached()) {
            tabMediator.detach()
        }

        dismissQuietly(loadingDialog)
        loadingDialog = null

        dismissQuietly(rewardDialog)
        rewardDialog = null
    }

    /**
     * Delivered on the main thread by EventBus; only code 4109 is handled, dismissing even after
     * state has been saved, and every other code is ignored.
     */
    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        when (event.code) {
            4109 -> {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * contentView must be non-null here, because the view fields are only looked up in it and are
     * dereferenced with !! further down.
     */
    override fun initViews() {
        val rootView = contentView
        if (rootView != null) {
            infoButton = rootView.findViewById(R.id.kt_)
            claimButton = rootView.findViewById(R.id.ktn)
            closeButton = rootView.findViewById(R.id.ktq)
            ruleButton = rootView.findViewById(R.id.ktt)
            tabLayout = rootView.findViewById(R.id.iw0)
            viewPager = rootView.findViewById(R.id.jyi)
        }

        // Together with isCanceledOnTouchOutside returning false, this leaves explicit dismiss
        // calls as the way to close the dialog.
        setCancelable(false)

        val allInfo = rewardInfoProvider.value
        if (allInfo != null) {
            // dayList receives the merged result; weekList is scratch space that mergeRewardBoxes
            // overwrites with a snapshot of dayList for each box.
            val dayList: ArrayList<PlayGameRewardContentInfo> = ArrayList()
            val weekList: ArrayList<PlayGameRewardContentInfo> = ArrayList()

            // 数据合并逻辑
            allInfo.gameRewardDailyInfo?.let { mergeRewardBoxes(dayList, weekList, it) }
            // Daily info is merged first, so weekly items whose itemId already appears accumulate
            // onto the daily entries.
            allInfo.gameRewardWeeklyInfo?.let { mergeRewardBoxes(dayList, weekList, it) }

            // 列表非空时在布局完成后处理
            if (dayList.isNotEmpty()) {
                // A new listener receives the merged list; with an empty merge none is added, and
                // this code keeps no reference with which to remove it.
                contentView?.viewTreeObserver?.addOnGlobalLayoutListener(
                    RewardListLayoutListener(this@GameRewardDialogFragment, dayList)
                )
            }

            viewPager!!.setCurrentItem(DEFAULT_INDEX)
            // Reset so the tag matches the first page, which the pager shows at the start.
            currentTag = AppUtils.unscramble("dalyi")
            // The adapter uses childFragmentManager and this fragment's lifecycle, so its page
            // fragments are children of this dialog.
            val pagerAdapter = RewardPagerAdapter(
                allInfo,
                this@GameRewardDialogFragment,
                childFragmentManager,
                lifecycle
            )
            viewPager!!.adapter = pagerAdapter
            //禁止viewpager滑动
            viewPager!!.isUserInputEnabled = false
            viewPager!!.offscreenPageLimit = 1
            // 代替ViewPager.OnPageChangeListener来实现每次tabs切换调用
            viewPager!!.registerOnPageChangeCallback(PageSelectListener(this@GameRewardDialogFragment))

            // Detaching any earlier mediator lets initViews run again without two mediators
            // driving the same TabLayout.
            if (tabMediator != null && tabMediator!!.isAttached) {
                tabMediator!!.detach()
            }
            // The two false arguments are TabLayoutMediator's autoRefresh and smoothScroll, so
            // tabs are not rebuilt on adapter data changes and tab clicks jump without animation;
            // ConfigHolder acts as the tab configuration strategy.
            tabMediator = TabLayoutMediator(
                tabLayout!!,
                viewPager!!,
                false,
                false,
                ConfigHolder(this@GameRewardDialogFragment, 6)
            )
            tabMediator?.attach()

            // Wired only when reward info exists, passing its gameInfo to GameEnterClickListener.
            infoButton!!.setOnClickListener(
                GameEnterClickListener(
                    infoButton!!,
                    this@GameRewardDialogFragment,
                    allInfo.gameInfo
                )
            )
        }

        // The close and claim buttons are wired even without reward info, so both still respond on
        // an empty dialog.
        closeButton!!.setOnClickListener(
            DismissFragmentClickListener(
                closeButton!!,
                this@GameRewardDialogFragment
            )
        )
        claimButton!!.setOnClickListener(
            RewardDialogClickListener(
                claimButton!!,
                this@GameRewardDialogFragment
            )
        )
    }

    companion object {
        /**
         * Pager page shown at the start.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Refetches bonus info for the room's live id; failures go to PartyLogger and results to
         * GameRewardLogger.
         */
        fun requestRewardList(ww: GameRewardDialogFragment) {
            val vm = ww.viewModel
            val lveId = ww.roomParams?.liveId ?: AppUtils.unscramble("")
            val getInfoStateHolder =
                toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true).getSimpleGameReward(
                    lveId
                ))
            // The error observer is attached before launch and the data observer after it, both on
            // the same state holder.
            getInfoStateHolder.error.observe(null, PartyLogger)
            // Runs in the fragment's view model scope, so it is cancelled when that scope is
            // cleared.
            getInfoStateHolder.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
            getInfoStateHolder.data.observe(ww.activity) { GameRewardLogger(it as PlayGameAllRewardInfo?) }
            DialogHelper.notifyDismissed(getInfoStateHolder)
        }

        /**
         * 合并奖励列表
         */
        fun mergeRewardBoxes(
            dayList: ArrayList<PlayGameRewardContentInfo>,
            weekList: ArrayList<PlayGameRewardContentInfo>,
            info: PlayGameRewardInfo
        ) {
            // A null box list leaves both lists untouched.
            val boxes = info.rewardBoxList ?: return
            try {
                for (box in boxes) {
                    val content = box.rewardContentList
                    // isSuccess is true for boxes to skip: no content list, an empty one, or a
                    // status other than 1 add nothing.
                    val isSuccess = content == null || content.isEmpty() || box.status != 1
                    if (isSuccess) {
                        continue
                    }
                    // 与已有列表比对，相同物品累加
                    weekList.clear()
                    weekList.addAll(dayList)
                    if (weekList.isNotEmpty()) {
                        for (indexInner in content) {
                            try {
                                // 查找相同item
                                val findDay = weekList.find { indexInner.itemId == it.itemId }
                                if (findDay == null) {
                                    Logger2.logger.debug(
                                        "WW",
                                        AppUtils.unscramble("ae :wn irodrfdad") + indexInner.itemId
                                    )
                                    dayList.add(indexInner.copy())
                                } else {
                                    // Only the first dayList entry with the matching itemId is
                                    // changed, because the loop breaks after it.
                                    for (indexDay in dayList.indices) {
                                        val findDayInfo = dayList[indexDay]
                                        if (indexInner.itemId == findDayInfo.itemId) {
                                            // Matched items whose itemType is neither coin nor
                                            // decoration are left unchanged.
                                            if (indexInner.itemType == "coin") {
                                                // 根据日榜的id找相同id的数量进行累加
                                                Logger2.logger.debug(
                                                    "WW",
                                                    AppUtils.unscramble("nnIim Cttuenett.=noenootfA m") + indexInner.itemAmount + AppUtils.unscramble(",tn m=A usao lt") + dayList[indexDay].itemAmount
                                                )
                                                // Example: an entry with itemAmount 100 plus a
                                                // matching coin item of 50 becomes 150. Every
                                                // dayList entry is a copy, so the source info keeps
                                                // 100.
                                                dayList[indexDay].itemAmount += indexInner.itemAmount
                                                Logger2.logger.debug(
                                                    "WW",
                                                    AppUtils.unscramble("ae r:a dwddr") + indexInner.itemId + AppUtils.unscramble(",uo ttl:mseAnru") + dayList[indexDay].itemAmount
                                                )
                                            } else if (indexInner.itemType == "decoration") {
                                                // 根据日榜的id找相同id的过期日期进行累加
                                                Logger2.logger.debug(
                                                    "WW",
                                                    AppUtils.unscramble("nnIetaeeocyCne tfDnitfoe.fv t=") + indexInner.effectiveDay + AppUtils.unscramble(",t=s aalD  y") + dayList[indexDay].effectiveDay
                                                )
                                                // Example: effectiveDay 7 plus a matching decoration
                                                // of 3 becomes 10.
                                                dayList[indexDay].effectiveDay += indexInner.effectiveDay
                                                Logger2.logger.debug(
                                                    "WW",
                                                    AppUtils.unscramble("ae r:a dwddr") + indexInner.itemId + AppUtils.unscramble(",uys:terla D") + dayList[indexDay].effectiveDay
                                                )
                                            }
                                            break
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Logger2.logger.error(
                                    AppUtils.unscramble("xolgs-h"),
                                    AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e
                                )
                                // An exception on one item stops the rest of this box's content,
                                // but the size is still logged and later boxes are still
                                // processed.
                                break
                            }
                        }
                    } else {
                        // The first merged box fills dayList with copies, so later accumulation
                        // leaves the item objects inside the passed info as they are.
                        dayList.addAll(content.map { it.copy() })
                    }
                    Logger2.logger.debug("WW", AppUtils.unscramble("rder:saw zei") + dayList.size)
                }
            } catch (e: Exception) {
                // An exception outside the per-item block ends the whole merge, leaving dayList
                // with whatever was merged so far.
                Logger2.logger.error(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
            }
        }

        @JvmStatic
        fun dismissQuietly(dialog: Dialog?) {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }
}
