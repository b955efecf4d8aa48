/*
 * Tracks which finger drives a gesture while several are down, and lets TouchHandler read
 * coordinates at that finger's index. onTouchEvent first updates the active pointer id from the
 * action. It then turns that id into an index for the current event and finally hands the event to
 * the base class, which reads positions through the overridden getPointerX and getPointerY.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * <h2>支持多点触摸手势识别</h2>
 */
public class MultiPointerTouchHandler extends TouchHandler {
    /**
     * INVALID_POINTER_ID (-1) means no finger is down.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public MultiPointerTouchHandler(Context context) {
        super(context);
    }

    @Override
    public final float getPointerX(MotionEvent ev) {
        // If reading at the stored index throws, for example when the index is -1 or past the last
        // pointer, the first pointer's coordinate is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public final float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        int pointerIndex;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the active finger lifts, a remaining finger takes over: index 1 if the
                // lifted finger was at index 0, otherwise index 0. Moving lastX and lastY to that
                // finger keeps the next move from producing a jump.
                pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
            }
            break;
        }
        // With no active pointer, id 0 is looked up instead. findPointerIndex returns -1 when the
        // id is not in this event, and the getters then fall back to the first pointer.
        pointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        activePointerIndex = pointerIndex;
        super.onTouchEvent(event);
    }
}
