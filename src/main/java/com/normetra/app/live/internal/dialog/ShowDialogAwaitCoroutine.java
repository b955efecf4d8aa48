/*
 * Coroutine body that fetches the extra gift specie notice popup from the config source and, on
 * success, runs PopupInflateCoroutine with the shared Boolean continuation. It runs as a
 * three-state machine: label 0 starts the fetch, label 1 resumes with the fetch result, and label
 * 2 resumes after the popup coroutine, restoring the saved request result. A failure that is not a
 * cancellation resumes the continuation with false, while a cancellation leaves it unresumed.
 */
package com.normetra.app.live.internal.dialog;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.config4.ConfigHolder;
import config.ConfigSource;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.config6.PopupInterval;
import app.protocol.PopupType;
import app.util3.AppUtils;

public final class ShowDialogAwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Saved before the label 2 suspension so the request result is still available after resume,
     * when local variables no longer hold it.
     */
    public Result2 requestResult;
    public final Continuation<Boolean> continuation;
    public final LiveDialogController controller;

    public ShowDialogAwaitCoroutine(LiveDialogController controller, Continuation continuation, Continuation completion) {
        super(2, completion);
        this.continuation = continuation;
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Boolean> continuation = this.continuation;
        return (Continuation<Unit>) (Continuation) new ShowDialogAwaitCoroutine(controller, continuation, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDialogAwaitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Continuation<Boolean> continuation = this.continuation;
        Result2 requestResult;
        awaitPopup: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    requestResult = this.requestResult;
                    ResultKt.throwOnFailure(result);
                    // Label 2 goes straight to the final check, which does nothing for a Success,
                    // because PopupInflateCoroutine resumes the continuation itself, either with
                    // false or through the dismiss listener.
                    break awaitPopup;
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                ConfigSource config = ConfigHolder.getConfig();
                PopupType popupType = PopupType.POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE;
                this.label = 1;
                result = config.fetchPopup(popupType, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            requestResult = (Result2) result;
            if (requestResult instanceof Success) {
                PopupInterval popupInterval = (PopupInterval) ((Success) requestResult).value;
                rY1.fg defaultDispatcher = rYo.O5_2.y;
                rYo.asE mainDispatcher = r1C.qI.y;
                PopupInflateCoroutine popupInflateCoroutine = new PopupInflateCoroutine(popupInterval, continuation, controller, null);
                this.requestResult = requestResult;
                this.label = 2;
                // The popup coroutine is handed to rYo.dR_2.eI together with mainDispatcher and
                // this object; a COROUTINE_SUSPENDED return pauses this body at label 2.
                if (rYo.dR_2.eI(mainDispatcher, popupInflateCoroutine, this) == suspended) {
                    return suspended;
                }
            }
        }
        // A Failure whose cause is a CancellationException is left alone, so a cancelled fetch
        // never resumes the caller; any other Failure resumes it with false.
        if (requestResult instanceof Failure && !(((Failure) requestResult).cause instanceof CancellationException)) {
            continuation.resumeWith(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
