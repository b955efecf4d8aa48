/*
 * Tears down a GameHost, first giving one last data fetch up to 500 ms to finish. The first step
 * starts the fetch as an async job on the IO dispatcher and waits for it through
 * DelayedResultCoroutine inside a timeout. The second step then cancels the job and releases the
 * host's network callback, view and context. It updates the offline subscriber for the url and
 * passes the fetched entity, or a fallback entity with code -1, to the callback.
 */
package app.bridge5;

import app.device.AppUtils;
import app.offline.support.OfflineResourceUtils;
import app.util3.StringDecoder;

import com.normetra.lib.game.model.NetworkCallback;
import com.normetra.lib.game.model.bridge.CallBackEntity;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;

public final class CloseGameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameHost host;
    public final String url;
    public final Function1<CallBackEntity, Unit> callback;
    public int label;
    /**
     * Kept in a field rather than a local so the job can still be cancelled after the coroutine
     * suspends and re-enters invokeSuspend through the else branch.
     */
    private Deferred<CallBackEntity> pending;

    public CloseGameCoroutine(GameHost host, String url, Function1<? super CallBackEntity, Unit> callback, Continuation<? super CloseGameCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.url = url;
        this.callback = (Function1<CallBackEntity, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseGameCoroutine(host, url, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseGameCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        GameHost g = this.host;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before suspending so that resumption lands in the else branch and takes the
            // timeout result from obj.
            this.label = 1;
            Function2<CoroutineScope, Continuation<? super CallBackEntity>, Object> fetch = (scope, continuation) -> new GameDataRequester(g).request(continuation);
            Deferred<CallBackEntity> deferred = BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fetch);
            this.pending = deferred;
            // This returns null after 500 ms. The async job runs in its own scope, not as a child,
            // so it is cancelled below once the wait ends.
            result = TimeoutKt.withTimeoutOrNull(500L, new DelayedResultCoroutine(deferred, null), this);
            // If the wait suspends, the marker goes back to the caller and the result later
            // arrives as obj at label 1. A fetch failure surfaces as an exception, either here or
            // at throwOnFailure, and then the teardown below does not run.
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
            result = obj;
        }
        CallBackEntity callBackEntity = (CallBackEntity) result;
        if (this.pending != null) {
            this.pending.cancel((CancellationException) null);
        }
        NetworkCallback networkCallback = g.networkCallback;
        if (networkCallback != null) {
            // Unregistering uses g.context, so it must come before the context is cleared two
            // steps later.
            AppUtils.unregisterNetworkCallback(g.context, networkCallback);
        }
        g.h5GameView.detach();
        g.context = null;
        OfflineResourceUtils.updateSubscriber(this.url, String.valueOf(g.sessionId), false, false);
        Function1<CallBackEntity, Unit> function1 = this.callback;
        // A null entity means the 500 ms wait ran out, so the callback gets code -1 with the url
        // and the current time instead. With a null callback nothing is reported.
        if (callBackEntity != null) {
            if (function1 != null) {
                function1.invoke(callBackEntity);
            }
        } else if (function1 != null) {
            function1.invoke(new CallBackEntity(-1, StringDecoder.unscramble("domm.y urteatetoesgi "), this.url, System.currentTimeMillis(), null));
        }
        return Unit.INSTANCE;
    }
}
