package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

object IntrinsicSizeLambda : Function2<Int, LayoutDirection, Int> {
    override fun invoke(
        p1: Int,
        p2: LayoutDirection
    ): Int {
        // Always uses the shared start alignment, whatever the caller's alignment is.
        return Alignment.Start.align(0, p1, p2)
    }
}
