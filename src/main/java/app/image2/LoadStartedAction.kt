/*
 * Reports a started load with the placeholder to resource only while target is running; otherwise
 * it does nothing.
 */
package app.image2

import android.graphics.drawable.Drawable
import dv3.kO
import request.h1_2

class LoadStartedAction(private val target: h1_2<*>, private val resource: kO<*>) : (Drawable?) -> Unit {

    override fun invoke(placeholder: Drawable?) {
        if (target.isRunning) {
            resource.onLoadStarted(placeholder)
        }
    }
}
