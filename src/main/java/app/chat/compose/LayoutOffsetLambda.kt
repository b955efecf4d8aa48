package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class LayoutOffsetLambda(
    val layoutSource: Alignment.Horizontal
) : Function2<IntSize, LayoutDirection?, IntOffset> {
    override fun invoke(p1: IntSize, p2: LayoutDirection?): IntOffset {
        // Aligns a zero width within the width using p2. y is always 0.
        return IntOffset(layoutSource.align(0, p1.width, p2!!), 0)
    }
}
