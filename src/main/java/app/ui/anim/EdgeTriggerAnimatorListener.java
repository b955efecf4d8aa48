package app.ui.anim;

import android.animation.ValueAnimator;

import app.device.ParcelListReader;

import com.normetra.app.live.lib_commons.widget.EdgeTriggerRecyclerView;

/**
 * Updates the edge trigger ripple on every animation frame. From the animator's fraction it sets
 * the ripple radius, the ripple scale and the paint alpha on the EdgeTriggerRecyclerView, then
 * redraws it.
 */
public final class EdgeTriggerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Set once at construction and passed to every radius lerp call below.
     */
    public final float actionStartScale;
    /**
     * Set once at construction and passed to every scale lerp call below.
     */
    public final float actionTargetScale;
    public final EdgeTriggerRecyclerView view;

    public EdgeTriggerAnimatorListener(EdgeTriggerRecyclerView view, float f, float f2) {
        this.view = view;
        this.actionStartScale = f;
        this.actionTargetScale = f2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = EdgeTriggerRecyclerView.STATIC_INIT;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        EdgeTriggerRecyclerView edgeTriggerRecyclerView = this.view;
        // The radius is derived from three times the view's current baseRadius, so a later change
        // to baseRadius affects the following frames.
        edgeTriggerRecyclerView.rippleRadius = ParcelListReader.lerp(edgeTriggerRecyclerView.baseRadius * 3.0f, this.actionStartScale, animatedFraction, this.actionStartScale);
        EdgeTriggerRecyclerView edgeTriggerRecyclerView2 = this.view;
        edgeTriggerRecyclerView2.rippleScale = ParcelListReader.lerp(1.8f, this.actionTargetScale, animatedFraction, this.actionTargetScale);
        // Alpha fades linearly from 180 at fraction 0 to 0 at fraction 1. For example, fraction
        // 0.25 gives (1 - 0.25) * 180 = 135.
        this.view.ripplePaint.setAlpha((int) ((1 - animatedFraction) * 180));
        // invalidate schedules a redraw so the new radius, scale and alpha appear on the next
        // frame.
        this.view.invalidate();
    }
}
