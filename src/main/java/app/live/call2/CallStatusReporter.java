/*
 * Runs as a coroutine body that sends a guess play-type request carrying a set of uids for the
 * current private room call, then logs the outcome. On first entry it builds a BeldaFenParam from
 * the joined uids, sets state 1 and calls fetchRoomState; a suspended call resumes into the
 * state-1 branch with the result in obj. Success writes a debug log entry. A Failure whose cause
 * is not a cancellation is passed with the logger and tag to MapAppender.append. Nothing is
 * written back to the view holder.
 */
package app.live.call2;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import app.collections.ListJoiner;
import app.lazy.room.RoomServiceHolder;
import app.lazy.c0.PrivateRoomApi;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.BeldaFenPlayType;
import app.live.proto.BeldaFenParam;
import collections.MapAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallStatusReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The uids to send, joined into a list when the request is built on first entry.
     */
    public final Set<String> uids;

    /**
     * Source of callInfo; read only on first entry, when the request is built.
     */
    public final LiveCallViewHolder viewHolder;

    public int state;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance with the same view holder and uids, so each launch starts at
        // state 0.
        return (Continuation<Unit>) (Continuation) new CallStatusReporter(viewHolder, uids, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallStatusReporter) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 gamePlayResultInfo;
        LiveCallViewHolder viewHolder1 = viewHolder;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume, a failed result from fetchRoomState is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PrivateRoomApi service = RoomServiceHolder.getInstance();
            BeldaFenPlayType type = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS;
            PrivateRoomCallInfo callInfo = viewHolder1.callInfo;
            // With no callInfo, String.valueOf receives null and yields the text "null", which is
            // then sent as the room call id.
            String roomCallId = String.valueOf(callInfo != null ? callInfo.getRoomCallId() : null);
            BeldaFenParam report = new BeldaFenParam(4, AppUtils.unscramble(""),
                    ListJoiner.join(this.uids));
            // Set before the call so a suspended fetchRoomState resumes into the state-1 branch
            // rather than sending the request again.
            this.state = 1;
            obj = service.fetchRoomState(type, roomCallId, report, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        gamePlayResultInfo = (Result2) obj;
        // A result that is neither Success nor Failure matches neither check and ends the task
        // silently.
        final boolean isSuccess = gamePlayResultInfo instanceof Success;

        if (isSuccess) {
            Logger2.INSTANCE.d(AppUtils.unscramble("PtgegCorFGnolarGtiealiieunnrsevserm"), AppUtils.unscramble("rtaendnRtusAyinGsnsluhuucoQamopseletacderleFeS r eo"));
        }
        if (gamePlayResultInfo instanceof Failure) {
            final Throwable cause = ((Failure) gamePlayResultInfo).cause;
            // A cancellation cause is skipped, so a cancelled scope adds no failure entry to the
            // log.
            if (!(cause instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("PtgegCorFGnolarGtiealiieunnrsevserm");
                MapAppender.append("rtaendnRtaeoeshFe lertnalurQamn ylsrdeoA Fueluop:iGiu", new StringBuilder(), cause, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }

    public CallStatusReporter(LiveCallViewHolder viewHolder, Set<String> uids, Continuation<? super CallStatusReporter> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = viewHolder;
        this.uids = uids;
    }
}
