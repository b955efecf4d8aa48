/*
 * Click handler that runs a given action and ignores further taps on the stored view for 600 ms.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ThrottledClickListener2 implements View.OnClickListener {
    public final View view;

    public final Function0 action;

    public ThrottledClickListener2(TextView textView, Function0 function0) {
        this.view = textView;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        // Disabled before the action runs, so a tap during it is dropped. The delayed post
        // re-enables the view 600 ms later, regardless of what the action did.
        view2.setClickable(false);
        this.action.invoke();
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
