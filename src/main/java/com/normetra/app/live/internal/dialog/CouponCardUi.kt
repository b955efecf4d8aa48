/*
 * Draws a coupon card in Compose. A cropped background image sits under a column that holds two
 * round network images with a badge over them, a heading, a rule line with an icon spliced in
 * where a token appears, and a full-width button. The button's click goes straight to
 * onDismissClick. The card keeps no state beyond one remembered annotated string.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R
import image.NetworkImage
import app.theme.AppTheme
import util.AppUtils
import widget.PrimaryButton

/**
 * title and amount are not shown as text here. Each is passed as the first argument to a
 * NetworkImage.
 */
@Composable
fun CouponCard(
    modifier: Modifier = Modifier,
    title: String = AppUtils.decode(""),
    amount: String = AppUtils.decode(""),
    discount: Int = 3,
    price: Int = 1800,
    onDismissClick: () -> Unit,
) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // This image is drawn first, so the column below sits over it. Crop fills the width and
        // may clip the image's edges.
        Image(painterResource(R.mipmap.mqy), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)

        // The insets are 50dp at each side, 60dp at the top and 20dp at the bottom.
        Column(
            Modifier.fillMaxWidth().padding(50.dp, 60.dp, 50.dp, 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Two 67dp circles in a 144dp row leave a 10dp gap between them under SpaceBetween.
            Box(Modifier.width(144.dp).height(67.dp), contentAlignment = Alignment.Center) {
                Row(
                    Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    NetworkImage(
                        title,
                        R.mipmap.mcz,
                        contentDescription = null,
                        modifier = Modifier.size(67.dp).clip(CircleShape),
                        contentScale = ContentScale.Fit,
                    )
                    NetworkImage(
                        amount,
                        R.mipmap.mcz,
                        contentDescription = null,
                        modifier = Modifier.size(67.dp).clip(CircleShape),
                        contentScale = ContentScale.Fit,
                    )
                }

                // This image is declared after the Row, so the Box draws it, at 44x34dp, centred
                // on top of both circles.
                Image(painterResource(R.mipmap.mqs), AppUtils.decode(""), Modifier.size(44.dp, 34.dp))
            }

            Spacer(Modifier.height(22.dp))

            Text(
                stringResource(R.string.t3z),
                style = AppTheme.typography.body.copy(color = Color.White, fontSize = 14.sp),
            )

            Spacer(Modifier.height(16.dp))

            val iconId = AppUtils.decode("dnodami")
            // With the defaults of discount 3 and price 1800, the format arguments are 3, 5400 and
            // 3, because the middle one is price times discount.
            val rule = stringResource(R.string.t3w, discount, price * discount, discount)
            // Replace the placeholder token in the text with inline content
            val ruleText = remember(rule) {
                buildAnnotatedString {
                    val token = AppUtils.decode("[]ionc")
                    // Only the first occurrence of the token is replaced. If the token is missing,
                    // the rule is shown unchanged and no icon appears.
                    val index = rule.indexOf(token)
                    if (index >= 0) {
                        append(rule.substring(0, index))
                        appendInlineContent(iconId, "\ufffd")
                        // The start index skips past the token, so none of its characters are
                        // shown.
                        append(rule.substring(token.length + index))
                    } else {
                        append(rule)
                    }
                }
            }
            Text(
                ruleText,
                inlineContent = mapOf(
                    iconId to InlineTextContent(Placeholder(18.sp, 14.sp, PlaceholderVerticalAlign.Center)) {
                        InlineContentIcon()
                    }
                ),
                style = AppTheme.typography.body.copy(color = Color.White, fontSize = 14.sp),
            )

            Spacer(Modifier.height(34.dp))

            // The claim button calls onDismissClick directly, and the card does nothing else on
            // click.
            PrimaryButton(onDismissClick, Modifier.fillMaxWidth().height(52.dp)) {
                ClaimButtonText()
            }
        }
    }
}
