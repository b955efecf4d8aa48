/*
 * Fetches a SpecieSettleRecord for a scene and room through PrivateRoomApi.fetchUserTheme, as the
 * suspend lambda that RoomViewModel.fetchSettlement launches. On Success the record is set into
 * the view model's messageFlow. On a Failure whose cause is not a CancellationException, a short
 * toast from a string resource is shown. Other outcomes change nothing, and the task ends with
 * Unit.
 */
package app.gift.send;

import com.normetra.app.live.R;

import java.util.concurrent.CancellationException;

import app.anchor.SpecieSettleRecord;
import app.currency2.SpecieSettleScene;
import app.lazy.room.RoomServiceHolder;
import app.lazy.c0.PrivateRoomApi;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RoomLeaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpecieSettleScene client;
    public final String roomId;
    public final RoomViewModel callback;
    public int state;

    public RoomLeaveTask(SpecieSettleScene settleScene, String str, RoomViewModel roomViewModel, Continuation<? super RoomLeaveTask> continuation) {
        super(2, (Continuation) continuation);
        this.client = settleScene;
        this.roomId = str;
        this.callback = roomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new RoomLeaveTask(this.client, this.roomId, this.callback, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((RoomLeaveTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 result;
        switch (this.state) {
            case 0:ResultKt.throwOnFailure(obj);
                PrivateRoomApi api = RoomServiceHolder.getInstance();

                // state is set before the call so that a suspended call resumes in case 1 with its
                // result.
                this.state = 1;
                Object leaveRoom = api.fetchUserTheme(this.client, this.roomId, this);
                if (leaveRoom == coroutineSingletons)
                    return coroutineSingletons;
                // A call that finishes without suspending is used straight away and skips case 1.
                result = (Result2) leaveRoom;
                break;
            case 1:ResultKt.throwOnFailure(obj);
                result = (Result2) obj;
                break;
            default:throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Success and Failure are checked separately. A result that is neither leaves both the
        // flow and the screen untouched.
        if (result instanceof Success) {
            SpecieSettleRecord specieSettleRecord = (SpecieSettleRecord) ((Success) result).value;
            this.callback.messageFlow.setValue(specieSettleRecord);
        }

        // A cancelled call, such as when the view model's scope ends, shows no toast.
        if (result instanceof Failure && !(((Failure) result).cause instanceof CancellationException)) {

            ToastUtils.showShort(
                    AppResources.getAppString(R.string.tmm)
            );
        }

        return Unit.INSTANCE;
    }
}
