/*
 * Click handler for a LayoutDirDialog button. It makes the stored view unclickable, runs the
 * optional action, dismisses the dialog, and posts DismissReenable to restore clicking after 600
 * ms.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

/**
 * Runs an optional action, then dismisses the dialog, with a 600 ms debounce.
 */
public final class DismissingActionClickListener implements View.OnClickListener {
    public final View view;
    public final Function0 action;
    public final LayoutDirDialog dialog;

    public DismissingActionClickListener(TextView view, LayoutDirDialog dialog, Function0 action) {
        this.view = view;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View textView = this.view;
        textView.setClickable(false);
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal comes after the action, so the action runs while the dialog is still open; a
        // null action still leads to dismissal.
        dialog.dismiss();
        textView.postDelayed(new DismissReenable(textView), 600L);
    }
}
