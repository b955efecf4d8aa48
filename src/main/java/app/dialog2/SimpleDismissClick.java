package app.dialog2;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

/**
 * Simpler dismiss click callback — captured view + parent dialog — disables the view, dismisses the dialog, and re-enables the view after 600 ms.
 */
public final class SimpleDismissClick implements View.OnClickListener {

    public final View view;
    public final LayoutDirDialog dialog;

    public SimpleDismissClick(TextView source, LayoutDirDialog layoutDirDialog) {
        this.view = source;
        this.dialog = layoutDirDialog;
    }

    /**
     * Disabling before dismiss means a repeat tap within 600 ms does nothing.
     */
    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new SimpleDismissReenableRunnable(this.view), 600L);
    }
}
