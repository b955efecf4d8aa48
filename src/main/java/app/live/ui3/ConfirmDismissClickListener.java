/*
 * Disables the tapped view, dismisses the dialog, runs the confirm callback, and makes the view
 * clickable again after 600 ms. showChoiceDialog wires this to its confirm button.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final Function0 onConfirm;
    public final View view;

    public ConfirmDismissClickListener(TextView textView, LayoutDirDialog dialog, Function0 onConfirm) {
        this.view = textView;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        // Dismissing first means the callback runs after dismiss has already been requested, which
        // is the reverse of ActionDismissClickListener.
        this.dialog.dismiss();
        this.onConfirm.invoke();
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View view3 = view2;
                view3.setClickable(true);
            }
        }, 600L);
    }
}
