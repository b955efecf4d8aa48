/*
 * Base click listener that forwards a click to onDebouncedClick only when more than debounceMillis
 * have passed since the last accepted click.
 */
package app.util3;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long debounceMillis;
    /**
     * Static, so the window is shared by every instance: a click accepted on one view blocks
     * clicks on any other listener for that listener's debounceMillis.
     */
    public static long lastClickTime = 0;

    public DebouncedClickListener(long debounceMillis) {
        this.debounceMillis = debounceMillis;
    }

    /**
     * Handle debounced click
     */
    protected abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) > debounceMillis) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }
}
