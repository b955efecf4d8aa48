/*
 * Shows a non-cancelable error dialog with a fixed title and the caller's message, offering an OK
 * button and a cancel button that leads to the app details settings screen.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.normetra.app.live.R;

import popup.LayoutDialog;

public final class ErrorDialogHelper {
    public static void showErrorDialog(Activity activity, String errorMessage) {
        // A null, finishing or destroyed activity gets no dialog.
        if (activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()) {
            Dialog dialog = new LayoutDialog(activity, R.layout.meq);

            // Neither back nor an outside tap closes it, so the user has to press one of the two
            // buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Button btnOk = dialog.findViewById(R.id.k40);
            Button btnCancel = dialog.findViewById(R.id.k53);
            btnCancel.setText(activity.getString(R.string.tnb));

            TextView tvTitle = dialog.findViewById(R.id.jgy);
            TextView tvMessage = dialog.findViewById(R.id.jk9);

            tvTitle.setText(activity.getString(R.string.tn1));
            tvMessage.setText(errorMessage);

            btnOk.setOnClickListener(
                    new ErrorDialogClickListener(1, activity, dialog));

            // Type 0 dismisses this dialog and then opens the app details settings.
            btnCancel.setOnClickListener(
                    new DialogClickListener(0, dialog, activity));

            dialog.show();
        }
    }
}
