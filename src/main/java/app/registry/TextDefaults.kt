package app.registry

import androidx.compose.runtime.a3S_2
import bed.ColorPalette
import bed.Fonts
import app.text.BannerHolder
import app.units.AssetOpener

object TextDefaults {

    /**
     * All five roles share size 14 and Fonts.main; only the color differs, so the sizes can't tell
     * roles apart.
     */
    private val defaults = TextStyles(
        headline = BannerHolder(
            fontSize = AssetOpener.toSp(14),
            color = ColorPalette.headline,
            fontFamily = Fonts.main,
        ),
        title = BannerHolder(
            fontSize = AssetOpener.toSp(14),
            color = ColorPalette.title,
            fontFamily = Fonts.main,
        ),
        body = BannerHolder(
            fontSize = AssetOpener.toSp(14),
            color = ColorPalette.body,
            fontFamily = Fonts.main,
        ),
        label = BannerHolder(
            fontSize = AssetOpener.toSp(14),
            color = ColorPalette.label,
            fontFamily = Fonts.main,
        ),
        caption = BannerHolder(
            fontSize = AssetOpener.toSp(14),
            color = ColorPalette.caption,
            fontFamily = Fonts.main,
        ),
    )

    /**
     * The lambda returns the one shared defaults instance each time; nothing here builds a new
     * TextStyles.
     */
    val localDefaults = a3S_2 { defaults }
}
