/*
 * Coroutine body that calls fetchByIdAt on the RpcApi from GiftServiceHolder, passing the owner's
 * room name and last timestamp, and logs the cause when the result is a Failure. The request is
 * made once, and the result is not used for anything else.
 */
package app.live.gift2;

import android.util.Log;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.live.model.Failure;
import app.live.model.Result2;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import util.AppUtils;
import app.gift.send.LiveRoomViewModel;

public final class FetchResultLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 once it has suspended and resumed; other values throw
     * IllegalStateException.
     */
    public int state;
    public final LiveRoomActionBar owner;

    public FetchResultLogger(LiveRoomActionBar liveRoomActionBar, Continuation<? super FetchResultLogger> continuation) {
        super(2, (Continuation) continuation);
        this.owner = liveRoomActionBar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchResultLogger(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchResultLogger) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            RpcApi rpcApi = GiftServiceHolder.getInstance();
            LiveRoomActionBar liveRoomActionBar = this.owner;
            LiveRoomViewModel liveRoomViewModel = liveRoomActionBar.viewModel;
            String roomName = (liveRoomViewModel != null ? liveRoomViewModel : null).getRoomName();
            // The timestamp is read when the request starts, so later changes on the owner do not
            // affect this call.
            long j = liveRoomActionBar.getLastTimestamp();
            // Set before the call so a suspending call resumes into the state 1 branch with the
            // result in obj.
            this.state = 1;
            obj = rpcApi.fetchByIdAt(roomName, j, (Continuation) this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte\'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
        }
        Result2 result2 = (Result2) obj;
        // Failures caused by CancellationException are not logged, so cancelling leaves no log
        // line; any result that is not a Failure is ignored.
        if ((result2 instanceof Failure) && !(((Failure) result2).cause instanceof CancellationException)) {
            Log.i(AppUtils.unscramble("RscoteUeClmpnoerenooRrlriot"), AppUtils.unscramble("iersge:t ntr oiouerid tr v fne s") + ((Failure) result2).cause.getMessage());
        }
        return Unit.INSTANCE;
    }
}
