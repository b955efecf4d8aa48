/*
 * Dismisses the stored dialog on click, making the stored image view unclickable and re-enabling
 * it through ReenableClickRunnable 600 ms later so quick repeat taps are ignored.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;

public final class ViewDismissClickListener implements View.OnClickListener {
    public final View view;
    public final LayoutDirDialog dialog;

    public ViewDismissClickListener(ImageView imageView, LayoutDirDialog dialog) {
        this.view = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new ReenableClickRunnable(this.view), 600L);
    }
}
