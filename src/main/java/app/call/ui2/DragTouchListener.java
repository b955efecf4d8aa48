/*
 * Lets the user drag a view around the screen, and treats a press that barely moves as a tap. All
 * drag state lives in fields of the shared VideoCallView. ACTION_DOWN records the start point and
 * the finger's offset from the local container. ACTION_MOVE repositions the view through moveLocal
 * once the slop is passed, and ACTION_UP calls switchPreview for small movements.
 */
package app.call.ui2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.ScreenMetrics;

public
final class DragTouchListener implements View.OnTouchListener {

    public final VideoCallView dragger;
    public DragTouchListener(VideoCallView b) {
        this.dragger     = b;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int rawX = (int) motionEvent.getRawX();
        final int rawY = (int) motionEvent.getRawY();
        switch (                   motionEvent.getAction())
        {
            // Remember where the touch started and its offset from the local preview
            case MotionEvent.ACTION_DOWN: {
            // The start point is stored in pendingRetries and videoState, and both the UP and MOVE
            // cases measure distance from it.
            dragger.pendingRetries = rawX;
            dragger.videoState   = rawY;
            final int[] localViewPos = new int[2];
            // With no localContainer the position stays {0,0}, so the offsets equal the raw
            // coordinates.
            if (dragger.localContainer != null)
                dragger.localContainer.getLocationOnScreen(localViewPos);
            dragger.maxFaceCount   = rawX - localViewPos[0];
            dragger.lastFaceCount   = rawY - localViewPos[1];
                break;
        }
            // A release that barely moved counts as a tap
            case MotionEvent.ACTION_UP:
                // Distance is the larger of the two axis deltas. A release 3 px right and 4 px
                // down (max 4) is a tap, but one 6 px away on either axis is not.
                if (Math.max(Math.abs(dragger.pendingRetries - rawX),
                        Math.abs(dragger.videoState - rawY)) <=  5
                    && dragger.isTransitioning.get())
                    if (dragger.viewModel != null) dragger.viewModel.switchPreview();
                break;
            // Drag once the movement reaches the touch slop
            case MotionEvent.ACTION_MOVE:
                    // Uses the same distance measure as the tap test, compared against
                    // maxTouchSlop; movement below it leaves the view where it is.
                    if(Math.max(Math.abs(dragger.pendingRetries - rawX),
                                     Math.abs(dragger.videoState - rawY)) >= dragger.maxTouchSlop)
                        moveLocal(view, rawX, rawY);
                    break;
        }
        // Every event is consumed, including ones no case handles.
        return true;
    }

    // Moves the view via its right and top margins, keeping it inside the screen padding
    private void moveLocal(View view, int rawX, int rawY) {

        if (dragger.previewBounds == null)
            dragger.previewBounds = new Rect(
                    ScreenMetrics.dpToPx(10.0F),
                    ScreenMetrics.dpToPx(20.0F),
                    ScreenMetrics.dpToPx(10.0F),
                    ScreenMetrics.dpToPx(70.0F));
        int x = rawX - dragger.maxFaceCount;
        int y = rawY - dragger.lastFaceCount;
        // The horizontal position is written as a right margin, so each branch yields a distance
        // from the right screen edge. A view pushed past the left padding gets the margin
        // screenWidth - left - right - width.
        if (x <= dragger.previewBounds.left)
            x = ScreenMetrics.screenWidth - dragger.previewBounds.left -
                    dragger.previewBounds.right - view.getWidth();
        else {
            if (x + view.getWidth() >= ScreenMetrics.screenWidth - dragger.previewBounds.right)
                x = dragger.previewBounds.right;
            else
                x = ScreenMetrics.screenWidth - (rawX - dragger.maxFaceCount + view.getWidth());
        }
        // The vertical clamp keeps the top edge between previewBounds.top and screenHeight -
        // height - bottom.
        if (y <=  dragger.previewBounds.top)
            y = dragger.previewBounds.top;
        else {
            if (y + view.getHeight() >= ScreenMetrics.screenHeight -
                                                         dragger.previewBounds.bottom)
                y = ScreenMetrics.screenHeight - view.getHeight() -
                                             dragger.previewBounds.bottom;
            else
                y = rawY - dragger.lastFaceCount;
        }
        // The cast requires the view to sit in a ConstraintLayout; other layout params throw
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
    }
}
