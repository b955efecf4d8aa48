package app.call.ui

import android.graphics.drawable.Drawable
import app.callstate.CallState
import app.diagnostics.CallStateHolder

/**
 * The drawable is ignored. The result is always the current inCall value.
 */
object DrawableFilterAction:(Drawable)->CallState? {
    override fun invoke(drawable: Drawable)=CallStateHolder.instance.inCall.get()
}
