package app.registry

import android.content.Context
import android.graphics.Typeface

/**
 * The font styles that DtTextView takes from its dtFontStyle attribute, each a system font family
 * and style.
 */
enum class DtFontStyle(private val family: String, private val style: Int) {
    Regular("sans-serif", Typeface.NORMAL),
    Bold("sans-serif", Typeface.BOLD),
    BlackItalic("sans-serif-black", Typeface.ITALIC),
    Medium("sans-serif-medium", Typeface.NORMAL),
    ExtraBold("sans-serif-black", Typeface.NORMAL);

    fun toTypeface(context: Context): Typeface = Typeface.create(family, style)
}
