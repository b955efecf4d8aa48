/*
 * Disables the tapped view, dismisses the dialog, runs the given action, and re-enables the view
 * 600 ms later so a quick second tap cannot run the action twice.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

public final class DismissInvokeClickListener implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final View view;

    public DismissInvokeClickListener(TextView textView, LayoutDirDialog dialog, kotlin.jvm.functions.Function0 action) {
        this.view = textView;
        this.dialog = dialog;
        // The constructor's action parameter is stored under the name onConfirm.
        this.onConfirm = action;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        // The dialog is dismissed before the action runs, unlike InvokeDismissClickListener.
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
