/*
 * Disables the tapped text view, dismisses the dialog with no callback, and makes the view
 * clickable again 600 ms later to ignore repeat taps.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final View view;

    public DismissClickListener2(TextView textView, LayoutDirDialog dialog) {
        this.view = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        // This listener has no callback, so dismiss is the only effect of a tap.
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
