/*
 * Turns a horizontal alignment into a function returning the offset of zero-width content within
 * width p1. p2 must be non-null, or the !! throws.
 */
package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

class IntrinsicLambda(
    source: BiasAlignment.Horizontal
) : Function2<Int, LayoutDirection?, Int> {
    val source: Alignment.Horizontal = source

    override fun invoke(
        p1: Int,
        p2: LayoutDirection?
    ): Int {
        return source.align(0, p1, p2!!)
    }
}
