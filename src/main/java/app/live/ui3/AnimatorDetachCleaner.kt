/*
 * Stops a shared animator and any view property animation once the view leaves its window, then
 * unregisters itself so it runs only once.
 */
package app.live.ui3

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.internal.Ref

class AnimatorDetachCleaner(
    private val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        animatorRef.element?.cancel()
        animatorRef.element = null
        view.animate().cancel()
        view.removeOnAttachStateChangeListener(this)
    }
}
