/*
 * Coroutine body, run on the main dispatcher by PayCheckCoroutine, that acts on the payment
 * outcome. A true outcome finishes the PaySceneActivity; a false one opens the pay fragment
 * through PayLauncher with the activity's scene, extra string and PayExtraInfo. It has no
 * suspension point and completes in one invokeSuspend call.
 */
package app.splash;

import app.main.home.ui.entry.PaySceneActivity;
import app.torraren.reward.PayLauncher;
import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PayResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $payResult;
    public final PaySceneActivity activity;

    public PayResultCoroutine(boolean z, PaySceneActivity paySceneActivity, Continuation<? super PayResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$payResult = z;
        this.activity = paySceneActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PayResultCoroutine(this.$payResult, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean payResult = this.$payResult;
        PaySceneActivity activity = this.activity;
        // A true result returns right after finish, so the pay fragment is shown only for a false
        // result.
        if (payResult) {
            activity.finish();
            return Unit.INSTANCE;
        }
        EventScene scene = activity.getScene();
        // Unlike the startPay call, no default is substituted here, so a null extra string reaches
        // showPayFragment as null.
        String value = activity.extraStringLazy.getValue();
        PayExtraInfo payExtraInfo = activity.getPayExtraInfo();
        PayLauncher.showPayFragment(activity, scene, value, payExtraInfo == null ? null : payExtraInfo);
        return Unit.INSTANCE;
    }
}
