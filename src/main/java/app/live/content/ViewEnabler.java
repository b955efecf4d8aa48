/*
 * Makes a view clickable again; ClickDebounceListener posts it 600 ms after disabling the view.
 */
package app.live.content;

import android.view.View;

public final class ViewEnabler implements Runnable {
    public final View view;

    public ViewEnabler(View view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
