/*
 * Passes the placeholder to resource's onLoadFailed only when target.ct() returns false; otherwise
 * it does nothing.
 */
package app.image2

import android.graphics.drawable.Drawable
import dv3.kO
import request.h1_2

class LoadFailedAction(private val target: h1_2<*>, private val resource: kO<*>) : (Drawable?) -> Unit {
    override fun invoke(placeholder: Drawable?) {
        if (!target.ct()) {
            resource.onLoadFailed(placeholder)
        }
    }
}
