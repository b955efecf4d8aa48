/*
 * Coroutine body that looks up the peer's UserInfo through UserInfoRepository.getUserInfo, using
 * the peer id from the view's current CallState, and returns whatever the repository yields.
 * ProfileBinder runs it on the IO dispatcher and casts the result to UserInfo.
 */
package app.call.ui;

import app.util3.AppUtils;

import app.data.UserInfoRepository;
import app.callstate.CallState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchNickname extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the lookup and 1 while suspended inside getUserInfo.
     */
    public int label;
    public final CallWaitingView holder;

    public FetchNickname(final CallWaitingView holder, final Continuation<? super FetchNickname> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchNickname(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FetchNickname) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            final UserInfoRepository instance = UserInfoRepository.INSTANCE;
            final CallState callState = this.holder.getContent();
            String peerId;
            // With no current call state the peer id is null and is passed to the repository
            // unchanged, so getUserInfo decides how a null id is handled.
            if (callState == null) {
                peerId = null;
            }
            else {
                peerId = callState.peerId;
            }
            this.label = 1;
            // The second argument is the same unscrambled constant that IncomingCallHandler passes
            // to its fallback lookup.
            final Object queryExactWithFallback$default = instance.getUserInfo(peerId, AppUtils.unscramble(""), this);
            if (queryExactWithFallback$default == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
            // If the lookup completes without suspending, its value is returned at once; otherwise
            // it arrives through the label 1 branch below.
            return queryExactWithFallback$default;
        }
        else {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(o);
            // The resumed value is the lookup result itself, returned as it is, including null.
            return o;
        }
    }
}
