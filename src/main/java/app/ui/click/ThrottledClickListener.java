/*
 * Base click listener that filters clicks by time and passes the accepted ones to the subclass's
 * onViewClick. The first click is always accepted because lastClickTime starts at 0.
 */
package app.ui.click;

import android.view.View;

/** 防止快速点击 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public long lastClickTime;

    /** 两次点击间隔超过500毫秒才运行 */
    @Override
    public final void onClick(View view) {
        long time = System.currentTimeMillis();
        long elapsed = time - this.lastClickTime;
        if (elapsed > 500L) {
            // The time is updated only for accepted clicks, so fast repeated taps cannot keep
            // pushing back the next accepted one.
            this.lastClickTime = time;
            onViewClick(view);
        }
    }

    public abstract void onViewClick(View view);
}
