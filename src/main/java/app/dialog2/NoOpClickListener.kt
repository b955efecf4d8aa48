/*
 * Stateless click handler that ignores every click; one shared instance serves all uses.
 */
package app.dialog2

import android.view.View

internal object NoOpClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        // Do nothing
    }
}
