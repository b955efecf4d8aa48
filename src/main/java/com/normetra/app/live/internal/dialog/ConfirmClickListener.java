/*
 * Handles the confirm button of a dialog. It disables the button, reports an event, passes the
 * checkbox state to an optional callback, dismisses the dialog, and posts a runnable that
 * re-enables the button 600 ms later.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.util3.StringDecoder2;

public final class ConfirmClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final CheckBox checkbox;
    public final LayoutDirDialog dialog;
    public final View view;

    public ConfirmClickListener(TextView view, kotlin.jvm.functions.Function1 callback, CheckBox checkbox, LayoutDirDialog dialog) {
        this.view = view;
        this.callback = callback;
        this.checkbox = checkbox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View button = this.view;
        // Clicks stay blocked until the delayed runnable runs, so repeated taps within 600 ms do
        // not call the callback or dismiss again.
        button.setClickable(false);
        EventReporter.reportCropAlt(StringDecoder2.unscramble("pnian__ydoaj"));

        // A null callback skips only this step; the dialog is still dismissed.
        if (this.callback != null) {
            // The checkbox is read at click time and passed as a boxed Boolean, because Function1
            // takes an object.
            Boolean checked = this.checkbox.isChecked();

            this.callback.invoke(checked);
        }

        this.dialog.dismiss();

        // The runnable is posted on the stored button, not on the clicked view v.
        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }

    /**
     * Holds only the button and makes it clickable again when run.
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
