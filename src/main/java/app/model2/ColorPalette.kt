package app.model2

import android.content.Context
import androidx.compose.runtime.a3S_2
import androidx.compose.runtime.kO
import androidx.compose.ui.platform.aZ_2
import app.state.AvatarState
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlin.jvm.internal.kg_2

object ColorPalette {
    // Has no default value: reading it outside a provider throws.
    @JvmField
    val PaletteLocal = a3S_2<NineLongValue> {
        throw Exception(AppUtils.unscramble("Pdlc.ermi roeovehocs "))
    }

    @JvmStatic
    fun colors(composer: kO): ArrayList<AvatarState> {
        composer.Cs(1619760404)
        val localContext = aZ_2.ab
        AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
        val c = (composer.BB(localContext) as Context).resources.obtainTypedArray(R.array.g9)
        val count = c.length()
        val arr = ArrayList<AvatarState>(count)
        for (i in 0 until count) {
            // An entry that holds no colour falls back to 0.
            val color = kg_2.aZ(c.getColor(i, 0))
            arr.add(
                AvatarState(
                    color
                )
            )
        }
        // The typed array is recycled here, so it must not be read after this line.
        c.recycle()
        composer.v3()
        return arr
    }
}
