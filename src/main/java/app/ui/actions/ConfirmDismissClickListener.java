package app.ui.actions;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

/**
 * Runs an optional action and then dismisses the {@link LayoutDirDialog}.
 * The clicked view is disabled and re-enabled after about 600 ms.
 */
public final class ConfirmDismissClickListener implements View.OnClickListener {

    public final View view;

    /**
     * Optional callback executed before dismissing the dialog.
     */
    public final Function0 action;

    public final LayoutDirDialog dialog;

    public ConfirmDismissClickListener(TextView view, LayoutDirDialog dialog, Function0 action) {
        this.view = view;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View mView = this.view;
        // Disabling for 600 ms keeps a quick second tap from running the action and the dismiss
        // again.
        mView.setClickable(false);

        Function0 action0 = this.action;
        // The action is optional and is skipped when null.
        if (action0 != null) {
            action0.invoke();
        }
        // Dismissal comes after the action, so the action sees the dialog still showing.
        dialog.dismiss();

        mView.postDelayed(new ConfirmDismissReenable(mView), 600L);
    }
}
