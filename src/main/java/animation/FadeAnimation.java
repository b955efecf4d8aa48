/*
 * Vertical fade style. Entry starts a third of the view's height lower and transparent, then rises
 * to rest while becoming opaque; exit reverses this. Both use an accelerating curve.
 */
package animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

public final class FadeAnimation implements AnimationStyle {

    @Override
    public final ViewPropertyAnimator fadeIn(long duration, View initialState) {
        // For a view 300 px high, entry starts 100 px below rest. A view with height 0 only fades.
        initialState.setTranslationY((float) initialState.getHeight() / 3.0F);
        initialState.setAlpha(0f);
        return initialState.animate().translationY(0.0F).alpha(1.0F).setDuration(duration).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public final ViewPropertyAnimator fadeOut(long duration, View bitmapWrapper) {
        // Exit sets no start values, so it begins from the view's current translation and alpha.
        return bitmapWrapper.animate().translationY((float) bitmapWrapper.getHeight() / 3.0F).alpha(0f).setDuration(duration).setInterpolator(new AccelerateInterpolator());
    }
}
