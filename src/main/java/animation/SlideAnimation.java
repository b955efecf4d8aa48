/*
 * Horizontal slide style. The supplied function gives a distance for each view; entry starts that
 * far along X and slides to zero, and exit slides the same distance the opposite way.
 */
package animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.functions.Function1;

public final class SlideAnimation implements AnimationStyle {
    public final Function1<View, Float> translationProvider;

    public SlideAnimation(Function1<? super View, Float> function1) {
        this.translationProvider = (Function1) function1;
    }

    @Override
    public final ViewPropertyAnimator fadeIn(long j, View view) {
        // If the provider returns 200, entry animates translationX from 200 to 0.
        view.setTranslationX(translationProvider.invoke(view).floatValue());
        return view.animate().translationX(0.0f).setDuration(j).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final ViewPropertyAnimator fadeOut(long j, View view) {
        // The provider is called again at exit. With 200, the view moves to -200, starting from
        // its current position.
        return view.animate().translationX(-translationProvider.invoke(view).floatValue()).setDuration(j).setInterpolator(new AccelerateInterpolator());
    }
}
