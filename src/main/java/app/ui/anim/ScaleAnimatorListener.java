/*
 * Copies the animator's current Float value onto one of two views, chosen by type. Type 0 sets
 * edgeOffset on an EdgeTriggerRecyclerView and applies it; any other type sets the sc field of a
 * CaptureButton and redraws it. The animator must produce Float values and the view must match the
 * type, or the casts throw ClassCastException.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.view.View;

import com.normetra.app.live.lib_commons.widget.EdgeTriggerRecyclerView;
import com.luck.picture.lib.camera.view.CaptureButton;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ScaleAnimatorListener(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                EdgeTriggerRecyclerView recyclerView = (EdgeTriggerRecyclerView) this.view;
                int i = EdgeTriggerRecyclerView.STATIC_INIT;
                recyclerView.edgeOffset = (Float) valueAnimator.getAnimatedValue();
                // Assigning edgeOffset alone changes nothing visible; applyEdgeOffset is what
                // pushes the new value onto the view.
                recyclerView.applyEdgeOffset();
                return;
            default:
                CaptureButton button = (CaptureButton) this.view;
                int i2 = CaptureButton.zh;
                Object animatedValue = valueAnimator.getAnimatedValue();
                button.sc = (Float) animatedValue;
                // invalidate schedules a redraw so the button shows the new sc value on the next
                // frame.
                button.invalidate();
                return;
        }
    }
}
