/*
 * Gives a view press feedback. The view shrinks to 0.8 scale on touch, returns to full scale on
 * release, and reports presses through a callback. PressScaleTouchListener drives it: a down
 * starts the shrink and posts message 1 after pressDelay. If that message fires, FeedbackHandler
 * marks the press as held, reports true, and reposts message 2 every repeatDelay until an up or
 * cancel removes both messages. A release before any held press reports false instead.
 */
package app.live.anim2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.util3.AppUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PressScaleFeedback {
    /**
     * Set once a held press has been reported. The touch listener reads it on up to decide whether
     * to report a plain tap, then clears it.
     */
    public boolean pressed;
    public final ObjectAnimator restoreAnimator;
    public final ObjectAnimator shrinkAnimator;
    public final View view;
    public final Function1<Boolean, Unit> onPressChanged;
    /**
     * Both delays default to 500 ms and 300 ms in the constructor. They are read each time a
     * message is posted, so a change takes effect on the next post.
     */
    public long pressDelay;
    public long repeatDelay;
    public final FeedbackHandler handler;

    /** Reports long presses and keeps repeating them while the view stays pressed. */
    public static final class FeedbackHandler extends Handler {
        /**
         * A weak reference stops delayed messages queued on the main looper from keeping the
         * feedback object and its view alive. If the owner is collected, the messages are dropped.
         */
        public final WeakReference<PressScaleFeedback> ownerRef;

        public FeedbackHandler(PressScaleFeedback feedback) {
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(feedback);
        }

        @Override
        public final void handleMessage(Message message) {
            PressScaleFeedback feedback = this.ownerRef.get();
            if (feedback != null) {
                int i = message.what;
                Function1<Boolean, Unit> function1 = feedback.onPressChanged;
                // Messages 1 and 2 take identical paths: report true, then schedule the next
                // repeat. Any other what value is ignored.
                if (i != 1) {
                    if (i == 2) {
                        feedback.pressed = true;
                        function1.invoke(Boolean.TRUE);
                        feedback.handler.sendEmptyMessageDelayed(2, feedback.repeatDelay);
                    }
                } else {
                    feedback.pressed = true;
                    function1.invoke(Boolean.TRUE);
                    feedback.handler.sendEmptyMessageDelayed(2, feedback.repeatDelay);
                }
            }
        }
    }

    public PressScaleFeedback(View view2, Function1<Boolean, Unit> function1) {
        this.view = view2;
        this.onPressChanged = function1;
        this.pressDelay = 500;
        this.repeatDelay = 300;
        this.handler = new FeedbackHandler(this);
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view2, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(AppUtils.unscramble("sXclea"), 0.8f), PropertyValuesHolder.ofFloat(AppUtils.unscramble("sYclea"), 0.8f)});
        ofPropertyValuesHolder.setDuration(71);
        this.shrinkAnimator = ofPropertyValuesHolder;
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(view2, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(AppUtils.unscramble("sXclea"), 1.0f), PropertyValuesHolder.ofFloat(AppUtils.unscramble("sYclea"), 1.0f)});
        ofPropertyValuesHolder2.setDuration(71);
        this.restoreAnimator = ofPropertyValuesHolder2;
        // Setting this listener replaces any touch listener already on the view.
        view2.setOnTouchListener(new PressScaleTouchListener(this));
    }
}
