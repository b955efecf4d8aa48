package ftp

import android.content.Context
import androidx.compose.foundation.fy
import androidx.compose.runtime.kO
import androidx.compose.runtime.yi
import androidx.compose.ui.platform.aZ_2
import app.share.util.ShareUtil
import app.font.FontFamilyList
import app.font.FontSlant
import app.font.TypeWeight
import app.lambda.ComposableLambdas
import app.model2.ColorPalette
import app.model2.NineLongValue
import app.registry.TextDefaults
import app.registry.TextStyles
import app.style.BannerHolder
import app.textstyle.TextStyleProvider
import app.units.TextUnits
import app.util3.AppUtils
import com.normetra.app.live.R
import java.util.Arrays
import kotlin.jvm.internal.kg_2

/**
 * Provides the palette, the text styles and FoundationDefault to content, and applies styles.base
 * around it.
 */
fun AppThemeProvider(
    content: (kO, Int) -> Unit,
    composer: kO,
    changed: Int
) {
    val g = composer.eN(-1417006661)
    val flags = if ((changed and 6) == 0) (if (g.ue(content)) 4 else 2) or changed else changed
    if ((flags and 3) == 2 && g.hW()) {
        g.xK()
    } else {
        val localContext = aZ_2.ab
        AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
        val context = g.BB(localContext) as Context
        g.Cs(-427047255)
        // The palette is built only when g.pX() equals kO.aB.y. The result is stored with g.jv, so
        // later passes reuse it and do not read the resources again.
        var paletteValue = g.pX()
        val empty = kO.aB.y
        if (paletteValue == empty) {
            // The order of these nine colours is the order NineLongValue receives them. Reordering
            // them changes which colour each slot holds.
            paletteValue = NineLongValue(
                kg_2.aZ(context.getColor(R.color.cjl)),
                kg_2.aZ(context.getColor(R.color.cjj)),
                kg_2.aZ(context.getColor(R.color.cjm)),
                kg_2.aZ(context.getColor(R.color.c1e)),
                kg_2.aZ(context.getColor(R.color.c19)),
                kg_2.aZ(context.getColor(R.color.c1o)),
                kg_2.aZ(context.getColor(R.color.c1u)),
                kg_2.aZ(context.getColor(R.color.c1t)),
                kg_2.aZ(context.getColor(R.color.c1n))
            )
            g.jv(paletteValue)
        }
        val provideAppTheme = paletteValue as NineLongValue
        // Closes the g.Cs(-427047255) group. Each g.Cs here is paired with one g.Le(false).
        g.Le(false)
        g.Cs(-427020602)
        var stylesValue = g.pX()
        // The fonts and styles are cached the same way as the palette, so font assets load once
        // per stored value.
        if (stylesValue == empty) {
            val regular = ShareUtil.createVariableTypeface(
                AppUtils.unscramble("f/_affotsrottnt.lnnmo"),
                context.assets,
                TypeWeight.Normal,
                0
            )
            val medium = ShareUtil.createVariableTypeface(
                AppUtils.unscramble("f/_uffetsdottmt.mnnio"),
                context.assets,
                TypeWeight.Medium,
                0
            )
            val semibold = ShareUtil.createVariableTypeface(
                AppUtils.unscramble("f/_.nndtbftolofotst"),
                context.assets,
                TypeWeight.SemiBold,
                0
            )
            val bold = ShareUtil.createVariableTypeface(
                AppUtils.unscramble("f/rxotser.teBotlFtnagftiEd-"),
                context.assets,
                TypeWeight.Bold,
                0
            )
            // Only the ExtraBold face passes 1 here, which matches the FontSlant(1) in its style
            // below. All the others use 0.
            val extrabold = ShareUtil.createVariableTypeface(
                AppUtils.unscramble("f/rlt.ngBatF-loeItatefkticcsi"),
                context.assets,
                TypeWeight.ExtraBold,
                1
            )

            // All five styles share this one family list and one size, TextUnits.scaled(16). The
            // weight picks the face.
            val allFont = FontFamilyList(Arrays.asList(regular, medium, semibold, bold, extrabold))
            val size = TextUnits.scaled(16)

            val addSystemBar = TextStyles(
                BannerHolder(fontSize = size, fontWeight = TypeWeight.Normal, fontStyle = FontSlant(0), fontFamily = allFont),
                BannerHolder(fontSize = size, fontWeight = TypeWeight.Medium, fontStyle = FontSlant(0), fontFamily = allFont),
                BannerHolder(fontSize = size, fontWeight = TypeWeight.SemiBold, fontStyle = FontSlant(0), fontFamily = allFont),
                BannerHolder(fontSize = size, fontWeight = TypeWeight.Bold, fontStyle = FontSlant(0), fontFamily = allFont),
                BannerHolder(fontSize = size, fontWeight = TypeWeight.ExtraBold, fontStyle = FontSlant(1), fontFamily = allFont)
            )
            g.jv(addSystemBar)
            stylesValue = addSystemBar
        }
        val styles = stylesValue as TextStyles
        g.Le(false)
        val provided = arrayOf(
            ColorPalette.PaletteLocal.bD(provideAppTheme),
            TextDefaults.localStyles.bD(styles),
            fy.y.bD(FoundationDefault)
        )
        val body: (kO, Int) -> Unit = { inner, innerFlags ->
            if ((innerFlags and 3) == 2 && inner.hW()) {
                inner.xK()
            } else {
                // Content runs inside styles.base, under the three values provided above.
                TextStyleProvider.provide(styles.base, content, inner, 6)
            }
        }
        yi.ab(provided, ComposableLambdas.wrap(378795643, body, g), g, 56)
    }
    // Re-runs this provider with the same content when it is recomposed.
    val scope = g.Qu()
    if (scope != null) {
        scope.aZ = { restartComposer: kO, _: Int ->
            val updated = ShareUtil.updateChangedFlags(changed or 1)
            AppThemeProvider(content, restartComposer, updated)
        }
    }
}
