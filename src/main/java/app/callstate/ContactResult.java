package app.callstate;

import app.config2.AccountEvent;
import app.config2.CallMediaType;
import app.config2.CallScene;
import app.diagnostics.CallRecord;
import app.diagnostics.MessageRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The call-log record of an incoming call that ended missed or declined (IncomingCallHandler
 * .sendMessage, launched on the global scope): CallRecord.record with the call's seconds, channel,
 * peer, media type, scene and whether the room was in primary mode.
 */
public final class ContactResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageRoute.Target target;
    public final AccountEvent reason;
    public final String calleeId;
    public final int duration;
    public final String channelId;
    public final boolean isNpth;
    public final String callerId;
    public final CallMediaType mediaType;
    public final CallScene callScene;
    public final boolean primaryMode;

    public ContactResult(MessageRoute.Target target, AccountEvent reason, String calleeId, int duration, String channelId,
                         boolean isNpth, String callerId, CallMediaType mediaType, CallScene callScene, boolean primaryMode,
                         Continuation<? super ContactResult> continuation) {
        super(2, (Continuation) continuation);
        this.target = target;
        this.reason = reason;
        this.calleeId = calleeId;
        this.duration = duration;
        this.channelId = channelId;
        this.isNpth = isNpth;
        this.callerId = callerId;
        this.mediaType = mediaType;
        this.callScene = callScene;
        this.primaryMode = primaryMode;
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ContactResult(this.target, this.reason, this.calleeId, this.duration,
                this.channelId, this.isNpth, this.callerId, this.mediaType, this.callScene, this.primaryMode,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ContactResult) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CallRecord.Action action = this.target == MessageRoute.Target.Missed ? CallRecord.Action.Missed : CallRecord.Action.Reject;
        CallRecord.INSTANCE.record(action, this.duration, this.callScene, this.callerId, this.reason, this.isNpth,
                this.calleeId, null, this.channelId, this.mediaType, this.primaryMode);
        return Unit.INSTANCE;
    }
}
