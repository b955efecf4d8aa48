/*
 * Shows a swipeable stack of user cards that FriendListViewModel loads. Each loaded list is
 * appended to the adapter, and the adapter is attached to the SwipeCardLayout once cards exist.
 * Drag callbacks toggle the greeting and like badges on the dragged card, and card events report
 * the action and call maybeLoadMore, which reloads once fewer than four cards remain. The action
 * button and every BlockListViewModel emission also reload. The adapter's onGreetClick launches
 * greetUser in the lifecycle scope, bus events refresh the adapter or the current card's holder,
 * and visibility changes report page events and tell a parent LiveTabFragment whether this child
 * is hidden.
 */
package app.live.gift

import adapter.WeddingThemeConfig
import app.analytics2.EventBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.chat.filter.BaseFragment
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import app.chat.msg.CacheStore
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.internal.widget.swipecard.SwipeCardLayout
import com.normetra.app.live.lib_commons.model.UserInfo
import app.diagnostics.LogDialogFragment
import app.diagnostics.RankType
import event.PageVisibleEvent
import app.call.state.CallStateEvent
import photowall.LiveTabFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings2.PrefStore
import app.data.UserSession
import analytics.CallStats
import stats.StatsScene
import stats.StatsSource
import stats.StatsTab
import app.events4.EventReporter
import ui.gone
import ui.visible
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import util.StringCodec
import app.live.upload.BlockListViewModel
import app.live.upload.FriendListViewModel
import java.util.LinkedList
import app.torraren.reward.PayLauncher
import com.normetra.app.live.lib_commons.model.pay.EventScene

@BindEventBus
class MatchWallFragment : BaseFragment() {

    val pageType = RankType.MatchWall

    /**
     * Lazy, so requireContext is only called on first use; calling getCardAdapter before the
     * fragment is attached would throw IllegalStateException.
     */
    private val adapterLazy = lazy { WeddingThemeConfig(requireContext()) }
    fun getCardAdapter() = adapterLazy.value

    /**
     * Set in onResume and read in onPause to get the milliseconds spent on the page.
     */
    private var resumeTime = 0L

    var cardContainer: FrameLayout? = null
    private var emptyImage: ImageView? = null
    private var emptyLayout: LinearLayout? = null
    private var actionButton: TextView? = null
    var swipeCardLayout: SwipeCardLayout? = null
    override fun getLayoutId() = R.layout.owf

    fun getPageId() = 14

    private lateinit var viewModel: FriendListViewModel
    private lateinit var eventViewModel: BlockListViewModel

    /**
     * Every lookup goes through the nullable rootView, so with no root view all view fields stay
     * null and the later null-safe calls on them do nothing.
     */
    override fun initView() {
        rootView?.findViewById<ImageView>(R.id.i5d)
        cardContainer = rootView?.findViewById<FrameLayout>(R.id.kp7)


        emptyLayout = rootView?.findViewById<LinearLayout>(R.id.i97)

        swipeCardLayout = rootView?.findViewById<SwipeCardLayout>(R.id.kal)
        rootView?.findViewById<ConstraintLayout>(R.id.kcz)

        emptyImage = rootView?.findViewById<ImageView>(R.id.i6c)
        actionButton = rootView?.findViewById<TextView>(R.id.jpa)


        // Both models are scoped to this fragment and assigned here; initData, resetMatchWall and
        // maybeLoadMore read these lateinit fields, so reading them before initView has run throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this).get(FriendListViewModel::class.java)
        eventViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
    }

    override fun initListener() {
        cardContainer?.setOnClickListener {
        }

        // Like the BlockListViewModel observer, this only asks for friends again; the result
        // arrives through the FriendListViewModel observer.
        actionButton?.setOnClickListener {
            resetMatchWall()

        }

        // The clicked card's UserInfo is passed as both the target and the greeted user, so
        // greetUser's current-card check compares this same user with the adapter's current card.
        getCardAdapter().onGreetClick = { user ->
            greetUserCoroutine(user)
        }
    }

    /**
     * Runs in lifecycle.coroutineScope, so the request is cancelled when the lifecycle is
     * destroyed; greetUser rethrows that CancellationException rather than treating it as an
     * error.
     */
    private fun greetUserCoroutine(user: UserInfo) =
        lifecycle.coroutineScope.launch {
            greetUser(user, user)
        }

    /**
     * Called by greetUser once per request, with the server status and message, or with -100 and
     * the exception message when the request throws.
     */
    fun reportGreetingResult(uid: String?, code: Int, msg: String?) {
        val event = EventBuilder(StringCodec.decode("m_tduce_trna_seleghsetr"))
        event.putParam(StringCodec.decode("ttaueg_dri"), uid)
        event.putParam(StringCodec.decode("ssttua"), code.toString())
        event.putParam(StringCodec.decode("mgs"), msg)
        EventReporter.report(event)
    }

    /**
     * A greeting refused with status 4061 (the free greetings are used up): the pay page opens for
     * the greeted user, as SayHiSender does for that status.
     */
    fun followUpGreeting(uid: String) {
        val host = context ?: return
        PayLauncher.launchVipOrPay(host, StringCodec.decode("2"), EventScene.InfoGreeting, uid)
    }

    override fun isLazyLoad() = true

    /**
     * The observers use the fragment itself as lifecycle owner. The swipe listener is installed
     * before the first loadFriends call at the end of this method.
     */
    override fun initData() {
        eventViewModel.liveData.observe(
            this, { _ ->
                resetMatchWall()
            }
        )
        viewModel.liveData.observe(
            this, { list ->

                showCards(list)
            }
        )
        // Each drag callback first hides the next-card tips. State 1 shows only the greeting
        // badge, 2 only the like badge, and 3 hides both and may show the tips. Any other state
        // just leaves the tips hidden, and a null view returns before any lookup.
        swipeCardLayout?.setOnSwipeListener(object : SwipeCardLayout.SwipeListener {
            override fun onSwipe(
                state: Int,
                view: View?,
            ) {
                if (view == null) {
                    return
                }
                Logger.d(
                    StringCodec.decode("MFecmhtgantra"),
                    state.toString() + StringCodec.decode("  ") + view
                )
                val likeImageView = view.findViewById<ImageView>(R.id.i4h)
                val greetingImageView = view.findViewById<ImageView>(R.id.i4f)
                val nextCardTipsLayout = view.findViewById<LinearLayout>(R.id.i92)
                nextCardTipsLayout.gone()
                when (state) {
                    1 -> {
                        greetingImageView.visible()
                        likeImageView.gone()
                    }

                    2 -> {
                        greetingImageView.gone()
                        likeImageView.visible()
                    }

                    3 -> {
                        greetingImageView.gone()
                        likeImageView.gone()
                        // All three must hold: the stored flag is false or absent, the user is not
                        // a repurchaser, and social elements are not hidden; otherwise the tips
                        // stay hidden.
                        if (!PrefStore.prefs.getBoolean(StringCodec.decode("c_hlmcc_klctaial"), false) &&
                            !UserSession.isRepurchase() && !AppUtils.shouldHideSocialElements()
                        ) {
                            nextCardTipsLayout.visible()
                        }
                    }
                }
            }

            // data must be null or a UserInfo, because the as-cast throws ClassCastException for
            // anything else. States 1 and 2 report the same event with type 1 or 2 and an empty
            // uid when data is null; state 2 also caches the uid. State 5 only checks for more
            // cards, other states are ignored, and every handled state ends in maybeLoadMore.
            override fun onCardEvent(
                state: Int,
                data: Any?,
            ) {
                val cacheApiResultContent = data as UserInfo?
                when (state) {
                    1 -> {
                        val event = EventBuilder(StringCodec.decode("m_aahcwltl"))
                        event.putParam(
                            StringCodec.decode("ttaueg_dri"),
                            cacheApiResultContent?.uid ?: StringCodec.decode("")
                        )
                        event.putParam(StringCodec.decode("type"), StringCodec.decode("1"))
                        EventReporter.report(event)
                        maybeLoadMore()
                    }

                    2 -> {
                        val event = EventBuilder(StringCodec.decode("m_aahcwltl"))
                        event.putParam(
                            StringCodec.decode("ttaueg_dri"),
                            cacheApiResultContent?.uid ?: StringCodec.decode("")
                        )
                        event.putParam(StringCodec.decode("type"), StringCodec.decode("2"))
                        EventReporter.report(event)
                        // With no card data there is no uid, so nothing is cached and only the
                        // report and the load check run.
                        if (cacheApiResultContent != null) {
                            CacheStore.cacheApiResult(
                                cacheApiResultContent.uid,
                                StringCodec.decode("m_tbaahtc")
                            )
                        }
                        maybeLoadMore()
                    }

                    5 -> {
                        maybeLoadMore()
                    }


                }
            }
        })
        // The first load; later loads come from maybeLoadMore, the action button and
        // BlockListViewModel emissions.
        viewModel.loadFriends()
    }

    private fun resetMatchWall() {
        viewModel.loadFriends()
    }

    /**
     * Appends to the adapter's list and never clears it, so every reload adds to the cards already
     * held. The empty layout shows only when that list is empty and the swipe layout has no
     * children. For example, an empty first response with no cards shown gives the empty layout. A
     * null swipeCardLayout makes childCount null, which is not 0, so the else branch runs. The
     * adapter is attached once, the first time the list is non-empty.
     */
    private fun showCards(list: LinkedList<UserInfo>) {
        getCardAdapter().dataList.addAll(list)
        if (getCardAdapter().dataList.isEmpty() && swipeCardLayout?.childCount == 0) {
            emptyLayout.visible()
            emptyImage.gone()
        } else {
           emptyLayout.gone()
           emptyImage.visible()
        }
        if (getCardAdapter().dataList.isNotEmpty()) {
            if (swipeCardLayout?.adapter == null) {
                swipeCardLayout?.adapter = getCardAdapter()
            }
            Logger.d(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("nySoaeD=afitzti") + list.size)
        }
    }

    /**
     * Fragments run onResume before onPause, so resumeTime holds the latest resume. For example,
     * resuming at 1,000 ms and pausing at 61,000 ms reports 60000 along with the page type's name.
     */
    override fun onPause() {
        super.onPause()
        val playTime = System.currentTimeMillis() - resumeTime
        val event = EventBuilder(StringCodec.decode("panilmleow__ict"))
        event.putParam(StringCodec.decode("omie_tn"), playTime.toString())
        event.putParam(StringCodec.decode("from"), pageType.name)
        EventReporter.report(event)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    /**
     * Only these two codes refresh the whole adapter; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(t: CallStateEvent) {
        if (t.code == 12290 ||
            t.code == 12291
        ) {
            getCardAdapter().refresh()
        }
    }

    /**
     * The child at index 1 is taken as the current card, the same child greetUser updates. A
     * missing child or a tag that is not a ViewHolder skips the refresh, and runCatching logs any
     * exception instead of letting it escape the bus handler. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewerEvent(event: LogDialogFragment) {
        runCatching {
            val currentCardData =
                (swipeCardLayout?.getChildAt(1)?.tag as? WeddingThemeConfig.ViewHolder)
            if (currentCardData != null) {
                getCardAdapter().refreshHolder(currentCardData)
            }
        }.onFailure {
            Logger.e(StringCodec.decode("MFecmhtgantra"), StringCodec.decode("rwrerre eei ovr") + it)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        notifyParentFragment(true)
    }

    /**
     * onInvisible passes true and onVisible passes false; the call does nothing when the parent is
     * not a LiveTabFragment.
     */
    private fun notifyParentFragment(isEnable: Boolean) {
        Logger.d(
            StringCodec.decode("IMrgFegniaaam"),
            StringCodec.decode("MFeee2IEea=rtapnaedastrbbc Vu ttslaPplnthUeemndgnnr") + isEnable
        )
        (parentFragment as? LiveTabFragment)?.onChildHiddenChanged(isEnable)

    }

    override fun initViewConfig() {
        swipeCardLayout?.setDrawBottom(true)
    }

    /**
     * Reports the page view and enables the parent first. PageVisibleEvent is posted only when
     * PermissionDialogs.shouldShow() is true, and the list stats always go out with the swipe-wall
     * source, the photo tab, the swipe-wall scene and an empty last argument.
     */
    override fun onVisible() {
        super.onVisible()
        EventReporter.report(EventBuilder(StringCodec.decode("ptag_am_hcebta")))
        notifyParentFragment(false)
        if (PermissionDialogs.shouldShow()) {
            EventBusHelper.post(
                PageVisibleEvent()
            )
        }

        CallStats.reportList(
            StatsSource.SWIPE_WALL.value(),
            StatsTab.PHOTO_TAB.value(),
            StatsScene.SWIPE_WALL.value(),
            StringCodec.decode("")
        )
    }

    companion object {
        /** Read by ItemClickHandler only to load this class. */
        const val DEFAULT_INDEX = 0
        /**
         * Loads more once fewer than 4 cards remain. With 3 left it loads; with 4 it does not. As
         * a member extension it can reach the private viewModel; Java (TextClickDebounceListener)
         * calls it as MatchWallFragment.maybeLoadMore(fragment).
         */
        @JvmStatic
        fun MatchWallFragment.maybeLoadMore() {
            if (getCardAdapter().dataList.size < 4) {
                viewModel.loadFriends()
            }
        }
    }
}
