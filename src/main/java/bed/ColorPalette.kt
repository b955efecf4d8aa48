package bed

import androidx.compose.ui.graphics.Color

/**
 * Text colours of the five text roles of TextDefaults. No file gives the values: dark to light
 * greys, readable on a light background, are CHOSEN.
 */
object ColorPalette {
    val headline = Color(0xFF111111)
    val title = Color(0xFF222222)
    val body = Color(0xFF333333)
    val label = Color(0xFF666666)
    val caption = Color(0xFF999999)
}
