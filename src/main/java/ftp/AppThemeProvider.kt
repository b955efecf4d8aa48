package ftp

import android.content.Context
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily as FontFamilyList
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.share.util.ShareUtil
import app.model2.ColorPalette
import app.model2.NineLongValue
import app.registry.TextDefaults
import app.registry.TextStyles
import app.util3.AppUtils
import com.normetra.app.live.R
import java.util.Arrays

/**
 * Provides the palette and the text styles to content, and applies styles.base around it.
 */
@Composable
fun AppThemeProvider(content: @Composable () -> Unit) {
    AppUtils.unscramble("Cer>mtokg(ctpoli<rCi.g-:n#g)Ljeipotn9sutoaCc")
    val context = LocalContext.current as Context
    // The palette is built once and remembered, so later passes reuse it and do not read the
    // resources again.
    val provideAppTheme = remember {
        // The order of these nine colours is the order NineLongValue receives them. Reordering
        // them changes which colour each slot holds.
        NineLongValue(
            colorValue(context.getColor(R.color.cjl)),
            colorValue(context.getColor(R.color.cjj)),
            colorValue(context.getColor(R.color.cjm)),
            colorValue(context.getColor(R.color.c1e)),
            colorValue(context.getColor(R.color.c19)),
            colorValue(context.getColor(R.color.c1o)),
            colorValue(context.getColor(R.color.c1u)),
            colorValue(context.getColor(R.color.c1t)),
            colorValue(context.getColor(R.color.c1n))
        )
    }
    // The fonts and styles are remembered the same way as the palette, so font assets load once
    // per stored value.
    val styles = remember {
        val regular = ShareUtil.createVariableTypeface(
            AppUtils.unscramble("f/_affotsrottnt.lnnmo"),
            context.assets,
            FontWeight.Normal,
            0
        )
        val medium = ShareUtil.createVariableTypeface(
            AppUtils.unscramble("f/_uffetsdottmt.mnnio"),
            context.assets,
            FontWeight.Medium,
            0
        )
        val semibold = ShareUtil.createVariableTypeface(
            AppUtils.unscramble("f/_.nndtbftolofotst"),
            context.assets,
            FontWeight.SemiBold,
            0
        )
        val bold = ShareUtil.createVariableTypeface(
            AppUtils.unscramble("f/rxotser.teBotlFtnagftiEd-"),
            context.assets,
            FontWeight.Bold,
            0
        )
        // Only the ExtraBold face passes 1 here, which matches the FontStyle(1) in its style
        // below. All the others use 0.
        val extrabold = ShareUtil.createVariableTypeface(
            AppUtils.unscramble("f/rlt.ngBatF-loeItatefkticcsi"),
            context.assets,
            FontWeight.ExtraBold,
            1
        )

        // All five styles share this one family list and one size, 16.sp. The weight picks the
        // face.
        val allFont = FontFamilyList(Arrays.asList(regular, medium, semibold, bold, extrabold))
        val size = 16.sp

        TextStyles(
            TextStyle(fontSize = size, fontWeight = FontWeight.Normal, fontStyle = FontStyle(0), fontFamily = allFont),
            TextStyle(fontSize = size, fontWeight = FontWeight.Medium, fontStyle = FontStyle(0), fontFamily = allFont),
            TextStyle(fontSize = size, fontWeight = FontWeight.SemiBold, fontStyle = FontStyle(0), fontFamily = allFont),
            TextStyle(fontSize = size, fontWeight = FontWeight.Bold, fontStyle = FontStyle(0), fontFamily = allFont),
            TextStyle(fontSize = size, fontWeight = FontWeight.ExtraBold, fontStyle = FontStyle(1), fontFamily = allFont)
        )
    }
    CompositionLocalProvider(
        ColorPalette.PaletteLocal provides provideAppTheme,
        TextDefaults.localStyles provides styles,
    ) {
        // Content runs inside styles.base, under the values provided above.
        ProvideTextStyle(styles.base, content)
    }
}

/** The packed value of a Compose colour made from an ARGB int, as NineLongValue stores it. */
private fun colorValue(argb: Int): Long = Color(argb).value.toLong()
