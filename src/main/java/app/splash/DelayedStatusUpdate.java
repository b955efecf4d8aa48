/*
 * Coroutine body that waits 50 ms and then starts the CountdownCallback for the splash activity,
 * passing the deeplink from the splash screen's jump rule. The first run at label 0 calls delay
 * and returns if it suspends. The resume at label 1 falls through to the countdown start, so the
 * countdown begins only after the pause. create copies both captured objects into each new
 * instance.
 */
package app.splash;

import app.main.home.ui.entry.SplashActivity;
import app.splash3.SplashScreen;
import app.upload2.CountdownCallback;
import app.util3.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SplashActivity $this_notifyStatusBarUpdate;
    public final SplashScreen $splashScreen;

    public DelayedStatusUpdate(SplashActivity splashActivity, SplashScreen splashScreen, Continuation<? super DelayedStatusUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$this_notifyStatusBarUpdate = splashActivity;
        this.$splashScreen = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedStatusUpdate(this.$this_notifyStatusBarUpdate, this.$splashScreen, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedStatusUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If delay does not suspend, execution continues straight to the countdown within the
            // same call.
            if (DelayKt.delay(50L, this) == suspended) {
                return suspended;
            }
        }
        CountdownCallback countdownCallback = CountdownCallback.INSTANCE;
        SplashScreen.JumpRule jumpRule = this.$splashScreen.getJump_rule();
        // A missing jump rule gives a null deeplink; it does not skip the countdown.
        String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
        countdownCallback.start(this.$this_notifyStatusBarUpdate, deeplink);
        return Unit.INSTANCE;
    }
}
