/*
 * Disables the tapped view, runs the confirm callback, dismisses the dialog, then makes the view
 * clickable again 600 ms later, so quick repeat taps are ignored.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class ActionDismissClickListener implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final Function0 onConfirm;
    public final View view;

    public ActionDismissClickListener(TextView textView, LayoutDirDialog dialog, Function0 onConfirm) {
        this.view = textView;
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        // The callback runs before dismiss, so the dialog has not yet been dismissed when it runs;
        // ConfirmDismissClickListener uses the opposite order.
        this.onConfirm.invoke();
        this.dialog.dismiss();
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View view3 = view2;
                view3.setClickable(true);
            }
        }, 600L);
    }
}
