/*
 * Outer half of a two-coroutine pair. It passes its call info and action unchanged to
 * PrivateRoomCallUploadContinuation, and returns Unit once that block has finished. The upload's
 * own result value is dropped, and only a failure from it reaches this coroutine's caller.
 */
package app.live.notify3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import app.live.proto.PrivateRoomAction;



import app.util3.AppUtils;

/**
 * Runs the private room call upload as a child coroutine on the IO dispatcher,
 * and waits for it to finish.
 */
public final class PrivateRoomCallContinuation
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;
    /**
     * 0 before the dispatcher switch, 1 after withContext resumes; any other value throws
     * IllegalStateException.
     */
    public int state;

    public PrivateRoomCallContinuation(PrivateRoomCallInfo privateRoomCallInfo, PrivateRoomAction action, Continuation<? super PrivateRoomCallContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callInfo = privateRoomCallInfo;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda with the same call info and action for a new completion; the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new PrivateRoomCallContinuation(this.callInfo, this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Launch entry: a fresh instance is created, then run from state 0 with Unit as its
        // initial result.
        return ((PrivateRoomCallContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                // The child gets a null completion because it only serves as a template:
                // withContext calls its create with the real completion before running it.
                PrivateRoomCallUploadContinuation privateRoomCallUploadContinuation = new PrivateRoomCallUploadContinuation(this.callInfo, this.action, null);
                // Set before the call, so a resume after the IO work lands in case 1.
                this.state = 1;
                // While the upload runs on an IO thread, the marker is returned. This method is
                // called again afterwards with the block's result.
                if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, privateRoomCallUploadContinuation, this) == coroutineSuspended) return coroutineSuspended;
                break;
            case 1:
                // Resumed after the upload: a failure thrown there is rethrown here, otherwise the
                // result is ignored.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                str = AppUtils.unscramble(str);
                throw new IllegalStateException(str);
        }
        return Unit.INSTANCE;
    }
}
