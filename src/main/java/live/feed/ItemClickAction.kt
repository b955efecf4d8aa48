/*
 * Adapts a no-argument callback into a View click handler that ignores the clicked view and runs
 * the callback.
 */
package live.feed

import android.view.View

class ItemClickAction(private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action.invoke()
    }
}
