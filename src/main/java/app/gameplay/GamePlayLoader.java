/*
 * Runs as a coroutine body that fetches a guess-type play profile for a room and reports the
 * outcome to the parent's roomsState as a pair of requestId and a value. First entry sets state 1
 * and calls fetchProfile; if it suspends, the resumed call takes the state-1 branch with the
 * result in obj. Success posts the pair with resultHolder, while a Failure whose cause is a
 * NetException posts the pair with null and logs the error code and message. Whatever its type,
 * the result is then passed to AssetOpener.handleResult.
 */
package app.gameplay;

import com.normetra.lib.wire.publish.NetException;

import app.assets.AssetOpener;
import app.lazy.room.RoomServiceHolder;
import app.live.items.FooterItem;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.BeldaFenPlayType;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GamePlayLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String roomId;

    public final GameRoomViewModel parent;

    /**
     * Posted back unchanged as the first element of every pair this task sets on roomsState.
     */
    public final int requestId;

    /**
     * Posted as the second element on success; the fetched value itself is not posted, only this
     * holder.
     */
    public final FooterItem resultHolder;

    public int state;

    public GamePlayLoader(String roomId, GameRoomViewModel parent, int requestId, FooterItem resultHolder,
                          Continuation<? super GamePlayLoader> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = roomId;
        this.parent = parent;
        this.requestId = requestId;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GamePlayLoader(roomId, parent, requestId, resultHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GamePlayLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 gamePlayResult;
        int requestId;
        GameRoomViewModel parent1;
        // State 0 is the first entry. State 1 is a resume after fetchProfile suspended, with
        // obj holding its result.
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Recorded before calling so a suspended fetchProfile resumes into the state-1 branch
            // rather than fetching again.
            this.state = 1;
            obj = RoomServiceHolder.getInstance().fetchProfile(BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS, this.roomId, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        gamePlayResult = (Result2) obj;
        boolean isSuccess = gamePlayResult instanceof Success;
        requestId = this.requestId;
        parent1 = this.parent;
        if (isSuccess) {
            // Example: with requestId 7, a success posts Pair(7, resultHolder).
            parent1.roomsState.setValue(new Pair(new Integer(requestId), this.resultHolder));
            Logger2.INSTANCE.d(AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"), AppUtils.unscramble("ataneeGSsuocmcns Fpeccu"));
        }
        if (gamePlayResult instanceof Failure) {
            final Throwable cause = ((Failure) gamePlayResult).cause;
            // Failures other than NetException post nothing to roomsState. Only handleResult
            // below sees them.
            if (cause instanceof NetException) {
                NetException gamePlayErrorInfox = (NetException) cause;
                // A null second element marks the network failure for this request, e.g. Pair(7,
                // null) for requestId 7.
                parent1.roomsState.setValue(new Pair(Integer.valueOf(requestId), null));
                Logger2.INSTANCE.e(AppUtils.unscramble("RcreMosawcoilsoieseVmdSGk"), AppUtils.unscramble("atanr =Fet:cnNrcmre cuoGdEeopoe") + gamePlayErrorInfox.getCode() + AppUtils.unscramble(" ae=emsgs") + gamePlayErrorInfox.getMessage());
            }
        }
        // Runs for success, failure and any other result alike, after any roomsState update above.
        AssetOpener.handleResult(gamePlayResult);
        return Unit.INSTANCE;
    }
}
