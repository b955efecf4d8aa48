/*
 * Coroutine body for LiveCallController that fetches a profile for the room name held by the
 * controller's view model through the RPC API, then logs success or failure. Failures caused by
 * cancellation are not logged. It uses the suspend-lambda state machine: state 0 starts the call
 * and may suspend, state 1 resumes with the result, and both paths share the result handling
 * below.
 */
package app.live.room4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CancellationException;

import app.gift.send.LiveRoomViewModel;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.model.Failure;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;

public final class FetchRoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int state;
    public final LiveCallController ownerVm;

    public FetchRoomCoroutine(LiveCallController controller, Continuation continuation) {
        super(2, continuation);
        this.ownerVm = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchRoomCoroutine(this.ownerVm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchRoomCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            RpcApi api = GiftServiceHolder.getInstance();
            LiveRoomViewModel liveRoomViewModel = this.ownerVm.viewModel;
            String roomName = (liveRoomViewModel == null ? null : liveRoomViewModel).getRoomName();
            // State is set before the call so that a resumption lands in the else branch.
            this.state = 1;
            obj = api.fetchProfile(roomName, this);
            // On suspension the marker goes back to the caller, and invokeSuspend is called again
            // later with the result.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            // The success value is Unit and is only logged.
            Unit unit = (Unit) ((Success) result2).value;
            Logger2.instance.d(LiveCallController.TAG, AppUtils.unscramble("poucotssiccuns ee np"));
        }
        // Cancellation is the normal way a coroutine ends, so it is not reported as an error.
        if ((result2 instanceof Failure) && !(((Failure) result2).cause instanceof CancellationException)) {
            Logger2.instance.e(LiveCallController.TAG, AppUtils.unscramble("pouiotfeilcanr eu np"));
        }
        return Unit.INSTANCE;
    }
}
