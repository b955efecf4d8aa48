/*
 * Fills the whole draw area with a three-stop linear gradient whose outer stops match; with no
 * offsets given, it runs from top-left to bottom-right.
 */
package app.live.ui2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object GradientStyleBuilder : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(
            brush = Brush.linearGradient(
                listOf(
                    Color(16777215),
                    Color(2365587455L),
                    Color(16777215)
                )
            )
        )
    }
}
