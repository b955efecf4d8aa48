package fonts

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * Platform typeface lookup by generic family, weight and style flags (the role of Compose's
 * internal PlatformTypefaces, which outside code can't implement).
 */
interface TypefaceProvider {
    fun resolveTypeface(request: GenericFontFamily, weight: FontWeight, style: Int): Typeface?

    fun getDefaultTypeface(weight: FontWeight, style: Int): Typeface?
}
