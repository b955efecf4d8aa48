/*
 * Draws a dialog in Compose: a fixed-size background card holding highlighted description text and
 * a bottom banner. The banner shows the rebate minutes, the rebate price per minute in gradient
 * text and the original price struck through. A close icon and an action button sit in the padding
 * bands around the card. The class holds the modifier, both callbacks and params; invoke decides
 * whether to compose, and Body lays everything out.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.normetra.app.live.R
import strings.StringDecoder

internal class DranoTixDialogContent(
    val modifier: Modifier,
    val onDismissRequest: () -> Unit,
    val onBonusClick: () -> Unit,
    val params: DranoTixDialog.Params,
) : (Composer, Int) -> Unit {
    /**
     * Body is composed unless the low two bits of changed equal 2 while the composer is skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // Body is called through the (Composer, Int) -> Unit type with 0 as its changed flags.
            val content: @Composable () -> Unit = { Body() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Composable
    private fun Body() {
        // largeSize sets the card's vertical padding, the first price icon and the close icon, so
        // changing it moves all three together.
        val largeSize = 24.dp
        Box(this.modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
            // Padding is applied outside the 288 by 344 size, so this box measures 288 by 392 and
            // leaves a 24dp band above and below the card.
            Box(Modifier.padding(vertical = largeSize).size(288.dp, 344.dp), contentAlignment = Alignment.TopStart) {
                Image(
                    painterResource(R.mipmap.mha),
                    StringDecoder.decode("dgknogiadcluoabr "),
                    Modifier.fillMaxSize()
                )
                // The middle string is drawn in yellow with a space added on each side, which
                // keeps it apart from the text around it.
                val description = buildAnnotatedString {
                    append(stringResource(R.string.nzc))
                    withStyle(SpanStyle(color = Color(0xFFFFD349))) {
                        append(" " + stringResource(R.string.nzh) + " ")
                    }
                    append(stringResource(R.string.nzi))
                }
                // Position inside the card comes from start and top padding rather than alignment;
                // text wraps at 158dp, so longer strings grow downward toward the banner.
                Text(
                    description,
                    Modifier.padding(start = 18.dp, top = 141.dp).width(158.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    style = AppTheme.typography.body
                )
                // The banner's alignment is remembered per value of the context, so it is created on
                // first composition and again whenever the context changes.
                val context = LocalContext.current
                val bannerAlignment = remember(context) { Alignment.BottomCenter }
                // The 248 by 107 banner sits at the card's bottom center, leaving 20dp on each
                // side of the 288dp card.
                Box(Modifier.align(bannerAlignment).size(248.dp, 107.dp), contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(R.mipmap.mh5),
                        StringDecoder.decode("cncutantreobno gdk"),
                        Modifier.fillMaxSize()
                    )
                    val params = this@DranoTixDialogContent.params
                    // The banner's amount is the rebate's minutes; the price rows show the rebate
                    // price and the struck-through original price, each per minute.
                    ContentComposable.amountLabel(Modifier.align(Alignment.TopEnd), params.rebateMinute)
                    // A 5dp bottom padding on a centered column lifts its content by 2.5dp within
                    // the banner.
                    Column(
                        Modifier.align(Alignment.Center).padding(bottom = 5.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(R.mipmap.mt9), StringDecoder.decode("gme"), Modifier.size(largeSize))
                            Spacer(Modifier.width(4.dp))
                            // An end of Offset.Infinite stretches the gradient to the text's
                            // bottom-right corner, giving a diagonal pink-to-purple fill.
                            val gradient = Brush.linearGradient(
                                0f to Color(0xFFFF8ADA),
                                1f to Color(0xFF8548FF),
                                start = Offset.Zero,
                                end = Offset.Infinite
                            )
                            Text(
                                "${params.rebatePrice}${StringDecoder.decode("/min")}",
                                fontSize = 26.sp,
                                style = AppTheme.typography.headline.copy(brush = gradient)
                            )
                        }
                        // The original price row is smaller than the rebate row above, using a
                        // 19dp icon, a 2dp gap and gray 18sp text.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(R.mipmap.mt9), StringDecoder.decode("gme"), Modifier.size(19.dp))
                            Spacer(Modifier.width(2.dp))
                            Text(
                                "${params.oriPrice}${StringDecoder.decode("/min")}",
                                color = Color(0xFFB8B8B8),
                                fontSize = 18.sp,
                                textDecoration = TextDecoration.LineThrough,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                }
            }
            // The icon with 8dp padding on each side measures 40 by 24, so at the outer box's top
            // end it fits the band above the card.
            Image(
                painterResource(R.mipmap.mue),
                StringDecoder.decode("Clseo"),
                Modifier.padding(horizontal = 8.dp)
                    .size(largeSize)
                    .clickable(onClick = this@DranoTixDialogContent.onDismissRequest)
                    .align(Alignment.TopEnd)
            )
            // The button is aligned to the outer box's bottom, over the lower 24dp band, and gets
            // onBonusClick with 0 for both flag arguments.
            ContentComposable.actionButton(0, 0, currentComposer, Modifier.align(Alignment.BottomCenter), this@DranoTixDialogContent.onBonusClick)
        }
    }
}
