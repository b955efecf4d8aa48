/*
 * Builds a centered promotional dialog from layout p43, reports a show event tagged with the
 * payment parameters, and shows it. Confirm is wired to ConfirmClickListener and cancel to
 * ActionClickListener code 0. Both buttons report their own event and dismiss the dialog; only
 * confirm runs the caller's callback.
 */
package ui.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

import app.base.LayoutDirDialog;

import app.events4.EventReporter;

import app.util3.AppUtils;

import app.util3.DialogFactory;

import kotlin.jvm.functions.Function0;

import pay4.PayExtraParams;

public final class PromoDialogFactory {
    public static final LayoutDirDialog createPromoDialog(Context mContext, PayExtraParams params, Function0 confirmed) {
        LayoutInflater layoutInflater = InflaterProvider.getInflater(mContext);
        View view = layoutInflater.inflate(R.layout.p43, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(mContext, view, false, false, false, false, false, false, 0.0f, 508);
        View tvConfirm = view.findViewById(R.id.jfa);
        View tvCancel = view.findViewById(R.id.jme);
        // The show event fires while the dialog is being built, before it appears.
        EventReporter.reportLongDefaults(AppUtils.unscramble("rearpie_egtve"), AppUtils.unscramble("reahrpov_is_teeewg"), null, null, null, null, null, null, null, null, null, null, params.eventTag, null, null, params.eventExtra, null, null, null, null, null, null, null, null, 16740348);
        tvConfirm.setOnClickListener(new ConfirmClickListener(params, confirmed, dialog));
        tvCancel.setOnClickListener(new ActionClickListener(params, dialog, 0));
        // There is no finishing-context check here, so the caller needs a context whose activity
        // is still running.
        dialog.show();
        return dialog;
    }
}
