/*
 * Click handler that dismisses a dialog only while it is showing. It disables the clicked view
 * first and re-enables it 600 ms later, so repeated taps in that window do nothing.
 */
package app.live.listeners;

import android.view.View;

import app.base.LayoutDirDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final View view;

    public DismissOnClickListener(View view, LayoutDirDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.view.setClickable(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        view.postDelayed(() -> this.view.setClickable(true), 600L);
    }
}
