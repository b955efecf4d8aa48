/*
 * Waits, while the user stays eligible, until a configured time has passed, then requests an idle
 * guide from the live API and registers a callback for it. checkAnchor is the entry point. It
 * filters on user role, isEligible and key checks, then starts at most one MonitorLoop coroutine
 * in GlobalScope and records the start in lastCheckTime. The loop polls isEligible every 2 s and
 * compares the elapsed time with PushConfig.timeoutMillis. stopMonitor cancels and clears the
 * shared monitorJob; the loop calls it when it ends, and checkAnchor calls it before relaunching.
 */
package app.upload2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import app.api.FormBodyHolder;
import app.config2.PushConfig;
import app.data.UserSession;
import app.diagnostics.CallStateHolder;
import app.event.LiveEventBuilder;
import app.live.room6.RoomStateHelper;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.request.RequestHolder;
import app.storage.ActivityUtils;
import app.track.RequestTracker;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.GlobalScope;

public final class AnchorStatusMonitor {
    /**
     * Wall-clock millis when the current wait began. It is set when a loop is launched and again
     * when the timeout fires, and MonitorLoop reads it to measure elapsed time.
     */
    public static long lastCheckTime;
    /**
     * Handle of the running MonitorLoop, or null. checkAnchor launches a new loop only when this
     * is null or no longer active, so it tracks at most one loop.
     */
    public static kotlinx.coroutines.Job monitorJob;

    public static void checkAnchor() {
        UserSession.INSTANCE.getClass();
        UserInfo userInfo2 = UserSession.getUserInfo2();
        Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("pasveTeSk=arltr lte") + (userInfo2 != null ? Integer.valueOf(userInfo2.getLevel()) : null) + AppUtils.unscramble(" i=tonocdin") + isEligible() + ' ');
        // Nothing starts unless the user info is absent or marks an anchor, isEligible holds and
        // KeyCodes.anyTargetKey matches. When key 0 matches, an unnamed user is also excluded.
        if ((userInfo2 == null || userInfo2.isAnchor()) && isEligible() && KeyCodes.anyTargetKey(7, 6, 0, 8, 44, 40)) {
            if (KeyCodes.isTargetKey(0)) {
                UserInfo userInfo = UserSession.getUserInfo2();
                if (userInfo != null && !userInfo.isNamed()) {
                    return;
                }
            }
            ActivityStack.instance.getClass();
            // The loop starts only while the app is in the foreground and the user is not a
            // live-show anchor. Repeated calls while a loop is active skip the launch because of
            // the active-job check below.
            if (ActivityStack.appInForeground && (userInfo2 == null || !userInfo2.isLiveShowAnchor())) {
                kotlinx.coroutines.Job job = monitorJob;
                Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("jc tbevoai ") + (job != null ? Boolean.valueOf(job.isActive()) : null));
                kotlinx.coroutines.Job currentJob = monitorJob;
                if (!(currentJob != null && currentJob.isActive())) {
                    // Resetting here makes the timeout count from this launch rather than from an
                    // earlier run.
                    lastCheckTime = System.currentTimeMillis();
                    // Clears any finished or cancelled job left in monitorJob before the new one
                    // replaces it.
                    stopMonitor();
                    Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("sTaksttar"));
                    monitorJob = coroutines.CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new MonitorLoop(null), 3);
                }
            }
        }
    }

    /**
     * Returns false while a call is active or the room is in primary mode. Otherwise it is true
     * only for a logged-in user outside secondary mode. The loop re-evaluates this on every poll,
     * so losing eligibility ends the loop.
     */
    public static boolean isEligible() {
        CallStateHolder holder = CallStateHolder.instance;
        if (!CallStateHolder.getInstance().isActive() && !RoomStateHelper.isPrimaryMode()) {
            UserSession.INSTANCE.getClass();
            return UserSession.isLoggedIn() && !RoomStateHelper.isSecondaryMode();
        }
        return false;
    }

    /**
     * Cancels and forgets the current loop, and does nothing when none is recorded. MonitorLoop
     * also calls it, cancelling its own job just before it returns.
     */
    public static void stopMonitor() {
        kotlinx.coroutines.Job job2 = monitorJob;
        if (job2 != null) {
            job2.cancel(null);
            monitorJob = null;
            Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("clacen"));
        }
    }

    /**
     * Suspend lambda driven by label. The label is 0 on first entry and 1 after each 2000 ms delay
     * resumes; any other value is an invalid resume and throws.
     */
    static final class MonitorLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public MonitorLoop(Continuation<? super MonitorLoop> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new MonitorLoop((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((MonitorLoop) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The first check runs only after this initial 2 s pause.
                if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Re-checks every 2 s; once the timeout since the last check has passed, shows the idle guide and stops.
            while (true) {
                // Example: with timeoutMillis 10000, five delays of at least 2000 ms each bring
                // elapsed to at least 10000 by the fifth poll. The guide is therefore requested at
                // that poll or at the sixth, whichever first sees elapsed strictly greater.
                if (AnchorStatusMonitor.isEligible() && System.currentTimeMillis() - AnchorStatusMonitor.lastCheckTime > PushConfig.timeoutMillis) {
                    AnchorStatusMonitor.lastCheckTime = System.currentTimeMillis();
                    ActivityStack.instance.getClass();
                    Activity activity = ActivityStack.currentActivity;
                    // The request is made only for a live FragmentActivity. Otherwise nothing is
                    // shown, but the loop still stops below.
                    if (activity != null && !ActivityUtils.isActivityInvalid(activity) && activity instanceof FragmentActivity) {
                        RequestHolder holder = LiveEventBuilder.toStateHolder3(RemoteServiceFactory.getService(LiveApi.class, true, true).getIdleGuide(FormBodyHolder.getEmptyFormBody()));
                        IdleGuideCallback callback = IdleGuideCallback.INSTANCE;
                        holder.listeners.register(null, callback);
                        // Launching in the activity's lifecycle scope ties the request to that
                        // activity, so it is cancelled with it, independent of this GlobalScope
                        // loop.
                        holder.launchIn(LifecycleKt.getCoroutineScope(((LifecycleOwner) activity).getLifecycle()), CoroutineStart.DEFAULT);
                        RequestTracker.track(holder);
                    }
                    AnchorStatusMonitor.stopMonitor();
                    Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("sihlDwagoo"));
                    return Unit.INSTANCE;
                }
                // Still eligible but not timed out: sleep 2 s with label 1 so that resumption
                // re-enters this loop.
                if (AnchorStatusMonitor.isEligible()) {
                    this.label = 1;
                    if (DelayKt.delay(2000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    continue;
                }
                // Eligibility was lost, so the loop ends without requesting the guide.
                AnchorStatusMonitor.stopMonitor();
                Logger2.instance.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("noi tcnidotno"));
                return Unit.INSTANCE;
            }
        }
    }
}
