/*
 * Provides a default set of five text styles to Compose through a static composition local. All
 * five share size 14sp and the main font, and differ only in palette colour.
 */
package app.registry

import androidx.compose.runtime.staticCompositionLocalOf
import bed.ColorPalette
import bed.Fonts
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object TextDefaults {

    private val defaults = TextStyles(
        headline = TextStyle(
            fontSize = 14.sp,
            color = ColorPalette.headline,
            fontFamily = Fonts.main,
        ),
        title = TextStyle(
            fontSize = 14.sp,
            color = ColorPalette.title,
            fontFamily = Fonts.main,
        ),
        body = TextStyle(
            fontSize = 14.sp,
            color = ColorPalette.body,
            fontFamily = Fonts.main,
        ),
        label = TextStyle(
            fontSize = 14.sp,
            color = ColorPalette.label,
            fontFamily = Fonts.main,
        ),
        caption = TextStyle(
            fontSize = 14.sp,
            color = ColorPalette.caption,
            fontFamily = Fonts.main,
        ),
    )

    /**
     * Readers outside any provider get these defaults. Because the local is static, providing a
     * new value recomposes the whole subtree below it.
     */
    val localStyles = staticCompositionLocalOf { defaults }
}
