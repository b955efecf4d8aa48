/*
 * Drives a SwipeRefreshLayout's animation progress from 1 down to 0 as the animation runs; at
 * interpolated time 0.25 the layout receives 0.75.
 */
package swiperefresh.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {

    public final SwipeRefreshLayout swipeLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        swipeLayout.setAnimationProgress(1 - interpolatedTime);
    }
}
