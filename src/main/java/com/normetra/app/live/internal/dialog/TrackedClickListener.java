/*
 * Click handler that passes a fixed string label to a one-argument callback and blocks taps on the
 * stored view for 600 ms.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.util3.AppUtils;
import kotlin.jvm.functions.Function1;

public final class TrackedClickListener implements View.OnClickListener {
    public final Function1 callback;

    public final View view;

    public TrackedClickListener(TextView textView, Function1 function1) {
        this.view = textView;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        String unscramble = AppUtils.unscramble("trelgmea");
        // The label is the same on every click, and the callback's return value is ignored.
        this.callback.invoke(unscramble);
        // The delayed runnable re-enables the stored view 600 ms after the click.
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
