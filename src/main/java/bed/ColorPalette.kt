package bed

import androidx.compose.ui.graphics.Color

/**
 * Text colours of the five text roles of TextDefaults: dark to light greys, readable on a light
 * background.
 */
object ColorPalette {
    val headline = Color(0xFF111111)
    val title = Color(0xFF222222)
    val body = Color(0xFF333333)
    val label = Color(0xFF666666)
    val caption = Color(0xFF999999)
}
