/*
 * Turns raw touches on the view into PressScaleFeedback's scale animations and delayed press
 * messages, and decides whether a release counts as a tap.
 */
package app.live.anim2;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public final class PressScaleTouchListener implements View.OnTouchListener {
    public final PressScaleFeedback feedback;

    public PressScaleTouchListener(PressScaleFeedback feedback) {
        this.feedback = feedback;
    }

    /**
     * Only down, up and cancel return true, so other actions such as moves are not consumed.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        PressScaleFeedback feedback2 = this.feedback;
        boolean z = true;
        // Only down, up and cancel are handled; any other action returns false so the view's other
        // handling still sees it.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                ObjectAnimator objectAnimator = feedback2.shrinkAnimator;
                // The opposite animator is cancelled before starting the other one, so two
                // animators never drive the same scale properties at once.
                objectAnimator.cancel();
                ObjectAnimator objectAnimator2 = feedback2.restoreAnimator;
                objectAnimator2.start();
                PressScaleFeedback.FeedbackHandler feedbackHandler = feedback2.handler;
                feedbackHandler.removeMessages(1);
                feedbackHandler.removeMessages(2);
                // A quick tap, where up comes before message 1 fires, reports false once. After a
                // held press, pressed is true and no false is reported. A cancel never reports
                // false.
                if (event.getAction() == MotionEvent.ACTION_UP && !feedback2.pressed) {
                    feedback2.onPressChanged.invoke(Boolean.FALSE);
                }
                feedback2.pressed = false;
            } else {
                z = false;
            }
        } else {
            ObjectAnimator objectAnimator3 = feedback2.restoreAnimator;
            objectAnimator3.cancel();
            ObjectAnimator objectAnimator4 = feedback2.shrinkAnimator;
            objectAnimator4.start();
            feedback2.handler.sendEmptyMessageDelayed(1, feedback2.pressDelay);
        }
        return z;
    }
}
