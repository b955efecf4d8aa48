/*
 * Adapts a no-argument callback into a click handler that ignores the view.
 */
package app.live.ui3

import android.view.View

class ClickCallbackAction(private val callback: () -> Unit) : (View) -> Unit {
    override fun invoke(unused: View) {
        callback()
    }
}
