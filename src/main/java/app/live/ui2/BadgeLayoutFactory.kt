/*
 * Builds the badge's drawing inputs inside a CacheDrawScope and returns the onDrawWithContent
 * result, which paints them through a BadgeDrawer. The gradients, corner radii and decoded bitmaps
 * are created here, so they are rebuilt only when the cache block runs again, not on every frame.
 * They scale with the scope's density and size.
 */
package app.live.ui2

import android.content.Context
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.normetra.app.live.R

internal class BadgeLayoutFactory(
    val context: Context
) : (CacheDrawScope) -> Any? {
    override fun invoke(scope: CacheDrawScope): Any? {
        val background = Brush.verticalGradient(
            listOf(
                Color(3425966521L),
                Color(3432784356L)
            )
        )
        val borderColorValue = Color(1090519039)

        val innerRadius = scope.density * 6
        // The same radius is used for x and y, so the corners are circular. Example: density 3
        // gives 18 px inner and 19.5 px outer.
        val innerCorner = CornerRadius(innerRadius, innerRadius)
        val outerRadius = scope.density * 6.5f
        val outerCorner = CornerRadius(outerRadius, outerRadius)

        val topGlowColors = listOf(
            Color(4294967295L),
            Color(16777215)
        )
        val fullWidth = scope.size.width
        val glowExtent = 45f
        // The top glow runs diagonally from the origin for 45 dp, clamped to the draw size: at
        // density 2, a 200 by 50 px area ends it at (90, 50).
        val topGlowEndX = minOf(fullWidth, scope.density * glowExtent)
        val topGlowEndY = minOf(
            scope.size.height,
            scope.density * glowExtent
        )
        val topGlow = Brush.linearGradient(
            topGlowColors,
            Offset.Zero,
            Offset(topGlowEndX, topGlowEndY)
        )

        val bottomGlowColors = listOf(
            Color(16777215),
            Color(2332033023L)
        )
        // The bottom glow mirrors it, starting 45 dp before the bottom-right corner but never
        // below zero: the same area starts it at (110, 0) and ends it at (200, 50).
        val bottomGlowStartX = maxOf(
            0.0f,
            scope.size.width - scope.density * glowExtent
        )
        val bottomGlowStartY = maxOf(
            0.0f,
            scope.size.height - scope.density * glowExtent
        )
        val bottomGlowStart = Offset(bottomGlowStartX, bottomGlowStartY)
        val bottomGlowEndX = scope.size.width
        val bottomGlowEndY = scope.size.height
        val bottomGlow = Brush.linearGradient(
            bottomGlowColors,
            bottomGlowStart,
            Offset(bottomGlowEndX, bottomGlowEndY)
        )

        // A missing drawable leaves the badge null, and BadgeDrawer then skips drawing it.
        val leftBadge = ContextCompat.getDrawable(context, R.mipmap.nfp)
            ?.let { drawable -> drawable.toBitmap() }
            ?.let { bitmap -> bitmap.asImageBitmap() }
        val rightBadge = ContextCompat.getDrawable(context, R.mipmap.nfq)
            ?.let { drawable -> drawable.toBitmap() }
            ?.let { bitmap -> bitmap.asImageBitmap() }

        // The argument order maps outerCorner to the fill radius, borderColorValue to the border
        // colour, innerCorner to the outline radii, and the two glows to leftIcon and rightIcon.
        return scope.onDrawWithContent(
            BadgeDrawer(
                background,
                outerCorner,
                borderColorValue,
                innerCorner,
                topGlow,
                bottomGlow,
                leftBadge,
                rightBadge
            )
        )
    }
}
