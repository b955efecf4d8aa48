/*
 * Coroutine body that opens PayLauncher's VIP-or-pay flow with the owning fragment's context, the
 * InfoGreeting scene and a user id. ItemClickHandler launches it for greeting status 2. create
 * copies the owner and uid into a fresh instance, and invoke runs that instance's invokeSuspend at
 * once.
 */
package app.live.gift;

import android.content.Context;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.torraren.reward.PayLauncher;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine that opens the pay flow for the greeting scene */
public final class GreetingEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MatchWallFragment owner;
    public final String uid;

    public GreetingEventCoroutine(MatchWallFragment owner, String uid, Continuation<? super GreetingEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GreetingEventCoroutine(owner, uid, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built on every invoke, so each launch starts with its own fields.
        return ((GreetingEventCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work. The body has no suspension point, so it
        // completes in a single pass.
        ResultKt.throwOnFailure(result);
        Context context = owner.getContext();
        // When the fragment is not attached to a context this is null, and nothing is launched.
        if (context != null) {
            EventScene event = EventScene.InfoGreeting;
            PayLauncher.launchVipOrPay(context, AppUtils.unscramble("2"), event, uid);
        }
        return Unit.INSTANCE;
    }
}
