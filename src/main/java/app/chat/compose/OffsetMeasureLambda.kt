package app.chat.compose

import app.alignment.Alignment
import app.unit.IntOffset
import app.unit.IntSize
import app.unit.LayoutDirection

class OffsetMeasureLambda(
    val offsetSource: Alignment.Vertical
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(p1: IntSize, p2: LayoutDirection?): IntOffset {
        // Only the height in the low 32 bits is aligned, and p2 is unused. The mask keeps a
        // negative y from setting x's bits.
        val packedSize = p1.packedValue
        // x stays 0 in the high bits, the aligned y goes into the low bits
        val offset = 0xffffffffL and offsetSource.align(0, (packedSize and 0xffffffffL).toInt()).toLong() or (0L shl 32)
        return IntOffset(offset)
    }
}
