package app.chat.compose

import app.alignment.Alignment
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.LayoutDirection

class MeasureOffsetLambda(
    val layout: Alignment
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(
        p1: IntSize,
        p2: LayoutDirection?
    ): IntOffset {
        // Aligns a zero size within the whole packed size in one call, giving both x and y
        // together.
        return IntOffset(
            layout.align(
                0L,
                p1.packedValue,
                p2
            )
        )
    }
}
