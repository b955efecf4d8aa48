/*
 * Tracks a single gesture with downX as its only state. Each press records the raw x, and the
 * release is compared against the latest press. A qualifying leftward swipe cancels the fragment's
 * idleTimerJob before starting the translation animation, so the job cannot act during the slide.
 */
package app.live.ui5;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

// On a left swipe of more than 130 px, cancels the idle timer and slides the target view to targetX.
public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public float downX;
    public final LiveRoomChatFragment fragment;
    public final View targetView;
    public final float targetX;
    public SwipeDismissTouchListener(LiveRoomChatFragment fragment, View targetView, float targetX) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.targetX = targetX;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning true on the press keeps the
            // rest of the gesture coming to this listener.
            case 0:
                downX = event.getRawX();
                return true;
            case 1:
                float delta = event.getRawX() - downX;
                // Example: press at 400 and release at 250 gives -150, which qualifies. Release at
                // 300 gives -100, and a rightward swipe or exactly -130 also returns false without
                // animating.
                if (delta >= -130.0f) {
                    return false;
                }
                Job job = fragment.idleTimerJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                ViewPropertyAnimator animator = targetView.animate();
                animator.translationX(targetX).setDuration(300L).start();
                return true;
            // Moves and every other action are consumed without effect.
            default:
                return true;
        }
    }
}
