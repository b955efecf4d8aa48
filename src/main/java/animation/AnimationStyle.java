package animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Animates both the entry and exit of a transition.
 */
public interface AnimationStyle {
    ViewPropertyAnimator fadeIn(long j, View view);
    ViewPropertyAnimator fadeOut(long j, View view);

    public static final class Companion {

        /**
         * FadeAnimation holds no state, so one shared instance serves every caller.
         */
        public static final FadeAnimation DEFAULT = new FadeAnimation();
    }
}
