package bed

import androidx.compose.ui.text.font.FontFamily

/** Font families of the app's text styles; main is the platform's default family. */
object Fonts {
    val main: FontFamily = FontFamily.Default
}
