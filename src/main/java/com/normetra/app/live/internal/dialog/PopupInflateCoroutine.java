/*
 * Coroutine body that builds the popup described by a PopupInterval and reports the outcome
 * through a Boolean continuation. With popup data, it inflates layout p51 into a centred dialog,
 * fills in the title and content, sets a click action on j7x, and attaches a DialogDismissResumer
 * that resumes with true on dismiss. Without data, it resumes with false at once. The coroutine
 * itself returns Unit, so the answer travels only through the continuation.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.base.LayoutDirDialog;
import app.ui.click.ViewHelper;
import com.normetra.lib.images.InflaterProvider;
import app.config6.PopupInterval;
import app.protocol.PopupMessage;
import app.storage.ActivityUtils;
import app.util3.DialogFactory;

public final class PopupInflateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupInterval popupInterval;
    public final Continuation<Boolean> continuation;
    public final LiveDialogController controller;

    public PopupInflateCoroutine(PopupInterval popupInterval, Continuation<? super Boolean> continuation, LiveDialogController controller, Continuation<? super PopupInflateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.popupInterval = popupInterval;
        this.continuation = (Continuation<Boolean>) continuation;
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Boolean> continuation = this.continuation;
        LiveDialogController controller = this.controller;
        return (Continuation<Unit>) (Continuation) new PopupInflateCoroutine(popupInterval, continuation, controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PopupInflateCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PopupMessage data = popupInterval.getPopupData();
        // unit stays null only when there is no popup data, and the final check uses that to pick
        // the false path.
        Unit unit = null;
        Continuation<Boolean> continuation = this.continuation;
        if (data != null) {
            FragmentActivity activity = controller.activity;
            View view = InflaterProvider.from(activity).inflate(com.normetra.app.live.R.layout.p51, null);
            LayoutDirDialog dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0F, 508);
            // Both touch-outside and back cancellation are turned off, so the user cannot close
            // the dialog that way; it closes only when dismiss is called.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView titleView = (TextView) view.findViewById(com.normetra.app.live.R.id.jgy);
            TextView contentView = (TextView) view.findViewById(com.normetra.app.live.R.id.j6y);
            titleView.setText(data.getTitle());
            contentView.setText(data.getContent());
            ViewHelper.setOnClickAction((TextView) view.findViewById(com.normetra.app.live.R.id.j7x), new FragmentActionClickLambda(activity, data, dialog));
            if (!ActivityUtils.isAlive(activity)) {
                rYo.dR_2.bD(LifecycleKt.getCoroutineScope(activity.getLifecycle()), rYo.O5_2.bD, null, new SpecieNoticeTask(2, null), 2);
                dialog.show();
            }
            // The dismiss listener is set whether or not the dialog was shown, and the waiting
            // continuation resumes with true only once a dismissal happens.
            dialog.setOnDismissListener(new DialogDismissResumer(continuation));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Resuming with false tells the waiting caller that no popup data was available.
            continuation.resumeWith(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
