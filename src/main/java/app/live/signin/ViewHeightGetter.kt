/*
 * Returns a view's current height in pixels as a Float.
 */
package app.live.signin

import android.view.View

object ViewHeightGetter : Function1<View, Float> {
    override fun invoke(it: View): Float = it.height.toFloat()
}
