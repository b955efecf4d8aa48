package app.chat.compose

import app.alignment.Alignment
import app.unit.LayoutDirection

object IntrinsicSizeLambda : Function2<Int, LayoutDirection?, Int> {
    override fun invoke(
        p1: Int,
        p2: LayoutDirection?
    ): Int {
        // Always uses the shared Alignment.Companion.horizontal, whatever the caller's alignment
        // is.
        return Alignment.Companion.horizontal.align(0, p1, p2)
    }
}
