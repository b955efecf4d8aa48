/*
 * Opens the room activity through the LiveRoomController service, passing on the six values given
 * at construction. invokeSuspend has one state and never suspends, so a single call does the whole
 * action and returns Unit. create passes the stored values to a new instance in the constructor's
 * order, which puts repository and listener before userId, channel and campaignCode.
 */
package app.diagnostics;

import android.content.Context;

import app.chat.compose.ChatUtils;
import app.live.audit2.LiveRoomController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SegmentActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String userId;
    public final RankType repository;
    public final String channel;
    public final String campaignCode;
    public final CommonReportValue listener;

    /**
     * The parameter order differs from the field order; UserSegmentCheck calls this constructor
     * with context, repository, listener, userId, channel, campaignCode.
     */
    public SegmentActionCoroutine(
            Context context,
            RankType repository,
            CommonReportValue listener,
            String userId,
            String channel,
            String campaignCode,
            Continuation continuation
    ) {
        super(2, continuation);
        this.context = context;
        this.userId = userId;
        this.repository = repository;
        this.channel = channel;
        this.campaignCode = campaignCode;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> completion) {
        Context context = this.context;
        String userId = this.userId;
        RankType repository = this.repository;
        String channel = this.channel;
        String campaignCode = this.campaignCode;
        return (Continuation<Unit>) (Continuation) new SegmentActionCoroutine(
                context, repository, this.listener, userId, channel, campaignCode, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((SegmentActionCoroutine) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons fr = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the service is looked up.
        ResultKt.throwOnFailure(obj);
        LiveRoomController controller = ChatUtils.getJointService(LiveRoomController.class);
        // All six values pass through unchanged, with no checks added here; when UserSegmentCheck
        // starts this coroutine, the call runs on the IO dispatcher.
        controller.openRoomActivity(this.context, this.userId, this.repository, this.channel, this.campaignCode, this.listener);
        return Unit.INSTANCE;
    }
}
