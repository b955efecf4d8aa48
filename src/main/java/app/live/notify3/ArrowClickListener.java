package app.live.notify3;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The producer block of a callback flow. kind names the flow; the one that callers start is 2
 * (LoginStatusCollectAction): the NIM login status codes, sent by a StatusCodeForwarder that is
 * registered on the online-status observer while the flow is collected and taken off when it
 * closes. Without the NIM service nothing is registered and the flow only waits to close.
 */
public final class ArrowClickListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public int label;
    public Object scope;

    public ArrowClickListener(int kind, Continuation<? super ArrowClickListener> continuation) {
        super(2, (Continuation) continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ArrowClickListener block = new ArrowClickListener(kind, (Continuation) continuation);
        block.scope = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArrowClickListener) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            ProducerScope producer = (ProducerScope) scope;
            StatusCodeForwarder forwarder = new StatusCodeForwarder(producer);
            AuthServiceObserver observer = NimHelper.authServiceObserver();
            if (observer != null) {
                observer.observeOnlineStatus(forwarder, true);
            }
            label = 1;
            // Suspends until the collector cancels or the channel closes; then the forwarder goes.
            if (ProduceKt.awaitClose(producer, () -> {
                if (observer != null) {
                    observer.observeOnlineStatus(forwarder, false);
                }
                return Unit.INSTANCE;
            }, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
