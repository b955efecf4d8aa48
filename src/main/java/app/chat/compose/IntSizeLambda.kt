/*
 * Turns a vertical alignment into a function of available height, ignoring the layout direction,
 * that returns the offset of zero-height content within that height.
 */
package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

class IntSizeLambda(
    source: BiasAlignment.Vertical
) : Function2<Int, LayoutDirection?, Int> {
    val source: Alignment.Vertical = source

    override fun invoke(
        p1: Int,
        p2: LayoutDirection?
    ): Int {
        return source.align(0, p1)
    }
}
