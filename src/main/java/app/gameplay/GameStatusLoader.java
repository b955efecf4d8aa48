/*
 * Coroutine body that fetches the detail of a guess-type game room and reports through the view
 * model's loadingState whether the fetch worked. Success logs and sets the flag to true. A failure
 * other than cancellation sets it to false and logs the cause, and cancellation changes nothing.
 * Whatever the outcome, the result is then handed to AssetOpener.consume.
 */
package app.gameplay;

import app.assets.AssetOpener;
import app.live.proto.BeldaFenPlayType;
import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import collections.MapAppender;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GameStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String roomId;
    /**
     * 0 on first entry, 1 after fetchRoomDetail has been started; resuming with any other value
     * throws IllegalStateException.
     */
    public int label;
    public final GameRoomViewModel viewModel;

    public GameStatusLoader(String str, GameRoomViewModel gameRoomViewModel, Continuation<? super GameStatusLoader> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = str;
        this.viewModel = gameRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance with label 0, sharing only roomId and the view model.
        return (Continuation<Unit>) (Continuation) new GameStatusLoader(this.roomId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameStatusLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            PrivateRoomApi instance = RoomServiceHolder.getInstance();
            BeldaFenPlayType beldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS;
            // Must precede the call: if it suspends, the resumed invocation needs label 1 to skip
            // the request and read the response from obj.
            this.label = 1;
            obj = instance.fetchRoomDetail(beldaFenPlayType, this.roomId, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        boolean z = result2 instanceof Success;
        GameRoomViewModel gameRoomViewModel = this.viewModel;
        if (z) {
            Success success = (Success) result2;
            success.getClass();
            Logger2 logger = Logger2.INSTANCE;
            String unscramble = AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk");
            logger.d(unscramble, AppUtils.unscramble("ian cnemuiunsGctSFsoeeiat"));
            // Only the outcome matters here; the detail payload itself is not stored in the view
            // model.
            gameRoomViewModel.loadingState.setValue(Boolean.TRUE);
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            if (!(th instanceof CancellationException)) {
                // A cancelled fetch skips this branch and leaves loadingState at whatever value it
                // held.
                gameRoomViewModel.loadingState.setValue(Boolean.FALSE);
                MapAppender.logFailure("ian i:iGnrtaanultoiFF eeeum", new StringBuilder(), th, Logger2.INSTANCE, AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"));
            }
        }
        // Runs for success, failure and any other Result2 alike, after the view model has been
        // updated.
        AssetOpener.consume(result2);
        return Unit.INSTANCE;
    }
}
