/*
 * Click handler that disables the stored image view, dismisses the dialog, and posts a
 * DismissReenableRunnable that makes the view clickable again after 600 ms.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final View view;
    public final Dialog dialog;

    public DismissDialogClickListener(ImageView view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        dialog.dismiss();
        // Blocks repeated clicks for a short moment
        view.postDelayed(new DismissReenableRunnable(view), 600L);
    }
}
