/*
 * Loads the session that belongs to the view model's user id from the session registry. With no
 * user id it finishes at once without suspending. Otherwise it awaits the session's load and then
 * completes with Unit, discarding whatever load returned.
 */
package app.chat2;

import app.live.session.SessionRegistry;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final ChatViewModel viewModel;

    public ProfileLoadCoroutine(ChatViewModel viewModel, Continuation<? super ProfileLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProfileLoadCoroutine(this.viewModel, (Continuation) completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ProfileLoadCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        if (step != 0) {
            if (step != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            String userId = this.viewModel.getUserId();
            if (userId != null) {
                SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
                // Set before calling load so that, after a suspension, resumption takes the step-1
                // branch, which only rethrows a failed result before finishing.
                this.step = 1;
                Object loaded = SessionRegistry.sessionFor(userId).load(this);
                // Any value from load other than the suspend marker is mapped to Unit. So the
                // early return happens only when load actually suspends.
                if ((loaded != suspended ? Unit.INSTANCE : loaded) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
