/*
 * Flow onEach action that puts each incoming NimMessageInfo onto MessageCache.pendingMessages,
 * where PendingMessageDrainer later picks it up in batches. create stores the emitted message in a
 * fresh instance, and invokeSuspend queues it and returns Unit without suspending.
 */
package app.chat.filter;

import com.normetra.app.live.lib_commons.model.NimMessageInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PendingMessageEnqueuer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public PendingMessageEnqueuer(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        PendingMessageEnqueuer pendingMessageEnqueuer = new PendingMessageEnqueuer(2, continuation2);
        pendingMessageEnqueuer.message = obj;
        return (Continuation<Unit>) (Continuation) pendingMessageEnqueuer;
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((PendingMessageEnqueuer) (Object) create((NimMessageInfo) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // put waits for room if the queue has a capacity bound, and throws the checked
            // InterruptedException if the thread is interrupted while waiting.
            MessageCache.pendingMessages.put((NimMessageInfo) this.message);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, including checked ones that invokeSuspend
            // cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
