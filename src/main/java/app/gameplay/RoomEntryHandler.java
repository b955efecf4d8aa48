/*
 * Coroutine body that saves a profile entry for a room through the remote profile source. On
 * success it publishes the chat session it was given into the target view model's results. The
 * request carries the room type, room id, timestamp and chat session exactly as passed to the
 * constructor. Failures caused by NetException are logged with code and message, and other
 * failures are not logged. Each completed call ends by passing the result to AssetOpener.consume.
 */
package app.gameplay;

import app.assets.AssetOpener;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto2.RoomType;
import app.lazy.source.ProfileSourceHolder;
import app.lazy.bd.ProfileRemoteSource;
import app.model.ChatSession;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.wire.publish.NetException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoomEntryHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession callback;
    public final RoomType request;
    public final String roomId;
    public final long timestamp;
    public final GamePlayViewModel target;
    /**
     * State-machine position; 1 means saveProfile has already been started.
     */
    public int label;

    public RoomEntryHandler(RoomType roomType, String str, long j, ChatSession chatSession, GamePlayViewModel gamePlayViewModel, Continuation<? super RoomEntryHandler> continuation) {
        super(2, (Continuation) continuation);
        this.request = roomType;
        this.roomId = str;
        this.timestamp = j;
        this.callback = chatSession;
        this.target = gamePlayViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps all five constructor values, so a restarted coroutine sends the same
        // request.
        return (Continuation<Unit>) (Continuation) new RoomEntryHandler(this.request, this.roomId, this.timestamp, this.callback, this.target, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomEntryHandler) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            ProfileRemoteSource profileRemoteSource = ProfileSourceHolder.lazyInstance.getValue();
            RoomType roomType = this.request;
            String str = this.roomId;
            long j = this.timestamp;
            ChatSession chatSession = this.callback;
            // Set first so that a suspended saveProfile resumes into result handling rather than
            // calling it again.
            this.label = 1;
            obj = profileRemoteSource.saveProfile(roomType, str, j, chatSession, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            Success success = (Success) result2;
            success.getClass();
            // The success value is cast to String, so any other payload type would throw
            // ClassCastException here.
            String str2 = (String) success.value;
            // The session published is the one passed in, not anything read from the response.
            this.target.results.setValue(this.callback);
            Logger2.Logger.d(AppUtils.unscramble("RheeCwoVlimdootMa"), AppUtils.unscramble("sos cemgunensscoSMsoeeRad"));
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // Other causes, including cancellation, fall through without a log line.
            if (th instanceof NetException) {
                Logger2 logger = Logger2.Logger;
                String unscramble = AppUtils.unscramble("RheeCwoVlimdootMa");
                NetException netException = (NetException) th;
                logger.e(unscramble, AppUtils.unscramble("sos i:eRsnrdoglomo dF=aceneueeaM") + netException.getCode() + AppUtils.unscramble(",ae=emsgs") + netException.getMessage());
            }
        }
        // Reached on every completed call, whether the save succeeded or failed.
        AssetOpener.consume(result2);
        return Unit.INSTANCE;
    }
}
