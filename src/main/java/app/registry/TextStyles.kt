package app.registry

import androidx.compose.ui.text.TextStyle as BannerHolder
import app.util3.AppUtils

data class TextStyles(
    val headline: BannerHolder,
    val title: BannerHolder,
    val body: BannerHolder,
    val label: BannerHolder,
    val caption: BannerHolder,
) {
    /** The style that AppThemeProvider applies around all content: the first, Normal-weight one. */
    val base: BannerHolder get() = headline

    /**
     * Labels are scrambled text unscrambled on every call; the fields print in declaration order.
     */
    override fun toString(): String =
        AppUtils.unscramble("Dg(aiolTrnmptayo=n") + headline + AppUtils.unscramble(",i=Bsdl moe") + title +
            AppUtils.unscramble(",dl=bo ") + body + AppUtils.unscramble(",rdt=Bxeal o") + label +
            AppUtils.unscramble(",clbt aa=clIik") + caption + ")"
}
