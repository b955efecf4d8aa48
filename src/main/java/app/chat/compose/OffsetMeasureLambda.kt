package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class OffsetMeasureLambda(
    val offsetSource: Alignment.Vertical
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(p1: IntSize, p2: LayoutDirection?): IntOffset {
        // Only the height is aligned, and p2 is unused. x stays 0.
        return IntOffset(0, offsetSource.align(0, p1.height))
    }
}
