/*
 * A Runnable that sets a view's background either to a given color or to black at a given alpha,
 * chosen by the alpha value.
 */
package app.bridge5;

import android.graphics.Color;
import android.view.View;

public final class ViewBackgroundTask implements Runnable {
    public final int alpha;
    public final int color;
    public final View view;

    public ViewBackgroundTask(View view, int alpha, int color) {
        this.alpha = alpha;
        this.view = view;
        this.color = color;
    }

    @Override
    public final void run() {
        int i = this.alpha;
        View view = this.view;
        // -1 means an explicit color, anything else a black overlay with that alpha.
        if (i == -1) {
            view.setBackgroundColor(this.color);
        } else {
            // Example: alpha 128 gives a roughly half-transparent black, and color is ignored on
            // this path.
            view.setBackgroundColor(Color.argb(this.alpha, 0, 0, 0));
        }
    }
}
