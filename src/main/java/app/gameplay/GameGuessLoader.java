/*
 * Coroutine body that submits a guess-type game request for one room and reports the outcome
 * through the view model's resultState. It logs the view model's current selected users, sends
 * them together with the chosen tag's name, and on completion writes a pair of a success flag and
 * that same tag. Success pairs true with the tag. A failure other than cancellation is logged and
 * pairs false with it. A cancelled request writes nothing.
 */
package app.gameplay;

import app.live.proto.BeldaFenPlayType;
import app.live.proto.BeldaFenParam;
import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import collections.MapAppender;

import model.PrivateRoomTag;

import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.collections.ListJoiner;

public final class GameGuessLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String roomId;
    /**
     * 0 before the request, 1 once it has been sent and the coroutine is waiting on it.
     */
    public int label;
    public final GameRoomViewModel viewModel;
    /**
     * The tag whose name goes into the request and which is echoed back in resultState whatever
     * the outcome.
     */
    public final PrivateRoomTag user;

    public GameGuessLoader(GameRoomViewModel gameRoomViewModel, String str, PrivateRoomTag privateRoomTag, Continuation<? super GameGuessLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = gameRoomViewModel;
        this.roomId = str;
        this.user = privateRoomTag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameGuessLoader(this.viewModel, this.roomId, this.user, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameGuessLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GameRoomViewModel gameRoomViewModel = this.viewModel;
        PrivateRoomTag privateRoomTag = this.user;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            Logger2.INSTANCE.d(AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"), AppUtils.unscramble("heasadedGurdnmtyaeltnell= uSIFeaR") + gameRoomViewModel.selectedUsers);
            PrivateRoomApi instance = RoomServiceHolder.getInstance();
            BeldaFenPlayType beldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS;
            // selectedUsers is read when the request is built, so users selected after this point
            // do not take part; the first argument, 4, is passed as is.
            BeldaFenParam request = new BeldaFenParam(4, privateRoomTag.name, ListJoiner.join(gameRoomViewModel.selectedUsers));
            // Set before the call, so a resumed invocation lands in the label 1 branch with the
            // response in obj.
            this.label = 1;
            obj = instance.fetchRoomState(beldaFenPlayType, this.roomId, request, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            Success success = (Success) result2;
            success.getClass();
            Logger2 logger2 = Logger2.INSTANCE;
            String unscramble2 = AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk");
            logger2.d(unscramble2, AppUtils.unscramble("heasocnnensFRSam dueestGulclu"));
            // The response body is not read; success alone decides the value.
            gameRoomViewModel.resultState.setValue(new Pair<>(Boolean.TRUE, privateRoomTag));
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            if (!(th instanceof CancellationException)) {
                MapAppender.logFailure("heasol Fetianuanmn:RuuFGe lrled", new StringBuilder(), th, Logger2.INSTANCE, AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"));
                // Written after logging, so observers see false only for real failures, never for
                // cancellation.
                gameRoomViewModel.resultState.setValue(new Pair<>(Boolean.FALSE, privateRoomTag));
            }
        }
        return Unit.INSTANCE;
    }
}
