/*
 * Click handler that runs the target's optional callback, then flips its expanded flag.
 */
package dialog2

import android.view.View

internal class ExpandToggleAction(private val target: ExpandableItem) : Function1<View, Unit> {
    override fun invoke(v: View) {
        target.apply {
            if (callback != null) {
                callback?.invoke()
            }
            expanded = !expanded
        }
    }
}
