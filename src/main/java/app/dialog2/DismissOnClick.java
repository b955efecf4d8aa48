package app.dialog2;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

/**
 * Click callback that disables the source view, dismisses the parent dialog, and re-enables the view after 600 ms.
 */
public final class DismissOnClick implements View.OnClickListener {

    public final View view;
    public final LayoutDirDialog dialog;

    public DismissOnClick(TextView source, LayoutDirDialog layoutDirDialog) {
        this.view = source;
        this.dialog = layoutDirDialog;
    }

    /**
     * Disabling before dismiss stops a fast second tap from dismissing again. The view is
     * re-enabled after 600 ms.
     */
    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new DismissReenableRunnable(this.view), 600L);
    }
}
