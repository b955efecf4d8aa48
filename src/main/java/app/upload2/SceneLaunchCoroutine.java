/*
 * Opens the payment flow for a scene, first loading coupons when the scene type is 1. For type 1
 * it calls CouponDialogManager.fetchCoupons and may suspend there; any other type goes straight
 * on. It then maps sceneValue to an EventScene, using UNKNOWN when no match is found, and starts
 * the default payment launch with the captured Context. label is 0 at start and 1 after the coupon
 * fetch resumes.
 */
package app.upload2;

import android.content.Context;

import com.normetra.app.live.internal.dialog.CouponDialogManager;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.torraren.reward.PayLauncher;
import util.StringDecoder2;

public final class SceneLaunchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 fresh, 1 waiting on fetchCoupons; any other value throws.
     */
    public int label;
    public final Context $context;
    public final int $sceneType;
    public final String $sceneValue;

    public SceneLaunchCoroutine(int sceneType, Context context, String sceneValue, Continuation<? super SceneLaunchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$sceneType = sceneType;
        this.$context = context;
        this.$sceneValue = sceneValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SceneLaunchCoroutine(this.$sceneType, this.$context, this.$sceneValue, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SceneLaunchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Example: sceneType 2 skips the coupon fetch and goes straight to the payment
                // launch; only 1 triggers it.
                if (this.$sceneType == 1) {
                    CouponDialogManager couponDialogManager = CouponDialogManager.INSTANCE;
                    // Set before calling so that a suspended fetch resumes in case 1 instead of
                    // fetching again.
                    this.label = 1;
                    if (couponDialogManager.fetchCoupons((Continuation) this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                break;
            case 1:
                // The coupon fetch result itself is discarded; only a failure is acted on.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // A sceneValue that fromValue can't map returns null, which is replaced by
        // EventScene.UNKNOWN so the launch always gets a scene.
        EventScene fromValue = EventScene.Companion.fromValue(this.$sceneValue);
        PayLauncher.startPaymentDefault(this.$context, fromValue == null ? EventScene.UNKNOWN : fromValue, null);
        return Unit.INSTANCE;
    }
}
