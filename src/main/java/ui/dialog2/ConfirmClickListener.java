/*
 * Handles the promo dialog's confirm tap. It reports a confirm event tagged with the payment
 * parameters, runs the caller's callback, then dismisses the dialog.
 */
package ui.dialog2;

import android.view.View;

import app.base.LayoutDirDialog;

import app.events4.EventReporter;

import app.util3.AppUtils;

import kotlin.jvm.functions.Function0;

import pay4.PayExtraParams;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PayExtraParams target;
    public final Function0 callback;
    public final LayoutDirDialog dialog;

    public ConfirmClickListener(PayExtraParams target, Function0 callback, LayoutDirDialog dialog) {
        this.target = target;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EventReporter.reportLongDefaults(AppUtils.unscramble("rearpie_egtve"), AppUtils.unscramble("reaut_qrgepe_evetii"), null, null, null, null, null, null, null, null, null, null, target.eventTag, null, null, target.eventExtra, null, null, null, null, null, null, null, null, 16740348);
        // The callback runs before dismiss, so it still sees the dialog showing. If the callback
        // throws, dismiss is never reached.
        callback.invoke();
        dialog.dismiss();
    }
}
