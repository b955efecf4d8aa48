/*
 * Reacts to an incoming IMMessage by posting a ScreenEvent.EnterEvent for the view model's screen,
 * but only when AppLogger.matchesName finds that the sender account matches UserSession. It never
 * suspends and always returns Unit.
 */
package app.chat2;

import app.data.UserSession;

import app.events5.EventBus;

import app.live.state.ScreenEvent;

import app.logging.AppLogger;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import rQa.nz;

public final class LeaveTeamHandler extends SuspendLambda implements nz {
    public IMMessage message;
    public final SessionViewModel viewModel;

    public LeaveTeamHandler(SessionViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first argument is read; the second is ignored and the third is the
        // continuation, and each call builds a new instance that carries its own message.
        IMMessage iMMessage = (IMMessage) obj;
        LeaveTeamHandler leaveTeamHandler = new LeaveTeamHandler(viewModel, (Continuation) obj3);
        leaveTeamHandler.message = iMMessage;
        return leaveTeamHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String fromAccount = message.getFromAccount();
        if (AppLogger.matchesName(UserSession.INSTANCE, fromAccount)) {
            EventBus eventBus = EventBus.INSTANCE;
            SessionViewModel viewModel = this.viewModel;
            // The event carries the screen type and session id read from the view model at the
            // moment the message is handled.
            EventBus.post(new ScreenEvent.EnterEvent(viewModel.getScreenType(), viewModel.getSessionId()));
        }
        return Unit.INSTANCE;
    }
}
