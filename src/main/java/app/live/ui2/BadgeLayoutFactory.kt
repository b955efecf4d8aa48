package app.live.ui2

import android.content.Context
import bitmaps.DrawableConverter
import com.normetra.app.live.R
import drawcache.DrawCacheScope
import kotlin.jvm.internal.kg_2
import paint.AndroidBitmapImage
import paint.AvatarState
import paint.ChatMessage

internal class BadgeLayoutFactory(
    val context: Context
) : (DrawCacheScope) -> Any? {
    override fun invoke(scope: DrawCacheScope): Any? {
        val background = ChatMessage.CurrencyType.verticalGradient(
            listOf(
                AvatarState(kg_2.ct(3425966521L)),
                AvatarState(kg_2.ct(3432784356L))
            )
        )
        val borderColorValue = kg_2.aZ(1090519039)

        // Corner radii are packed as one long: x in the high 32 bits, y in the low 32 bits.
        val innerRadius = scope.density * 6
        // The same radius goes in both halves, so the corners are circular. Example: density 3
        // gives 18 px inner and 19.5 px outer.
        val innerCorner = (innerRadius.toRawBits().toLong() and 0xffffffffL) or
                (innerRadius.toRawBits().toLong() shl 32)
        val outerRadius = scope.density * 6.5f
        val outerCorner = (outerRadius.toRawBits().toLong() and 0xffffffffL) or
                (outerRadius.toRawBits().toLong() shl 32)

        val topGlowColors = listOf(
            AvatarState(kg_2.ct(4294967295L)),
            AvatarState(kg_2.aZ(16777215))
        )
        val fullWidth = Float.fromBits((scope.cacheParams.size shr 32).toInt())
        val glowExtent = 45f
        // Clamped to the box so the gradient end never lies past the size. Example: density 2 and
        // width 60 give 60, not 90.
        val topGlowEndX = minOf(fullWidth, scope.density * glowExtent)
        val topGlowEndY = minOf(
            Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt()),
            scope.density * glowExtent
        )
        val topGlow = ChatMessage.CurrencyType.linearGradient(
            topGlowColors,
            0L,
            (topGlowEndX.toRawBits().toLong() shl 32) or (topGlowEndY.toRawBits().toLong() and 0xffffffffL)
        )

        val bottomGlowColors = listOf(
            AvatarState(kg_2.aZ(16777215)),
            AvatarState(kg_2.ct(2332033023L))
        )
        // The bottom glow runs from 45 × density before the bottom-right corner to the corner
        // itself. The start is clamped at 0 when the box is smaller than that.
        val bottomGlowStartX = maxOf(
            0.0f,
            Float.fromBits((scope.cacheParams.size shr 32).toInt()) - scope.density * glowExtent
        )
        val bottomGlowStartY = maxOf(
            0.0f,
            Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt()) - scope.density * glowExtent
        )
        val bottomGlowStart = (bottomGlowStartX.toRawBits().toLong() shl 32) or
                (bottomGlowStartY.toRawBits().toLong() and 0xffffffffL)
        val bottomGlowEndX = Float.fromBits((scope.cacheParams.size shr 32).toInt())
        val bottomGlowEndY = Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt())
        val bottomGlow = ChatMessage.CurrencyType.linearGradient(
            bottomGlowColors,
            bottomGlowStart,
            (bottomGlowEndX.toRawBits().toLong() shl 32) or (bottomGlowEndY.toRawBits().toLong() and 0xffffffffL)
        )

        // If the drawable is missing, this stays null and BadgeDrawer skips that badge.
        val leftBadge = kg_2.n7(context, R.mipmap.nfp)
            ?.let { drawable -> DrawableConverter.toBitmap(drawable) }
            ?.let { bitmap -> AndroidBitmapImage(bitmap) }
        val rightBadge = kg_2.n7(context, R.mipmap.nfq)
            ?.let { drawable -> DrawableConverter.toBitmap(drawable) }
            ?.let { bitmap -> AndroidBitmapImage(bitmap) }

        // Order is what counts here. The second argument becomes the background corner radius, the
        // third the stroke color, and the fourth the stroke corner radius, whatever BadgeDrawer's
        // parameter names say.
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
