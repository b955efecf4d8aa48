/*
 * Coroutine body that logs how many events are pending in LiveDialogController, then takes them
 * off the front of the queue one at a time and awaits a dialog for each. TripleKey entries go to
 * showGameDialog and SingleKey entries go to showGuideDialog. It returns the Boolean from the last
 * dialog, or false if the queue was empty at the start. Labels 1 and 2 record which call
 * suspended, so the resume can read that call's Boolean before the loop continues.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.live.keys.LookupKey;
import logs.LogJoiner;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class MessageQueueDrainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveDialogController controller;

    public MessageQueueDrainCoroutine(LiveDialogController controller, Continuation<? super MessageQueueDrainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageQueueDrainCoroutine(controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessageQueueDrainCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Holds the result of the last dialog shown; it starts as false and each completed dialog
        // overwrites it, so earlier results are dropped.
        boolean shown;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(result);
                shown = (Boolean) result;
            } else {
                ResultKt.throwOnFailure(result);
                shown = (Boolean) result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            // The size is read only for the log line; events added while dialogs are showing are
            // still handled, because the loop rechecks the queue on every pass.
            int size = this.controller.pendingEvents.size();
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("GDgeiudQeuoleiau");
            LogJoiner.appendAndLog("cNiori tkcSpg tiUseattotoiDhaclntarfa", new StringBuilder(), size, logger, tag);
            shown = false;
        }
        // Shows the queued dialogs one after another until the queue is empty
        while (true) {
            LiveDialogController controller = this.controller;
            if (controller.pendingEvents.isEmpty()) {
                break;
            }
            // removeFirstOrNull also returns null on an empty list, so either check ends the loop.
            // For example, a queue of TripleKey then SingleKey runs showGameDialog, then
            // showGuideDialog, and returns the second Boolean.
            LookupKey pending = (LookupKey) CollectionsKt.removeFirstOrNull(controller.pendingEvents);
            if (pending == null) {
                break;
            }
            if (pending instanceof LookupKey.TripleKey) {
                LookupKey.TripleKey tripleKey = (LookupKey.TripleKey) pending;
                this.label = 1;
                Object showGameDialog = LiveDialogController.showGameDialog(controller, tripleKey, this);
                if (showGameDialog == suspended) {
                    return suspended;
                }
                shown = (Boolean) showGameDialog;
                continue;
            }
            // Any LookupKey other than TripleKey or SingleKey throws NoWhenBranchMatchedException
            // and ends the coroutine.
            if (!(pending instanceof LookupKey.SingleKey)) {
                throw new NoWhenBranchMatchedException();
            }
            LookupKey.SingleKey singleKey = (LookupKey.SingleKey) pending;
            this.label = 2;
            Object showGuideDialog = LiveDialogController.showGuideDialog(controller, singleKey, this);
            if (showGuideDialog == suspended) {
                return suspended;
            }
            shown = (Boolean) showGuideDialog;
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("cNiori eiitldtnpeoSactofUkDahncagt"));
        return shown;
    }
}
