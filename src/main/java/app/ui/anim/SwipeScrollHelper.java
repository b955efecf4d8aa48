/*
 * Links a NestedScrollView to a SwipeRefreshLayout by giving the scroll view a TouchHandler in
 * mode 1 that holds this helper. Creating it replaces any touch listener already set on the scroll
 * view.
 */
package app.ui.anim;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.touch.TouchHandler;

public final class SwipeScrollHelper {
    /**
     * The only field that can change after construction. It is public and is not written in this
     * class.
     */
    public float lastY;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeScrollHelper(SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = nestedScrollView;
        nestedScrollView.setOnTouchListener(new TouchHandler(this, 1));
    }
}
