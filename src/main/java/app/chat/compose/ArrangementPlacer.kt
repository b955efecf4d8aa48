/*
 * Builds a placement lambda that puts the child at 0 on one axis and, on the other, at offset or,
 * when spacing is NaN, at width (or layoutDirection) minus height minus the child's size.
 */
package app.chat.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable

internal fun ArrangementPlacer(
    arrangement: AlignmentLine,
    spacing: Float,
    offset: Int,
    width: Int,
    height: Int,
    placeable: Placeable,
    layoutDirection: Int
): (Placeable.PlacementScope) -> Unit = {

    val horizontal = arrangement is HorizontalAlignmentLine

    val x = if (horizontal) 0
    else {
        // A non-NaN spacing only selects offset here; its value is not otherwise used.
        if (!spacing.isNaN()) {
            offset
        } else {
            width - height - placeable.width
        }
    }
    val y = if (!horizontal) 0
    else {
        if (spacing.isNaN()) {
            layoutDirection - height - placeable.height
        } else {
            offset
        }

    }


    with(it) { placeable.place(x, y) }

}
