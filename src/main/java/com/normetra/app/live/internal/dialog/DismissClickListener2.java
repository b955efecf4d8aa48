/*
 * Click handler that closes a DailyTaskDialog and makes the stored view unclickable for 600 ms, so
 * repeated taps are dropped.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

public final class DismissClickListener2 implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View view;

    public DismissClickListener2(ImageView imageView, DailyTaskDialog dailyTaskDialog) {
        this.view = imageView;
        this.dialog = dailyTaskDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        // The stored view is disabled, not the clicked one. A delayed post on that same view
        // restores clickability, so a second tap within 600 ms is ignored.
        view2.setClickable(false);
        this.dialog.dismiss();
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
