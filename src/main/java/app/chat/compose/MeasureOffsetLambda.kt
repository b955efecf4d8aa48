/*
 * Turns an alignment into a function giving the offset of a zero-size item inside p1; for example,
 * Center in 100x40 yields (50, 20). p2 must be non-null.
 */
package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class MeasureOffsetLambda(
    val layout: Alignment
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(
        p1: IntSize,
        p2: LayoutDirection?
    ): IntOffset {
        return layout.align(IntSize.Zero, p1, p2!!)
    }
}
