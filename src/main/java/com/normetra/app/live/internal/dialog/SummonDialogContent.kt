/*
 * Draws the summon dialog card: a rounded panel pinned to the bottom of a full-size box. The panel
 * holds a cropped header image, a close icon in its top-right corner, and a centered column with
 * an animation, a title, a subtitle, three feature rows and an image-backed button. Only two taps
 * are wired: the close icon calls onDeclineClick and the button calls onAcceptClick. The function
 * keeps no state of its own, so the caller owns both reactions.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.normetra.app.live.R
import modifiers.clickableArea
import strings.FinderSearch

@Composable
internal fun SummonDialogContent(
    modifier: Modifier,
    onDeclineClick: () -> Unit,
    onAcceptClick: () -> Unit,
) {
    // The outer box fills the space allowed by the caller's modifier, so the card can be aligned
    // to that space's bottom edge.
    Box(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
        // Card: header image, close button and the content column on top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .wrapContentHeight()
                .background(Color(0xFFF4F3FF), RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .align(Alignment.BottomCenter)
        ) {
            // The card clips its children to the same 16dp rounded shape it paints. This
            // full-width 217dp header image, cropped to fill, therefore gets rounded top corners.
            Image(
                painter = painterResource(R.mipmap.mjp),
                contentDescription = FinderSearch.decode(""),
                modifier = Modifier.fillMaxWidth().height(217.dp),
                contentScale = ContentScale.Crop
            )
            // The 40dp box minus 8dp of padding on every side leaves a 24dp square for the icon.
            // As a later child of the card it draws over the header image, in the top-right
            // corner.
            Image(
                painter = painterResource(R.mipmap.n23),
                contentDescription = FinderSearch.decode(""),
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clickableArea(false, onClick = onDeclineClick)
            )
            // The column is centered in the card, so it overlaps the header image. The card's
            // wrap-content height is whichever is taller, this column or the 217dp header.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The size comes before the top padding, so the animation gets an area 140dp wide
                // by 124dp tall.
                SvgAnimation(
                    Modifier.size(140.dp).padding(top = 16.dp),
                    FinderSearch.decode("aasnlanmegios/_nuvmm.li_bm")
                )
                // The explicit 20sp size and bold weight take precedence over bodyLarge. The
                // copied style adds a brush that paints the glyphs with a gradient from 0xFFFE69C7
                // to 0xFFC0005E.
                Text(
                    text = FinderSearch.decode("Rtuien nl mBhniog mSg!el"),
                    fontSize = 20f.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        brush = Brush.linearGradient(
                            0f to Color(0xFFFE69C7),
                            1f to Color(0xFFC0005E)
                        )
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = FinderSearch.decode("Satcysmni or!gare ltdoefu  ter  al"),
                    color = Color.Black,
                    fontSize = 14f.sp,
                    textAlign = TextAlign.Center
                )
                // Padding is applied before the background. The white 12dp-rounded panel is
                // therefore inset 12dp from each side, 14dp from the subtitle above and 10dp from
                // the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 10.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                ) {
                    // Each feature row takes an icon resource and a FinderSearch text. The first
                    // row passes one text, and the next two pass a second one.
                    SummonFeatureItem(R.mipmap.n7m, FinderSearch.decode("G ttnou3?s iem"))
                    SummonFeatureItem(
                        R.mipmap.n7g,
                        FinderSearch.decode("Smrsart ?aeevrrie"),
                        FinderSearch.decode("Ygiler i!feosrtddi  euv")
                    )
                    SummonFeatureItem(
                        R.mipmap.n7l,
                        FinderSearch.decode("Nos h?ow"),
                        FinderSearch.decode("Infn dt!eatrnsu")
                    )
                    // Button: image background with a centered label
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(15.dp)
                            .clickableArea(false, onClick = onAcceptClick)
                    ) {
                        // Because the box wraps its content, this 249 by 45dp image sets the
                        // button's size.
                        Image(
                            painter = painterResource(R.mipmap.mjn),
                            contentDescription = FinderSearch.decode(""),
                            modifier = Modifier.size(249.dp, 45.dp)
                        )
                        // As the later child of the box, the white 14sp label is drawn centered on
                        // top of the button image.
                        Text(
                            text = FinderSearch.decode("Nslnr o,ftnrl ok t y -iiu  !aw"),
                            fontSize = 14f.sp,
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
