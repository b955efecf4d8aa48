package app.chat.compose

import app.alignment.Alignment
import app.layout.Measurable
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.layout.Placeable
import app.unit.Constraints
import app.unit.ConstraintsBuilder

/**
 * As a data class, two policies with the same alignment and flag compare equal.
 */
data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun measure(
        measure: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // With no children, the box takes exactly the minimum constraints.
        if (measurables.isEmpty()) {
            val wrapContentWidth = Constraints.minWidth(constraints)
            val wrapContentHeight = Constraints.minHeight(constraints)
            return measure.layout(wrapContentWidth, wrapContentHeight, emptyMap()) {}
        }

        val contentConstraints = when {
            // Children receive the incoming constraints unchanged only when
            // propagateMinConstraints is set.
            propagateMinConstraints -> constraints
            else -> constraints and 0x1fffffffcL.inv()
        }

        // This single-child path needs no array and no second pass.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? ContactResult
            val matchParentSize = boxChildData?.matchParentSize == true

            val wrapContentWidth: Int
            val wrapContentHeight: Int
            val placeable: Placeable
            // A matchParentSize child is measured at exactly the box's minimum size and never
            // enlarges the box.
            if (matchParentSize) {
                wrapContentWidth = Constraints.minWidth(constraints)
                wrapContentHeight = Constraints.minHeight(constraints)
                placeable = measurable.measure(Constraints.Companion.fixed(Constraints.minWidth(constraints), Constraints.minHeight(constraints)))
            } else {

                placeable = measurable.measure(contentConstraints)
                // The box is never smaller than the minimum constraints and grows to fit the
                // child.
                wrapContentWidth = maxOf(Constraints.minWidth(constraints), placeable.width)
                wrapContentHeight = maxOf(Constraints.minHeight(constraints), placeable.height)
            }

            return measure.layout(wrapContentWidth, wrapContentHeight, emptyMap()) { scope ->
                placeInBox(
                    scope,
                    placeable,
                    measurable,
                    measure.layoutDirection,
                    wrapContentWidth,
                    wrapContentHeight,
                    alignment
                )
            }
        }

        // Indexes match measurables, so placement pairs each placeable with its own measurable.
        val placeables =
            arrayOfNulls<Placeable>(measurables.size)
        var hasMatchParentSizeChildren = false
        var wrapContentWidth = Constraints.minWidth(constraints)
        var wrapContentHeight = Constraints.minHeight(constraints)

        // First pass: only children without matchParentSize decide the box size.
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

        // Second pass: matchParentSize children fill the final size without changing it. An
        // unbounded side gets a minimum of 0. For example, width 120 and height MAX_VALUE give
        // width 120..120 and height 0..MAX_VALUE.
        if (hasMatchParentSizeChildren) {
            val matchParentSizeConstraints = ConstraintsBuilder.create(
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
        ) { scope ->
            placeables.forEachIndexed { index, placeable ->
                placeInBox(
                    scope,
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
