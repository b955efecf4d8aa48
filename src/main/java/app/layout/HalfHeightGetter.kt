/*
 * Function object giving half a view's height, rounded down.
 */
package app.layout

import android.view.View

object HalfHeightGetter : (View) -> Int {
    override fun invoke(view: View): Int {
        return view.height / 2
    }
}
