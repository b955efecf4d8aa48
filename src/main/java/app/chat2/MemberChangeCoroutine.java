/*
 * Handles a team member-change notification. When the change's target account list contains the
 * uid saved in the user session, it posts a screen-enter event on the event bus, built from the
 * session view model's screen type and session id. It never suspends, so invokeSuspend runs
 * through in a single call.
 */
package app.chat2;

import app.data.UserSession;

import app.events5.EventBus;

import app.live.state.ScreenEvent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class MemberChangeCoroutine extends SuspendLambda implements Function3<IMMessage, MemberChangeAttachment, Continuation<? super Unit>, Object> {
    public MemberChangeAttachment attachment;
    public final SessionViewModel chatModel;

    public MemberChangeCoroutine(SessionViewModel chatModel, Continuation<? super MemberChangeCoroutine> completion) {
        super(3, (Continuation) completion);
        this.chatModel = chatModel;
    }

    /**
     * The message argument p1 is not kept. Only the attachment and the continuation go into a new
     * instance, so each invocation has its own state.
     */
    public final Object invoke(Object p1, Object p2, Object p3) {
        MemberChangeCoroutine scope = new MemberChangeCoroutine(this.chatModel, (Continuation) p3);
        scope.attachment = (MemberChangeAttachment) p2;
        return scope.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList<String> participants = this.attachment.getTargets();
        // A change with no target list posts nothing. So does one whose targets do not include the
        // saved uid.
        if (participants != null) {
            Object currentUid = UserSession.getSavedUid();
            if (participants.contains(currentUid)) {
                EventBus bus = EventBus.INSTANCE;
                EventBus.post(new ScreenEvent.EnterEvent(this.chatModel.getScreenType(), this.chatModel.getSessionId()));
            }
        }
        return Unit.INSTANCE;
    }
}
