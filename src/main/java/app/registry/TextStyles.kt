/*
 * Groups five text roles into one value, with base pointing at the headline style and a custom
 * string form.
 */
package app.registry

import androidx.compose.ui.text.TextStyle
import app.util3.AppUtils

data class TextStyles(
    val headline: TextStyle,
    val title: TextStyle,
    val body: TextStyle,
    val label: TextStyle,
    val caption: TextStyle,
) {
    /** The style that AppThemeProvider applies around all content: the first, Normal-weight one. */
    val base: TextStyle get() = headline

    /**
     * Every label comes from unscramble at call time, so the output depends on that decoding.
     */
    override fun toString(): String =
        AppUtils.unscramble("Dg(aiolTrnmptayo=n") + headline + AppUtils.unscramble(",i=Bsdl moe") + title +
            AppUtils.unscramble(",dl=bo ") + body + AppUtils.unscramble(",rdt=Bxeal o") + label +
            AppUtils.unscramble(",clbt aa=clIik") + caption + ")"
}
