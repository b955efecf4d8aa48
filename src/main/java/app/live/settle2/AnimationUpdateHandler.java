/*
 * Routes each animator frame to one of three targets chosen by the constructor's kind. Kind 0
 * drives a SettleFragment countdown label, kind 1 starts a lazily built AnimatorSet held by an
 * anim.Holder, and every other kind writes to a MatchFragment subtitle. The payload is cast to the
 * type its kind expects, so a mismatched pair throws ClassCastException on the first frame.
 */
package app.live.settle2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.widget.TextView;

import app.live.match2.MatchFragment;
import app.ui2.ViewHelper;

import app.util3.AppUtils;

// One update listener shared by three animators; `kind` selects the one in use.
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Only 0 and 1 have their own cases; every other value, negative values included, goes to the
     * MatchFragment case.
     */
    public final int kind;
    public final Object payload;

    public AnimationUpdateHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                // SettleFragment countdown tick.
                SettleFragment settle = (SettleFragment) payload;
                // This cast requires the animator to produce Integer values; a float animator
                // would throw here.
                int value = (Integer) animator.getAnimatedValue();
                TextView countdownText = settle.countdownText;
                if (countdownText == null) {
                    countdownText = null;
                }
                // The label shows the number with a suffix, so a value of 5 shows "5s".
                countdownText.setText(value + "s");
                // The test is <= rather than ==, so a final frame that lands below zero still
                // hides the label before the close action runs.
                if (value <= 0) {
                    TextView countdownText2 = settle.countdownText;
                    if (countdownText2 == null) {
                        countdownText2 = null;
                    }
                    ViewHelper.hide(countdownText2);
                    settle.handleCloseAction(AppUtils.unscramble("abtkcu_ao"));
                }
                return;
            }
            case 1: {
                // Starts the animator set once the value passes 30 after a restart near 0.
                anim.Holder holder = (anim.Holder) payload;
                int value = ((Integer) animator.getAnimatedValue()).intValue();
                // The armed flag is set at the start of each cycle, when the value is back at 0 or
                // 1. For example, frames 0, 12 and 31 arm the holder at 0 and start the set at 31.
                if (value == 0 || value == 1) {
                    holder.armed = true;
                }
                if (value > 30 && holder.armed) {
                    AnimatorSet set = (AnimatorSet) holder.animatorLazy.getValue();
                    set.start();
                    // Disarming makes the set start once per cycle: later frames above 30 do
                    // nothing until the value drops back to 0 or 1.
                    holder.armed = false;
                }
                return;
            }
            default: {
                // Shows the animated value in MatchFragment's subtitle.
                MatchFragment match = (MatchFragment) payload;
                // toString accepts any value type, so this case does not need Integer values.
                CharSequence text = animator.getAnimatedValue().toString();
                TextView subtitle = match.tvSubtitle;
                if (subtitle == null) {
                    subtitle = null;
                }
                subtitle.setText(text);
                return;
            }
        }
    }
}
