/*
 * Runs a match screen with three states: state 0 shows a list and an animated counter, state 1
 * plays an animation with a second counter, and state 2 shows a pager the user cannot swipe.
 * bindViews finds the views, builds both adapters and starts loading. setupListeners then wires
 * the observers and callbacks, so it needs the views and progressAnimator that bindViews sets and
 * must run after it. Skip and follow actions, bus events and visibility changes lead to
 * scrollToNextPage, which moves one page and restarts the timed progress. The shared state field
 * also controls the counter loop, which stops once state leaves STATE_INITIAL.
 */
package app.live.match2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.live.settle2.AnimationUpdateHandler
import app.call.state.CallEndEvent
import app.chat.filter.BaseFragment
import app.data.UserSession
import app.events4.EventReporter
import org.greenrobot.eventbus.Subscribe
import app.live.content.BannerHolder
import app.live.content.BannerSection
import app.live.upload.MatchUsersViewModel
import app.live.upload.loadBaseInfo
import app.live.upload.loadUserInfoList
import app.util3.KeyCodes
import app.util3.AppUtils
import app.util3.Logger2
import app.events5.Subscribe as BindEventBus
import com.normetra.app.live.R
import com.opensource.svgaplayer.SVGAImageView
import events.ScrollNextEvent
import events.TabEvent
import analytics.CallStats
import stats.StatsPage
import stats.StatsSource
import stats.StatsTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.lifecycle.LifecycleScopes

@BindEventBus
class MatchFragment : BaseFragment() {

    /**
     * Set in createViewModel, which must run before bindViews because bindViews calls the load
     * methods on it.
     */
    lateinit var viewModel: MatchUsersViewModel
    /**
     * Pager adapter whose item count sets the bounds for scrollToNextPage; it stays null if
     * bindViews had no context.
     */
    var bannerAdapter: BannerSection? = null
    /**
     * List adapter that MatchInfoHandler appends items to; it stays null if bindViews had no
     * context.
     */
    var bannerHolder: BannerHolder? = null
    override fun getLayoutId() = R.layout.ow8
    override fun createViewModel() {
        viewModel = ViewModelProvider(this)[MatchUsersViewModel::class.java]
    }

    lateinit var recyclerView: RecyclerView
    lateinit var tvCounter: TextView
    lateinit var tvSkip: TextView
    lateinit var viewState0: View
    lateinit var viewState1: View
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var viewPager: ViewPager2
    lateinit var placeholderView: View
    lateinit var progressTop: ProgressBar
    lateinit var progressBottom: ProgressBar
    lateinit var svgaShow: SVGAImageView
    lateinit var svgaPlay: SVGAImageView
    var ivBackground: ImageView? = null

    /**
     * When true, onVisible advances a page instead of resuming progress and reporting list stats.
     */
    @Volatile
    var skipOnResume: Boolean = false
    /**
     * Renamed for the JVM because the property's generated setter would clash with the
     * setState(Int) method below.
     */
    @set:JvmName("assignState")
    var state: Int = 0
    /**
     * Drives the page countdown from 0 to progressBottom.max; pause, resume and cancel follow
     * visibility and destroy.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Replaced each time a counter animation starts; callers strip its listeners before cancelling
     * so its end callback does not start the nudge loop.
     */
    var countAnimator: ValueAnimator? = null
    var followJob: Job? = null

    override fun bindViews() {
        // With no root view nothing is bound, and any later use of the lateinit views would throw.
        val root = rootView ?: return

        viewState0 = root.findViewById(R.id.kc_)
        viewState1 = root.findViewById(R.id.kcc)
        recyclerView = root.findViewById(R.id.i_5)
        tvCounter = root.findViewById(R.id.jqp)

        tvSkip = root.findViewById(R.id.jpp)
        svgaPlay = root.findViewById(R.id.iw5)

        tvTitle = root.findViewById(R.id.jpc)
        tvSubtitle = root.findViewById(R.id.jph)

        viewPager = root.findViewById(R.id.jsv)
        placeholderView = root.findViewById(R.id.kc9)
        progressTop = root.findViewById(R.id.ikp)
        progressBottom = root.findViewById(R.id.ikn)

        svgaShow = root.findViewById(R.id.iwi)

        ivBackground = root.findViewById(R.id.i3g)

        // The adapters are built only when a context exists; without one, paging and the list stay
        // empty.
        context?.let { ctx ->
            val cardx = BannerHolder(ctx)
            bannerHolder = cardx

            // "skip" reports and advances at once; "follow" starts a 5 s progress and schedules an
            // advance; any other key is ignored.
            val pager = BannerSection(ctx) { text, _ ->
                when (text) {
                    "skip" -> {
                        val action = AppUtils.unscramble("skip")
                        val role = UserSession.getUserInfo2()?.role ?: AppUtils.unscramble("user")
                        EventReporter.reportRoleTagged(action, role)
                        scrollToNextPage()
                    }

                    "follow" -> {
                        // The job is tied to the lifecycle scope and waits 3 s in total; the
                        // isAdded check stops a page change after the fragment has detached.
                        followJob = lifecycle.coroutineScope.launch {
                            delay(2000L)
                            delay(1000L)
                            if (this@MatchFragment.isAdded) scrollToNextPage()
                        }
                        // The 5 s run is cut short at 3 s when scrollToNextPage restarts progress
                        // with 12 s.
                        startProgress(5L)
                    }

                    else -> {}
                }
            }
            bannerAdapter = pager

            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            recyclerView.setItemViewCacheSize(8)

            recyclerView.recycledViewPool.setMaxRecycledViews(0, 8)

            recyclerView.adapter = cardx
            viewPager.adapter = pager
            // Pages change only through code, never by swiping.
            viewPager.isUserInputEnabled = false
        }

        // Created but not started; startProgress sets its values and duration each time.
        progressAnimator = ValueAnimator.ofInt(0, progressBottom.max)

        // Applies the current state (0 at first) so visibility is right before any setState call.
        updateStateViews(state)

        viewModel.loadBaseInfo()
        startCountAnimation()
        viewModel.loadUserInfoList()

        if (KeyCodes.isTargetKey(56)) ivBackground?.setImageResource(R.mipmap.mm3)

    }


    override fun setupListeners() {
        viewModel.liveData.observe(this, Observer(MatchInfoHandler(this)))
        tvSkip.setOnClickListener(AfterCallActionFollowData2(tvSkip, this))
        viewModel.users.observe(this, ContactRequest(this))
        // removeAllListeners clears only Animator listeners, not update listeners, so the update
        // listener added just above stays and ProgressAnimatorListener becomes the only end
        // listener.
        progressAnimator?.addUpdateListener(ProgressUpdateListener(this, 0))
        progressAnimator?.removeAllListeners()
        progressAnimator?.addListener(ProgressAnimatorListener(this))
        viewPager.registerOnPageChangeCallback(ContactResult(this))
        // Does nothing while state is still 0, because setState returns when the value is
        // unchanged.
        setState(STATE_INITIAL)
    }

    override fun onVisible() {
        super.onVisible()
        // State 1 reports nothing here; the role falls back to a default when no user info is
        // present.
        when (state) {
            STATE_INITIAL -> EventReporter.reportRoleAlt(
                AppUtils.unscramble("show"),
                UserSession.getUserInfo2()?.role ?: AppUtils.unscramble("user")
            )
            STATE_SHOWING_USERS -> EventReporter.reportRoleTagged(
                AppUtils.unscramble("show"),
                UserSession.getUserInfo2()?.role ?: AppUtils.unscramble("user")
            )
        }
        // Advancing also restarts progress at 12 s, so resume and the stats report are skipped.
        if (skipOnResume) {
            scrollToNextPage()
            return
        }
        // Has an effect only when the animator is paused.
        progressAnimator?.resume()
        CallStats.reportList(
            StatsPage.MATCH_WALL.value(),
            StatsTab.PHOTO_TAB.value(),
            StatsSource.MATCH_WALL.value(),
            AppUtils.unscramble("")
        )

    }

    override fun onInvisible() {
        super.onInvisible()
        progressAnimator?.pause()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops progress callbacks from firing after destroy.
        progressAnimator?.cancel()
    }

    /**
     * For example, with 3 items and currentItem 2 (the last page), it only logs, but progress
     * still restarts. If bannerAdapter is null, no page changes, yet progress restarts too.
     */
    fun scrollToNextPage() {
        val adapterItems = bannerAdapter
        if (adapterItems?.items?.size == 0) {
            return
        }
        bannerAdapter?.let {
            if (viewPager.currentItem < it.items.size - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                Logger2.log(AppUtils.unscramble("FarnMaahtFeemkcgt"), AppUtils.unscramble("nrtoa m eaod"))
            }
        }
        startProgress(12L)
    }


    /**
     * For this tab, an empty or missing pager list triggers a full reload. The old counter's
     * listeners are removed before cancel, because cancel also fires onAnimationEnd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvent(uz1: TabEvent) {
        if (uz1.tabId == R.string.tct) {
            Logger2.log(
                AppUtils.unscramble("FarnMaahtFeemkcgt"),
                AppUtils.unscramble("rscamtehiurDeetCh fta=nMtoa") + bannerAdapter?.items?.size
            )
            val adapter = bannerAdapter
            if (adapter == null || adapter.items.size <= 0) {
                countAnimator?.let {
                    it.removeAllListeners()
                    it.removeAllUpdateListeners()
                    it.cancel()
                }
                viewModel.loadBaseInfo()
                startCountAnimation()
                viewModel.loadUserInfoList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEndEvent(jp1: CallEndEvent?) {
        // Advances only when the page is visible and progress is idle, meaning not running,
        // started or paused.
        if (!isPageVisible) return
        val pa = progressAnimator
        if (pa != null && !pa.isRunning && !pa.isStarted && !pa.isPaused) {
            scrollToNextPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollNextEvent(event: ScrollNextEvent) {
        scrollToNextPage()
    }

    /**
     * A call with seconds = 12 animates over 12000 ms. start() restarts an animator that is
     * already running.
     */
    fun startProgress(seconds: Long) {
        progressAnimator?.setIntValues(0, progressBottom.max)
        progressTop.progress = progressBottom.max
        progressBottom.progress = progressBottom.max

        progressAnimator?.duration = seconds * 1000
        progressAnimator?.start()
    }

    /**
     * Counts from 10 up to a random target between 3108 and 5719 over 3 s. The end listener is
     * attached after start(), which works because the animation takes 3 s.
     */
    fun startCountAnimation() {
        countAnimator = ValueAnimator.ofInt(10, (3108..5719).random()).apply {
            addUpdateListener(BaseProvider(this@MatchFragment, 0))
            duration = 3000
            start()
        }
        countAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            // Also runs on cancel, which is why callers remove listeners before cancelling.
            override fun onAnimationEnd(animation: Animator) {
                // While in the initial state, nudge the counter by a small random amount every 2 seconds.
                LifecycleScopes.of(this@MatchFragment).launch {
                    try {
                        while (state == STATE_INITIAL) {
                            delay(2000L)
                            // For example, "4000" becomes a value from 3979 to 4021. Text that is
                            // not an integer throws, and the catch then ends the loop.
                            tvCounter.text = (tvCounter.text.toString().toInt() + (-21..21).random()).toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * State 0 shows viewState0, state 1 shows viewState1, and state 2 shows the pager and
     * placeholder; any other value hides all four.
     */
    fun updateStateViews(state: Int) {
        viewState0.visibility = if (state == STATE_INITIAL) View.VISIBLE else View.GONE
        viewState1.visibility = if (state == STATE_FOLLOWING) View.VISIBLE else View.GONE
        val showUsers = state == STATE_SHOWING_USERS
        viewPager.visibility = if (showUsers) View.VISIBLE else View.GONE
        placeholderView.visibility = if (showUsers) View.VISIBLE else View.GONE
    }

    fun setState(newState: Int) {
        // Setting the same state again never restarts its animations.
        if (state == newState) return
        state = newState
        updateStateViews(state)
        when (state) {
            STATE_FOLLOWING -> {
                svgaPlay.gK()
                // Starts a second counter from 10 up to a random target between 431 and 612 over 3
                // s. It replaces the reference to the previous counter.
                countAnimator =
                    ValueAnimator.ofInt(10, (431..612).random()).apply {
                        addUpdateListener(AnimationUpdateHandler(this@MatchFragment, 2))
                        addListener(CountAnimatorListener(this@MatchFragment))
                        duration = 3000
                        start()
                    }
            }

            STATE_SHOWING_USERS -> {
                svgaShow.visibility = View.VISIBLE
                svgaShow.gK()
                EventReporter.reportRoleTagged(
                    AppUtils.unscramble("show"),
                    UserSession.getUserInfo2()?.role ?: AppUtils.unscramble("user")
                )
            }

            // Runs only when a counter exists. It strips the old counter's listeners so its end
            // cannot start a second nudge loop, then starts a fresh counter.
            STATE_INITIAL -> {
                countAnimator?.let {
                    it.removeAllListeners()
                    it.removeAllUpdateListeners()
                    startCountAnimation()
                }
            }
        }
    }

    companion object {

        const val STATE_INITIAL = 0
        const val STATE_FOLLOWING = 1
        const val STATE_SHOWING_USERS = 2
    }

}
