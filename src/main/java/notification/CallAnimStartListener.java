/*
 * Animator listener whose end handler logs and makes the layout's wave image fully transparent if
 * it exists. It then invokes the callback given to the constructor and only afterwards marks the
 * layout's animation as active. CallAnimClickListener checks that flag before it runs the end
 * callback.
 */
package notification;

import android.animation.Animator;
import android.view.View;

import app.util3.Logger2;

import com.normetra.app.live.internal.widget.CallAnimLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

    public final class CallAnimStartListener implements Animator.AnimatorListener {
        public final Function0<Unit> callback;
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

        public CallAnimStartListener(CallAnimLayout callAnimLayout, Function0<Unit> function0) {
            this.layout = callAnimLayout;
            this.callback = function0;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Logger2.Logger.d(app.util3.AppUtils.unscramble("CnylLaaAtulmoi"), app.util3.AppUtils.unscramble("att  nrnlieak bolSccdaaem"));
            View view = this.layout.getWaveImage();
            if (view != null) {
                view.setAlpha(0.0f);
            }
            // This callback is not null-checked, unlike the layout's own callbacks, so the
            // constructor needs a non-null function.
            this.callback.invoke();
            this.layout.setAnimationActive(true);
        }
    }
