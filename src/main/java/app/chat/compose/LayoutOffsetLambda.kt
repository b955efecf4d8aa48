package app.chat.compose

import app.alignment.Alignment
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.LayoutDirection

class LayoutOffsetLambda(
    val layoutSource: Alignment.Horizontal
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(p1: IntSize, p2: LayoutDirection?): IntOffset {
        val packedSize = p1.packedValue
        // Aligns the width from the high 32 bits using p2 and shifts the result back into the high
        // bits. y is always 0.
        return IntOffset((layoutSource.align(
            0,
            (packedSize shr 32).toInt(),
            p2
        ).toLong() shl 32) or (0L and 0xffffffffL))
    }
}
