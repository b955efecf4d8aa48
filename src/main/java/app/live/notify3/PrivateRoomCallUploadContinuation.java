/*
 * Coroutine body that reports one private-room call action to the room service. It calls
 * fetchCallInfo on the RoomServiceHolder instance with the room call id, the action, zero, the
 * current time and two nulls. It then returns Unit whatever that call yields.
 * PrivateRoomCallContinuation runs it inside withContext on the IO dispatcher.
 */
package app.live.notify3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import app.live.proto.PrivateRoomAction;



import app.util3.AppUtils;

public final class PrivateRoomCallUploadContinuation
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;
    /**
     * 0 before the service call, 1 after it resumes; other values throw IllegalStateException.
     */
    public int state;

    public PrivateRoomCallUploadContinuation(PrivateRoomCallInfo privateRoomCallInfo, PrivateRoomAction action, Continuation<? super PrivateRoomCallUploadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callInfo = privateRoomCallInfo;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Same captured call info and action, bound to the completion withContext supplies.
        return (Continuation<Unit>) (Continuation) new PrivateRoomCallUploadContinuation(this.callInfo, this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Launch entry that creates a fresh copy and starts it from state 0 with Unit.
        return ((PrivateRoomCallUploadContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The service instance is looked up on every run rather than kept in a field.
                PrivateRoomApi api = RoomServiceHolder.getInstance();
                String roomCallId = this.callInfo.getRoomCallId();
                PrivateRoomAction roomAction = this.action;
                // Sent as the second time value, taken when this block runs, after the switch to
                // the IO dispatcher.
                long currentTimeMillis = System.currentTimeMillis();
                // State moves to 1 before the call, so a suspended request resumes into case 1.
                this.state = 1;
                // No end reason and no client condition are sent, as the other callers send none.
                if (api.fetchCallInfo(roomCallId, roomAction, 0L, currentTimeMillis, null, null, this) == coroutineSuspended)
                    return coroutineSuspended;
                break;
            case 1:
                // A failure from fetchCallInfo is rethrown here; a successful value is dropped,
                // just as it is when the call returns without suspending.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                str = AppUtils.unscramble(str);
                throw new IllegalStateException(str);
        }
        return Unit.INSTANCE;
    }
}
