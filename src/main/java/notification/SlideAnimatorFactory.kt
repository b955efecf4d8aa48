/*
 * Creates an unstarted linear animator that moves the view from minus its measured height to its
 * visible offset over the view's animation duration. If the view has not been measured yet, the
 * animation starts from zero.
 */
package notification

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import app.util3.AppUtils
import com.normetra.app.live.internal.widget.NotificationInnerView

/**
 * 滑动动画 Animator 工厂
 */
class SlideAnimatorFactory(
    private val view: NotificationInnerView
) : () -> Any {
    override fun invoke(): Any {
        val animator = ObjectAnimator.ofFloat(
            view,
            AppUtils.unscramble("tlnsYtnaaori"),
            -view.measuredHeight.toFloat(),
            NotificationInnerView.visibleOffset(view)
        )
        animator.duration = view.animationDuration
        animator.interpolator = LinearInterpolator()
        return animator
    }
}
