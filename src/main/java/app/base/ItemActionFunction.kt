/*
 * Adapts an ItemClickHandler to (View, Int) -> Boolean. The handler runs only for non-negative
 * positions; the result reports whether it ran, and the handler's own return value is ignored.
 */
package app.base

import android.view.View
import app.debug.ItemClickHandler

class ItemActionFunction(handler: ItemClickHandler): Function2<View, Int, Boolean> {

    val action: (View, Int) -> Boolean = handler

    override fun invoke(view: View, intValue: Int): Boolean {
        if (intValue >= 0) {
            action.invoke(view, intValue)
            return true
        }
        return false

    }
}
