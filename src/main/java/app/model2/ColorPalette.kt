/*
 * Supplies app colours to composition. PaletteLocal carries the NineLongValue palette, which must
 * be provided higher up. colors() reads a colour array from resources through the current Context
 * and returns it as a list of Compose colours.
 */
package app.model2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.util3.AppUtils
import com.normetra.app.live.R

object ColorPalette {
    // Has no default value: reading it outside a provider throws.
    @JvmField
    val PaletteLocal = staticCompositionLocalOf<NineLongValue> {
        throw Exception(AppUtils.unscramble("Pdlc.ermi roeovehocs "))
    }

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun colors(composer: Composer): ArrayList<Color> {
        // This group start and the endReplaceableGroup call before the return must stay paired,
        // with no early exit between them.
        composer.startReplaceableGroup(1619760404)
        val localContext = LocalContext
        AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
        val c = (composer.consume(localContext) as Context).resources.obtainTypedArray(R.array.g9)
        val count = c.length()
        val arr = ArrayList<Color>(count)
        for (i in 0 until count) {
            // An undefined entry yields the default 0, which is fully transparent black.
            val color = Color(c.getColor(i, 0))
            arr.add(
                color
            )
        }
        c.recycle()
        composer.endReplaceableGroup()
        return arr
    }
}
