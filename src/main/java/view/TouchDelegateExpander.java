package view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

/**
 * Grows the hit rectangle of {@code target} by {@code padding} on every side and installs it on
 * {@code parent} as a touch delegate that forwards to {@code delegateView}.
 */
public final class TouchDelegateExpander implements Runnable {
    /**
     * Its hit rectangle is in parent coordinates, so run this after layout, when that rectangle is
     * final.
     */
    public final View target;
    public final int padding;
    public final View parent;
    public final View delegateView;
    public TouchDelegateExpander(ImageView target, int padding, View parent, ImageView delegateView) {
        this.target = target;
        this.padding = padding;
        this.parent = parent;
        this.delegateView = delegateView;
    }

    @Override
    public final void run() {
        Rect bounds = new Rect();
        target.getHitRect(bounds);

        // With padding 10, a hit rectangle (0,0,40,40) becomes (-10,-10,50,50).
        bounds.left -= padding;
        bounds.top -= padding;
        bounds.right += padding;
        bounds.bottom += padding;

        TouchDelegate touchDelegate = new TouchDelegate(bounds, delegateView);
        // Replaces any touch delegate already set on the parent.
        parent.setTouchDelegate(touchDelegate);
    }
}
