/*
 * Answers every invocation with whether CallStateHolder reports a call in progress, ignoring the
 * drawable.
 */
package app.call.ui

import android.graphics.drawable.Drawable
import app.diagnostics.CallStateHolder

object DrawableMapper : Function1<Drawable?, Boolean> {
    override fun invoke(p1: Drawable?): Boolean {
        return CallStateHolder.getInstance().inCall.get()
    }
}
