/*
 * Observer for a message on RegisterActivity: when a value arrives it closes the loading dialog
 * and shows the message as a short toast.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;

public final class DismissDialogObserver implements Observer {
    public final RegisterActivity activity;

    public DismissDialogObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // The observed value must be a String; any other type throws ClassCastException.
        String msg = (String) t;
        activity.loadingDialogLazy.getValue().dismiss();
        ToastUtils.showShort(msg);
    }
}
