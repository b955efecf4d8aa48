package app.fakecall;

import static app.util3.AppUtils.unscramble;

import app.fakecall2.FakeCallTrigger;
import app.fakecall2.TriggerFakeCallScene;
import app.fakecall2.TriggerFakeCallType;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.Logger2;

import logging.LogAppender;

import repository.FakeCallRepository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CancellationException;

/**
 * This sends a manual trigger for one number. On success, the number is added to pending.
 */
public final class CallStateNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int stateLabel;
    public final String phoneNumber;
    public final SessionController controller;
    public final TriggerFakeCallScene callScene;

    public CallStateNotifyCoroutine(SessionController sessionController, TriggerFakeCallScene triggerFakeCallScene, String str,
                                    Continuation continuation) {
        super(2, continuation);
        this.phoneNumber = str;
        this.controller = sessionController;
        this.callScene = triggerFakeCallScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallStateNotifyCoroutine(this.controller, this.callScene, this.phoneNumber, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallStateNotifyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stateLabel;
        SessionController sessionController = this.controller;
        String str = this.phoneNumber;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(
                        unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Logger2 logger = Logger2.INSTANCE;
            String tag = unscramble("AeiFarcyeCvigeilaeTltkvSrglerc");
            LogAppender.logAppended("s eaaaqflttcrkt r sue el", new StringBuilder(), str, logger, tag);
            FakeCallRepository repository = (FakeCallRepository) sessionController.getPayments();
            TriggerFakeCallType triggerFakeCallType = TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_MANUAL;
            // The label is set before the suspending call so that re-entry resumes at the result
            // handling below.
            this.stateLabel = 1;
            obj = repository.trigger(triggerFakeCallType, this.callScene, str, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // A result that is neither Success nor Failure ends the coroutine silently.
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            FakeCallTrigger trigger = (FakeCallTrigger) ((Success) result).value;
            Logger2.INSTANCE.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
                    unscramble("tee eialsgacrsrlgcCku Fs") + trigger.getStatus());
            // Adding the number to pending is what makes later CallStartCoroutine runs skip it. It
            // is only added after the repository reports success.
            sessionController.getExitHandlers().add(str);
        }
        // A failure caused by cancellation is not logged. On any failure the number stays out of
        // pending, so a later start can try it again.
        if ((result instanceof Failure) && !(((Failure) result).cause instanceof CancellationException)) {
            Logger2.INSTANCE.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
                    unscramble("tee ugkfeFlrClarlrgaiia"));
        }
        return Unit.INSTANCE;
    }
}
