package app.view

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Posts the pending action once the view is detached, then unregisters itself.
 */
class DetachListener(
        val view: View,
        val pendingAction :Ref.ObjectRef<Runnable?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    /**
     * The listener removes itself after posting, so the action is posted on the first detach only.
     */
    override fun onViewDetachedFromWindow(v: View) {
        view.post(pendingAction.element)
        view.removeOnAttachStateChangeListener(this)
    }


}
