/*
 * Layout modifier node that remeasures its one child with loosened constraints and places it
 * within the incoming bounds. Cross-axis bounds are kept, main-axis mins drop to 0, and
 * fillMainAxis opens the main-axis max to Infinity; a null orientation treats both axes as main.
 * The node takes the child's size clamped to the incoming constraints. offsetProvider, which must
 * be assigned before the first measure, decides where the child sits in the leftover space.
 */
package app.chat.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class FillLayoutNode : Modifier.Node(), LayoutModifierNode {

    var fillMainAxis: Boolean = false
    var orientation: PlayGameRewardFragment? = null
    lateinit var offsetProvider: (IntSize, LayoutDirection) -> IntOffset


    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {

        return measurable.measure(
            Constraints(
                minWidth = if (orientation == PlayGameRewardFragment.Vertical) constraints.minWidth else 0,
                maxWidth = if (orientation != PlayGameRewardFragment.Vertical && fillMainAxis)
                    Constraints.Infinity else constraints.maxWidth,
                minHeight = if (orientation == PlayGameRewardFragment.Horizontal) constraints.minHeight else 0,
                maxHeight = if (orientation == PlayGameRewardFragment.Horizontal || !fillMainAxis)
                    constraints.maxHeight else Constraints.Infinity
            )
        ).run {
            // Clamping keeps the node inside the incoming constraints even when the child outgrew
            // them. With max width 200 and a 300-wide child, the width is 200 and offsetProvider
            // receives a leftover of -100.
            val width = width.coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = height.coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(width, height, emptyMap()) {
                this@run.place(
                    offsetProvider(
                        IntSize(width - this@run.width, height - this@run.height),
                        layoutDirection
                    )
                )
            }
        }
    }



}
