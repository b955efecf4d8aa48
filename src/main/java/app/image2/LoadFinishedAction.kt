/*
 * Routes the placeholder by target.ct(). When it returns false, resource gets a load failure; when
 * it returns true, resource gets a cleared load.
 */
package app.image2

import android.graphics.drawable.Drawable
import dv3.kO
import request.h1_2

class LoadFinishedAction(private val target: h1_2<*>, private val resource: kO<*>) : (Drawable?) -> Unit {

    override fun invoke(placeholder: Drawable?) {
        if (!target.ct()) {
            resource.onLoadFailed(placeholder)
        } else {
            resource.onLoadCleared(placeholder)
        }
    }
}
