/*
 * Renders a closeable rules panel: a header row with a close icon and a centered icon, then three
 * white rounded cards stacked in one column inside the theme provider. Each card opens with a
 * centered pill label on a horizontal peach gradient, followed by a brown headline and lighter
 * body text. Every visible string passes through StringDecoder2.decode. The card texts are decoded
 * on each composition, while the bullet list is decoded once, when bulletItems is initialized. The
 * close callback passes from ContentWrapper down to the first icon only.
 */
package app.live.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.util2.AppUtils.clickableThrottled
import app.theme.AppTheme
import ftp.AppThemeProvider
import app.util3.StringDecoder2
import com.normetra.app.live.R

/**
 * Wrapper: shows the header row and the info cards inside the app theme.
 */
@Composable
fun ContentWrapper(onClose: () -> Unit) {
    AppThemeProvider {
        // The outer padding only adds space above the header row and below the last card, because
        // each card sets its own horizontal inset.
        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp)
        ) {
            // Children stack in call order, so the header row always sits above the cards, and
            // reordering these calls reorders the panel.
            IconButtonRow(onClose = onClose)
            InfoContent()
            ExtraInfoContent()
            BulletedContent()
        }
    }
}

@Composable
fun IconButtonRow(onClose: () -> Unit) {
    // The Box fills the row width and takes its height from its tallest child, the 48 dp close
    // icon. zIndex(1f) raises it above any sibling in the same parent that overlaps it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
    ) {
        // Modifier order matters here. size(48.dp) fixes the outer box, and padding(16.dp) then
        // leaves a 16 dp square (48 − 2×16) for the icon. The click handler comes after the
        // padding, so it covers only that inner 16 dp square and not the full 48 dp.
        Icon(
            painter = painterResource(R.mipmap.myk),
            contentDescription = StringDecoder2.decode("Bteseoia oargvkp cpu "),
            modifier = Modifier
                .size(48.dp)
                .padding(16.dp)
                .clickableThrottled { onClose() },
            tint = Color.Black,
        )
        // Alignment.Center positions this icon in the middle of the full-width, 48 dp-tall Box,
        // independent of the close icon, which stays at the default top-start.
        Icon(
            painter = painterResource(R.mipmap.mys),
            contentDescription = StringDecoder2.decode("Hyktorgeail  lnitrnu"),
            modifier = Modifier.align(Alignment.Center),
            tint = Color.Black,
        )
    }
}


@Composable
fun InfoContent() {
    // Padding before clip leaves a 16 dp margin on each side. Clip and background then paint the
    // white rounded card, and the last padding insets the content inside it. Moving background
    // above the first padding would paint the margin white as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Because background comes before padding, the gradient pill extends 21 dp past the text
        // on each side and 6 dp above and below it.
        Text(
            text = StringDecoder2.decode("Gptkrre  nifamoa"),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))),
                    RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.label,
        )
        // This is the same decoded string used as the headline in the other two cards.
        Text(
            text = StringDecoder2.decode("RnltnCakcnaal guoii"),
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.headline,
        )
        // No style is set here, so the body takes the ambient text style, with only colour and
        // size overridden.
        Text(
            text = StringDecoder2.decode("Ss le rytdenti sSuin ninrp aEssuefago’kGall tssisma  rGcacut"),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp,
        )
    }
}


@Composable
fun ExtraInfoContent() {
    // This has the same structure, spacing and colours as InfoContent. Only the label and body
    // strings differ.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = StringDecoder2.decode("Sg efniks dtanr"),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))),
                    RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.label,
        )
        Text(
            text = StringDecoder2.decode("RnltnCakcnaal guoii"),
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.headline,
        )
        Text(
            text = StringDecoder2.decode("Ss le afegtnuslsii rrtnc o aansisismt’tgsl don"),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp,
        )
    }
}


@Composable
fun BulletedContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = StringDecoder2.decode("Rrokno am"),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))),
                    RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.label,
        )
        // The headline here sits 16 dp below the label, not 12 dp. In the loop that follows,
        // indices 0 and 1 get 10 dp of top spacing and later items get 6 dp, so five items are
        // spaced 10, 10, 6, 6, 6 dp.
        Text(
            text = StringDecoder2.decode("RnltnCakcnaal guoii"),
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.headline,
        )
        // The first entry is shown without a bullet
        bulletItems.forEachIndexed { i, s ->
            Text(
                text = if (i == 0) s else "• $s",
                modifier = Modifier.padding(top = if (i == 0 || i == 1) 10.dp else 6.dp),
                color = Color(0xFFC9803E),
                fontSize = 14.sp,
            )
        }
        // This second headline begins 16 dp below the last bullet, matching the gap above the
        // first headline.
        Text(
            text = StringDecoder2.decode("RnwnRaeidrk ag"),
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF9F4D00),
            fontSize = 14.sp,
            style = AppTheme.typography.headline,
        )
        // The final body text closes the card, with 10 dp above it and the card's 16 dp bottom
        // padding below it.
        Text(
            text = StringDecoder2.decode("To slermdi sietrTrwe epoonno olvmoee u  intuh.0roi  1cepxoenemd p hetcerxh si"),
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp,
        )
    }
}

/**
 * As a top-level val, these five strings are decoded once and shared by every composition of
 * BulletedContent. Any entry added at index 2 or later gets 6 dp spacing and a bullet prefix.
 */
val bulletItems = listOf(
    StringDecoder2.decode("T uo rootfoamoocn nat lliplssm"),
    StringDecoder2.decode("Gs o spnateni reof sglmtmn"),
    StringDecoder2.decode("3omen yt sthks pt 5  gf cge.o%unslfei"),
    StringDecoder2.decode("5omen rkf%entpctfs e 5 hlssey ogp gu  .tuis"),
    StringDecoder2.decode("Fg nne cln atunates deaeelhifitor u  iitcdclro."),
)
