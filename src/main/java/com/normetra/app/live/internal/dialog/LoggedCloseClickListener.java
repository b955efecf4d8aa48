/*
 * Closes a dialog from its close image. The image is made unclickable, a popup event is reported,
 * and the dialog is dismissed. ReenableLoggedRunnable restores clickability 600 ms later.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.util3.AppUtils;

public final class LoggedCloseClickListener implements View.OnClickListener {
    public final View view;

    public LoggedCloseClickListener(ImageView imageView, LayoutDirDialog layoutDirDialog) {
        this.view = imageView;
        this.dialog = layoutDirDialog;
    }

    public final LayoutDirDialog dialog;

    @Override
    public final void onClick(View v) {
        View view = this.view;
        // Because the image is disabled first, a second tap within 600 ms neither reports nor
        // dismisses again.
        view.setClickable(false);
        EventReporter.reportPopupEvent(AppUtils.unscramble("clseo"));
        this.dialog.dismiss();
        view.postDelayed(new ReenableLoggedRunnable(view), 600L);
    }
}
