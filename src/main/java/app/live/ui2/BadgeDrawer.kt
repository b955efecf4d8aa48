/*
 * Paints a badge frame under a composable's content. In order, it draws a filled rounded
 * rectangle, three 1 dp rounded outlines, up to two optional bitmaps 19 dp from the top at the
 * left and right edges, and finally the content. Each layer covers the ones before it. Brushes,
 * radii and bitmaps are fixed at construction, and only the draw size and density are read on each
 * frame.
 */
package app.live.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * color and borderColor carry corner radii: the first is for the fill and the second for every
 * outline. brush carries the border's Color.
 */
internal class BadgeDrawer(
    background: Brush,
    val color: CornerRadius,
    val brush: Color,
    val borderColor: CornerRadius,
    leftIcon: Brush,
    rightIcon: Brush,
    leftBadge: ImageBitmap?,
    rightBadge: ImageBitmap?
) : (ContentDrawScope) -> Unit {
    /**
     * These are stored as Brush because the draw calls take them as brushes.
     */
    val background: Brush = background
    val leftIcon: Brush = leftIcon
    val rightIcon: Brush = rightIcon
    val leftBadge: ImageBitmap? = leftBadge
    val rightBadge: ImageBitmap? = rightBadge

    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawRoundRect(brush = background, cornerRadius = color)

        val inset = 0.5f
        val borderX = inset.dp.toPx()
        val borderY = inset.dp.toPx()
        // Example: inset 0.5 at a density of 2 gives 1.0 px, so the border starts at (1.0, 1.0).
        val borderTopLeft = Offset(borderX, borderY)
        // Starting at the inset and shrinking by it once puts the far edges at the full size: at
        // width 100 px and density 2 the border spans x 1 to 100.
        val borderWidth = size.width - inset.dp.toPx()
        val borderHeight = size.height - inset.dp.toPx()
        val borderSize = Size(borderWidth, borderHeight)
        val strokeWidth = 1f
        val borderStroke = Stroke(width = strokeWidth.dp.toPx())
        // Because brush is a Color, this positional call takes the colour overload, with full
        // alpha and SrcOver blending.
        drawRoundRect(brush, borderTopLeft, borderSize, borderColor, borderStroke, 1.0f, null, BlendMode.SrcOver)

        val leftX = inset.dp.toPx()
        val leftY = inset.dp.toPx()
        val leftTopLeft = Offset(leftX, leftY)
        val leftStroke = Stroke(width = strokeWidth.dp.toPx())
        drawRoundRect(
            brush = leftIcon,
            topLeft = leftTopLeft,
            cornerRadius = borderColor,
            style = leftStroke
        )

        val rightWidth = size.width - inset.dp.toPx()
        val rightHeight = size.height - inset.dp.toPx()
        val rightSize = Size(rightWidth, rightHeight)
        val rightStroke = Stroke(width = strokeWidth.dp.toPx())
        // Anchored at the origin, this outline sits one inset up and left of the border, spanning
        // x 0 to 99 in the same example.
        drawRoundRect(
            brush = rightIcon,
            size = rightSize,
            cornerRadius = borderColor,
            style = rightStroke
        )

        leftBadge?.let {
            // Both badges share the same vertical offset of 19 dp.
            val badgeTop = 19.dp.toPx()
            drawImage(
                image = it,
                topLeft = Offset(0.0f, badgeTop)
            )
        }

        rightBadge?.let {
            // Aligns the bitmap's right edge with the draw area's right edge: a width of 100 px
            // and a 24 px bitmap give x 76.
            val badgeLeft = size.width - it.width
            val badgeTop = 19.dp.toPx()
            drawImage(
                image = it,
                topLeft = Offset(badgeLeft, badgeTop)
            )
        }

        drawContent()
    }
}
