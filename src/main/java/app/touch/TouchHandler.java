package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.ui.anim.SwipeScrollHelper;

/**
 * The touch listener of a SwipeScrollHelper's scroll view (kind 1): a downward drag with the scroll
 * view at its top goes to the pull-to-refresh layout; any other drag scrolls the content, with
 * refreshing switched off until the finger lifts.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SwipeScrollHelper helper = (SwipeScrollHelper) target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                helper.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean pullsDown = event.getY() > helper.lastY;
                helper.swipeRefreshLayout.setEnabled(pullsDown && helper.scrollView.getScrollY() == 0);
                helper.lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.swipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
        return false;
    }
}
