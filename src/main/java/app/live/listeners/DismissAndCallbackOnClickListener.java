/*
 * Click handler for a dialog button. It disables the button, runs the callback, dismisses the
 * dialog if it is still showing, and re-enables the button after 600 ms, so taps within that
 * window are ignored.
 */
package app.live.listeners;

import android.view.View;
import android.widget.TextView;


import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class DismissAndCallbackOnClickListener implements View.OnClickListener {
    public final View view;
    public final Function0 callback;
    public final LayoutDirDialog dialog;

    public DismissAndCallbackOnClickListener(TextView view, LayoutDirDialog dialog, Function0 callback) {
        this.view = view;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.view.setClickable(false);
        callback.invoke();
        // The callback runs first, so it still sees an open dialog, and this check avoids a second
        // dismiss if the callback already closed it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        view.postDelayed(() -> this.view.setClickable(true), 600L);
    }
}
