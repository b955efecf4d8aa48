/*
 * Coroutine body that reads the popup data from the captured PopupInterval and, when it is
 * present, shows it as a detail popup for the activity. With null data it does nothing. It never
 * suspends and is run by ShowRechargePopup on the main dispatcher.
 */
package app.live.flow;

import app.config6.PopupInterval;
import app.home.HomeActivity;
import app.protocol.PopupMessage;

import com.normetra.app.live.internal.dialog.GuideDialogKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowRechargePopupDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupInterval popupInterval;
    public final HomeActivity activity;

    public ShowRechargePopupDialog(PopupInterval popupInterval, HomeActivity activity, Continuation<? super ShowRechargePopupDialog> continuation) {
        super(2, (Continuation) continuation);
        this.popupInterval = popupInterval;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Both captured references are passed to the new instance, so each invocation shows the
        // same popup for the same activity.
        return (Continuation<Unit>) (Continuation) new ShowRechargePopupDialog(this.popupInterval, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowRechargePopupDialog) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        PopupMessage popupData = this.popupInterval.getPopupData();
        // A PopupInterval without popup data is accepted here and simply produces no dialog.
        if (popupData != null) {
            GuideDialogKt.showDetailPopup(this.activity, popupData);
        }
        return Unit.INSTANCE;
    }
}
