package app.live.ui2

import canvas.ContentCanvasScope
import canvas.StrokeStyle
import paint.AndroidBitmapImage
import paint.ChatMessage
import paint.DateFields
import paint.GroupMemberInfo

internal class BadgeDrawer(
    background: DateFields,
    val color: Long,
    val brush: Long,
    val borderColor: Long,
    leftIcon: DateFields,
    rightIcon: DateFields,
    leftBadge: AndroidBitmapImage?,
    rightBadge: AndroidBitmapImage?
) : (ContentCanvasScope) -> Unit {
    /**
     * These are stored as ChatMessage because the draw calls take them as brushes.
     */
    val background: ChatMessage = background
    val leftIcon: ChatMessage = leftIcon
    val rightIcon: ChatMessage = rightIcon
    val leftBadge: GroupMemberInfo? = leftBadge
    val rightBadge: GroupMemberInfo? = rightBadge

    override fun invoke(scope: ContentCanvasScope) {
        // The background is drawn first, and drawContent is called last, so the strokes and badges
        // sit above the background and the content sits above them.
        scope.drawRoundRect(brush = background, cornerRadius = color)

        // Points and sizes are packed as one long: x in the high 32 bits, y in the low 32 bits.
        val inset = 0.5f
        val borderX = scope.toPx(inset)
        val borderY = scope.toPx(inset)
        // Example: inset 0.5 at a density of 2 gives 1.0 px, which is packed into both halves as
        // (1.0, 1.0).
        val borderTopLeft = (borderX.toRawBits().toLong() shl 32) or (borderY.toRawBits().toLong() and 0xffffffffL)
        // The inset is subtracted once from each dimension of the size.
        val borderWidth = Float.fromBits((scope.size shr 32).toInt()) - scope.toPx(inset)
        val borderHeight = Float.fromBits((scope.size and 0xffffffffL).toInt()) - scope.toPx(inset)
        val borderSize = (borderWidth.toRawBits().toLong() shl 32) or (borderHeight.toRawBits().toLong() and 0xffffffffL)
        val strokeWidth = 1f
        val borderStroke = StrokeStyle(width = scope.toPx(strokeWidth))
        scope.drawRoundRect(brush, borderTopLeft, borderSize, borderColor, borderStroke, 1.0f, null, 3)

        val leftX = scope.toPx(inset)
        val leftY = scope.toPx(inset)
        val leftTopLeft = (leftX.toRawBits().toLong() shl 32) or (leftY.toRawBits().toLong() and 0xffffffffL)
        val leftStroke = StrokeStyle(width = scope.toPx(strokeWidth))
        // Only topLeft is offset here, so this stroke keeps the default size.
        scope.drawRoundRect(
            brush = leftIcon,
            topLeft = leftTopLeft,
            cornerRadius = borderColor,
            style = leftStroke
        )

        val rightWidth = Float.fromBits((scope.size shr 32).toInt()) - scope.toPx(inset)
        val rightHeight = Float.fromBits((scope.size and 0xffffffffL).toInt()) - scope.toPx(inset)
        val rightSize = (rightWidth.toRawBits().toLong() shl 32) or (rightHeight.toRawBits().toLong() and 0xffffffffL)
        val rightStroke = StrokeStyle(width = scope.toPx(strokeWidth))
        // Only size is reduced here, so this stroke keeps the default top-left.
        scope.drawRoundRect(
            brush = rightIcon,
            size = rightSize,
            cornerRadius = borderColor,
            style = rightStroke
        )

        leftBadge?.let {
            // Both badges share the same vertical offset of toPx(19).
            val badgeTop = scope.toPx(19)
            scope.drawImage(
                image = it,
                topLeft = (0.0f.toRawBits().toLong() shl 32) or (badgeTop.toRawBits().toLong() and 0xffffffffL)
            )
        }

        rightBadge?.let {
            // Right-aligns the badge. Example: a width of 300 and a badge 40 wide give left = 260.
            val badgeLeft = Float.fromBits((scope.size shr 32).toInt()) - it.width
            val badgeTop = scope.toPx(19)
            scope.drawImage(
                image = it,
                topLeft = (badgeLeft.toRawBits().toLong() shl 32) or (badgeTop.toRawBits().toLong() and 0xffffffffL)
            )
        }

        scope.drawContent()
    }
}
