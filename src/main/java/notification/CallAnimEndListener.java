/*
 * Animator listener that acts only when an animation ends. It logs, hides the layout's avatar
 * image if there is one and runs the layout's start callback if it is set. It then stamps the
 * layout's createdAt time with the current clock, which CallAnimClickListener later subtracts to
 * report elapsed time.
 */
package notification;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import app.util3.Logger2;

import com.normetra.app.live.internal.widget.CallAnimLayout;

import kotlin.jvm.functions.Function0;

public final class CallAnimEndListener implements Animator.AnimatorListener {
        public final CallAnimLayout layout;

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        public CallAnimEndListener(CallAnimLayout callAnimLayout) {
            this.layout = callAnimLayout;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Logger2.Logger.d(app.util3.AppUtils.unscramble("CnylLaaAtulmoi"), app.util3.AppUtils.unscramble("tlnaedlkanrn aoo attcrienSbmc Aitlsa"));
            ImageView view = this.layout.getAvatarImage();
            if (view != null) {
                // The avatar also stops taking layout space.
                view.setVisibility(View.GONE);
            }
            // The start callback is optional, and a null value is skipped.
            Function0 callback = this.layout.getOnStartCallback();
            if (callback != null) {
                callback.invoke();
            }

            // The stamp is taken after the callback has run, so the measured interval begins once
            // the avatar is hidden.
            this.layout.setCreatedAtMillis(System.currentTimeMillis());
        }
    }
