/*
 * Schedules a delayed recharge dialog for a fragment's view and cancels or restarts it as events
 * arrive. onFailed, or a touch while a dialog is pending, schedules a job that waits
 * throttleMillis and then opens the IM recharge dialog. onReady cancels that job unless the user
 * is in the AB control group. shouldShowRecharge in the companion gates all scheduling, and
 * PresenterFactory builds an instance from a BaseFragment.
 */
package app.dranotix

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.base.LifecycleAttachedView
import app.callback.Callback2
import app.callback.CallbackSource
import app.chat.filter.BaseFragment
import app.support.CommonHelpers
import app.anchor.util.AnchorConfigHelper
import app.data.UserSession
import app.events5.Subscribe as EventSubscriber
import app.chat.msg.CacheRegistry
import app.config6.AbTestGroup
import app.ext.lifecycleScopeOrNull
import scopes.AppScopes
import app.touch.MainTouchEvent
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bound to the view's lifecycle through LifecycleAttachedView and registered with the caller as a
 * Callback2. pendingJob holds at most one scheduled dialog at a time.
 */
@EventSubscriber
internal class RechargeGuidePresenter(
    caller: CallbackSource,
    view: View,
    lifecycleOwner: LifecycleOwner,
    private val eventScene: EventScene,
    private val coroutineScopeProvider: () -> CoroutineScope,
    private val fragmentManagerProvider: () -> FragmentManager,
) : LifecycleAttachedView(view, lifecycleOwner, true), Callback2 {

    // 单线程调度器
    private val coroutineScope = Dispatchers.Default.limitedParallelism(1)

    // 使用 Channel 处理触摸事件，丢弃旧事件只保留最新事件
    private val touchEvents = Channel<MainTouchEvent>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // 待执行的充值引导 Job
    private var pendingJob: Job? = null

    init {
        caller.subscribe(this)
        // Collection runs in the provider's scope and stops when that scope ends. With
        // debounce(200), a burst of DOWN and UP events within 200 ms yields one scheduleRecharge
        // call, 200 ms after the last event.
        touchEvents.consumeAsFlow()
            .debounce(200)
            // debounce 200ms 内连续事件自动合并
            .onEach { scheduleRecharge() }
            .launchIn(coroutineScopeProvider())
    }

    /**
     * onReady cancels the pending dialog and onFailed schedules one; both pass through the guards
     * below.
     */
    override fun onReady() = cancelPendingJob()
    override fun onFailed() = scheduleRecharge()

    override fun bindView(view: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTouchEvent(event: MainTouchEvent) {
        // Touches matter only while a dialog is scheduled and not yet shown. Each one leads to
        // scheduleRecharge, which restarts the wait, so the dialog is pushed back while the user
        // keeps touching.
        if (pendingJob?.isActive != true) return
        when (event.motionEvent.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                // trySend never suspends, so the main-thread EventBus call never blocks on the
                // channel.
                touchEvents.trySend(event)
            }
        }
    }

    override fun onDetached() {
    }

    private fun cancelPendingJob() {
        if (pendingJob == null) return
        // In the control group the pending job is kept and pendingJob stays set, so onReady does
        // not cancel a scheduled dialog.
        if (CacheRegistry.cache.get(AppUtils.unscramble("acerp_rt_eeohabxrp_g_pau")) == AbTestGroup.AB_TEST_GROUP_CONTROL) {
            Logger2.d(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("clgstgar nrceooT  irnceliropgu"))
            return
        }
        // Clearing pendingJob after cancel makes later touches fail the isActive check in
        // onMainTouchEvent.
        pendingJob?.cancel()
        pendingJob = null
    }

    private fun scheduleRecharge() {
        // Passing false skips the review check, so only the suppressed, paying, repurchase,
        // interviewee and control-group cases block scheduling here.
        if (!shouldShowRecharge(false)) {
            Logger2.d(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("c twcsc ko'nheah"))
            return
        }
        // Cancelling first keeps a single job, and each call restarts the full delay.
        pendingJob?.cancel()
        // The job lives in the provider's scope, so it ends with the fragment's lifecycle, and it
        // runs on the one-at-a-time Default dispatcher rather than the main thread.
        pendingJob = coroutineScopeProvider().launch(coroutineScope) {
            // throttleMillis goes straight to delay, which counts milliseconds.
            delay(throttleMillis.toLong())
            // The child FragmentManager is read only when the delay ends, not when the job is
            // scheduled.
            DynamicLinkRechargeDialogFactory
                .INSTANCE
                .createImRechargeDialog(eventScene)
                .resumeIfDirectOpen(fragmentManagerProvider())
        }
    }

    companion object {
        /**
         * A process-wide switch, checked first by shouldShowRecharge; while it is true, no
         * instance schedules a dialog.
         */
        internal var suppressed = false

        /**
         * Read from config once per process on first use, with 5 as the default when the key is
         * absent.
         */
        private val throttleMillis by lazy {
            AnchorConfigHelper.getConfig(
                AppUtils.unscramble("base"),
                AppUtils.unscramble("fusaan_plprisyu__deu_gho")
            )
                .getInt(
                    AppUtils.unscramble("sd_tsd_doowu_hyeeionasnlacr"),
                    5
                )
        }

        private val launcher by lazy {
            AppScopes.appScope.launch { throttleMillis }
        }

        /**
         * 判断当前是否可以展示充值引导，checkReviewGuideEnabled 为 true 时同时排除审核状态。
         */
        fun shouldShowRecharge(
            checkReviewGuideEnabled: Boolean,
        ): Boolean {
            if (suppressed) {
                Logger2.d(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("sTeoaghrrdgtsir etw"))
                return false
            }
            // Paying users, repurchase users and interviewees never get the guide.
            if (UserSession.isPayUser() ||
                UserSession.getUserInfo()?.isRepurchase == true ||
                CommonHelpers.isInterviewee()) {
                Logger2.d(
                    AppUtils.unscramble("PatePruornhllsCoy"),
                    AppUtils.unscramble("sTeRc sotrpsirisaAa hnru getrrreiohgc")
                )
                return false
            }
            // The review checks run only when the caller asks for them.
            if (checkReviewGuideEnabled && (AppUtils.checkReviewEnabled() || AppUtils.checkReviewVersion())) {
                Logger2.d(
                    AppUtils.unscramble("PatePruornhllsCoy"),
                    AppUtils.unscramble("sTetieidrguVeot  ReirolriMrvrdgwsneaet")
                )
                return false
            }
            // This uses the same AB key as cancelPendingJob: the control group gets no new guide
            // but keeps a job that is already scheduled.
            if (CacheRegistry.cache.get(AppUtils.unscramble("acerp_rt_eeohabxrp_g_pau")) == AbTestGroup.AB_TEST_GROUP_CONTROL) {
                Logger2.d(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("sTe rragsouriltrtrco pngiogt "))
                return false
            }
            return true
        }
    }
    object PresenterFactory {
        fun attach(fragment: BaseFragment, scene: EventScene) {
            // attach does nothing if the fragment has no view lifecycle owner or view yet, so it
            // must be called after the view is created.
            val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value ?: return
            val view = fragment.view ?: return
            // coroutineScopeProvider falls back to lifecycle.coroutineScope when
            // lifecycleScopeOrNull returns null.
            RechargeGuidePresenter(
                caller = fragment,
                view = view,
                lifecycleOwner = lifecycleOwner,
                eventScene = scene,
                coroutineScopeProvider = { fragment.lifecycleScopeOrNull() ?: fragment.lifecycle.coroutineScope },
                fragmentManagerProvider = { fragment.childFragmentManager }
            )
        }
    }
}
