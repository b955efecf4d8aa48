package app.dialog2;

import android.app.Dialog;
import android.view.View;

import app.base.LayoutDirDialog;

/**
 * Click callback that disables the source view, dismisses the parent dialog, and re-enables the view after 600 ms.
 */
public final class DelayedDismissClick implements View.OnClickListener {

    public final View view;
    public final Dialog dialog;

    public DelayedDismissClick(View source, LayoutDirDialog layoutDirDialog) {
        this.view = source;
        this.dialog = layoutDirDialog;
    }

    /**
     * Disabling first means a second tap within 600 ms does nothing. The delayed runnable restores
     * the view.
     */
    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new ReenableClickRunnable(this.view), 600L);
    }
}
