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
     * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Only these return true, so
     * other actions such as moves are not consumed.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        PressScaleFeedback feedback2 = this.feedback;
        boolean z = true;
        if (event.getAction() != 0) {
            if (event.getAction() == 1 || event.getAction() == 3) {
                ObjectAnimator objectAnimator = feedback2.shrinkAnimator;
                objectAnimator.cancel();
                ObjectAnimator objectAnimator2 = feedback2.restoreAnimator;
                objectAnimator2.start();
                PressScaleFeedback.FeedbackHandler feedbackHandler = feedback2.handler;
                // Pending long-press and repeat messages are dropped so that no TRUE callback
                // fires after release.
                feedbackHandler.removeMessages(1);
                feedbackHandler.removeMessages(2);
                // Only a short tap reports FALSE. Cancel, or a release after a long press has
                // fired, reports nothing.
                if (event.getAction() == 1 && !feedback2.pressed) {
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
