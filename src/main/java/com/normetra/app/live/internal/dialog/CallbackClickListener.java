/*
 * Click handler that disables the stored view, passes an unscrambled action string to the
 * callback, and then posts a CallbackReenableRunnable that makes the view clickable again 600 ms
 * later.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import app.util3.AppUtils;

public final class CallbackClickListener implements View.OnClickListener {
    public final View view;
    public final Function1 callback;

    /**
     * The view that was clicked and the stored view can differ; only the stored view is disabled
     * and re-enabled.
     */
    public CallbackClickListener(TextView view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        String action = AppUtils.unscramble("watasphp");
        callback.invoke(action);
        // Blocks repeated clicks for a short moment
        view.postDelayed(new CallbackReenableRunnable(view), 600L);
    }
}
