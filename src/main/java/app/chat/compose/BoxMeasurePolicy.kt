/*
 * Measures and places the children of a box-like layout: each child is sized within the incoming
 * constraints, and the box takes the largest child size but never less than the minimum. A child
 * counts as matchParentSize only when its parent data is a ContactResult with that flag set. Such
 * children are measured after the rest, at the size the others produce, so they fill the box
 * without growing it. Placement goes through placeInBox with the policy's alignment and the layout
 * direction. A single child takes a shorter path, and no children yield an empty box at the
 * minimum size.
 */
package app.chat.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measure = this
        if (measurables.isEmpty()) {
            val wrapContentWidth = constraints.minWidth
            val wrapContentHeight = constraints.minHeight
            return measure.layout(wrapContentWidth, wrapContentHeight, emptyMap()) {}
        }

        // With propagateMinConstraints false, children get a minimum of zero and may be smaller
        // than the box. With it true, they must be at least the box's minimum.
        val contentConstraints = when {
            propagateMinConstraints -> constraints
            else -> constraints.copy(minWidth = 0, minHeight = 0)
        }

        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? ContactResult
            val matchParentSize = boxChildData?.matchParentSize == true

            val wrapContentWidth: Int
            val wrapContentHeight: Int
            val placeable: Placeable
            // A lone matchParentSize child has no siblings to take a size from, so it is fixed at
            // the incoming minimum. Under constraints with a minimum of 0, it is measured at 0x0.
            if (matchParentSize) {
                wrapContentWidth = constraints.minWidth
                wrapContentHeight = constraints.minHeight
                placeable = measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight))
            } else {

                placeable = measurable.measure(contentConstraints)
                wrapContentWidth = maxOf(constraints.minWidth, placeable.width)
                wrapContentHeight = maxOf(constraints.minHeight, placeable.height)
            }

            return measure.layout(wrapContentWidth, wrapContentHeight, emptyMap()) {
                placeInBox(
                    this,
                    placeable,
                    measurable,
                    measure.layoutDirection,
                    wrapContentWidth,
                    wrapContentHeight,
                    alignment
                )
            }
        }

        val placeables =
            arrayOfNulls<Placeable>(measurables.size)
        var hasMatchParentSizeChildren = false
        var wrapContentWidth = constraints.minWidth
        var wrapContentHeight = constraints.minHeight

        // Example: loose constraints up to 400x800 and children of 100x50 and 200x30 give a box of
        // 200x50.
        measurables.forEachIndexed { index, measurable ->
            val boxChildData = measurable.parentData as? ContactResult
            val matchParentSize = boxChildData?.matchParentSize == true
            if (matchParentSize) {
                hasMatchParentSizeChildren = true
            } else {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                wrapContentWidth = maxOf(wrapContentWidth, placeable.width)
                wrapContentHeight = maxOf(
                    wrapContentHeight,
                    placeable.height
                )
            }
        }

        // Only now is the box size known, so matchParentSize children are measured against it; in
        // the example above each is fixed at exactly 200x50. A dimension that reached
        // Int.MAX_VALUE (infinite) cannot serve as a minimum, so that minimum falls back to 0.
        if (hasMatchParentSizeChildren) {
            val matchParentSizeConstraints = Constraints(
                when {
                    wrapContentWidth != Int.Companion.MAX_VALUE -> wrapContentWidth
                    else -> 0
                },
                wrapContentWidth,
                when {
                    wrapContentHeight != Int.Companion.MAX_VALUE -> wrapContentHeight
                    else -> 0
                },
                wrapContentHeight
            )
            measurables.forEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData as? ContactResult
                val matchParentSize = boxChildData?.matchParentSize == true
                if (matchParentSize) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }
        return measure.layout(
            wrapContentWidth,
            wrapContentHeight,
            emptyMap()
        ) {
            // Every slot is filled by now: other children in the first pass, and matchParentSize
            // children in the second, which runs whenever any exist.
            placeables.forEachIndexed { index, placeable ->
                placeInBox(
                    this,
                    placeable!!,
                    measurables[index],
                    measure.layoutDirection,
                    wrapContentWidth,
                    wrapContentHeight,
                    alignment
                )
            }
        }
    }
}
