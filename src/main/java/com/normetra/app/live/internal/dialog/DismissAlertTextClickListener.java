/*
 * Dismisses an AlertDialog when a text button is tapped, guarding against a null dialog. The
 * button stays unclickable for 600 ms, until a posted runnable re-enables it.
 */
package com.normetra.app.live.internal.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class DismissAlertTextClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final View view;

    public DismissAlertTextClickListener(TextView view, AlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View button = this.view;
        button.setClickable(false);

        Dialog dialog = this.dialog;
        // A null dialog skips dismiss, but the button is still disabled and re-enabled on the same
        // 600 ms schedule.
        if (dialog != null) {
            dialog.dismiss();
        }
        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }

    /**
     * Holds only the button and makes it clickable again when the delayed post runs.
     */
    public static final class ClickReenableRunnable implements Runnable {
        public final View button;

        public ClickReenableRunnable(View button) {
            this.button = button;
        }

        @Override
        public void run() {
            button.setClickable(true);
        }
    }
}
