/*
 * Drawable predicate that ignores its argument and returns the current inCall flag.
 */
package app.call.ui

import android.graphics.drawable.Drawable
import app.diagnostics.CallStateHolder

object DrawableFilterAction:(Drawable)->Boolean {
    override fun invoke(drawable: Drawable)=CallStateHolder.instance.inCall.get()
}
