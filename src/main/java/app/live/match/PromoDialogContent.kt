/*
 * Draws a fixed 288 by 399 dp promo card in Compose: a full-size background image, then a centered
 * column on top with an outlined title, a subtitle, two overlapping images and a tappable button.
 * The column covers the background because a Box draws its children in order. The button's only
 * action is the caller's onClick; nothing else here holds state.
 */
package app.live.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.modifier.clickableItem
import app.ui.text.StrokeText
import com.normetra.app.live.R

@Composable
internal fun PromoContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any padding or offset it adds applies
    // outside the fixed 288x399 dp size.
    Box(modifier = modifier.size(288.dp, 399.dp)) {
        // A null contentDescription makes accessibility services skip this image.
        Image(
            painter = painterResource(R.mipmap.nfh),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(21.dp))
            val title = stringResource(R.string.trv)
            // Stroke takes its width in pixels, so the 4 dp width is converted with the current
            // screen density; at density 2.0 this gives 8 px.
            val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
            val stroke = Stroke(width = strokeWidth)
            // Outline of the title is drawn with a red-to-pink gradient
            val strokeStyle = AppTheme.typography.title.copy(
                brush = Brush.horizontalGradient(listOf(Color(0xFFD93256), Color(0xFFFF97AD)))
            )
            // StrokeText gets both the gradient style for the outline and the plain title style
            // with a white fill.
            StrokeText(
                text = title,
                color = Color.White,
                fontSize = 18.sp,
                strokeStyle = strokeStyle,
                style = AppTheme.typography.title,
                stroke = stroke
            )
            Spacer(Modifier.height(8.dp))
            // Padding comes before fillMaxWidth, so the text spans the card width minus 46 dp,
            // which is 242 dp here, and wraps centered inside it.
            Text(
                text = stringResource(R.string.trx),
                modifier = Modifier.padding(horizontal = 23.dp).fillMaxWidth(),
                color = Color(0xFFDC4364),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // Both images align to the top center, and the larger one is pushed down 40 dp. The 92
            // dp tall image therefore covers the top 52 dp of it and is drawn above it because it
            // comes later.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(R.mipmap.ng6),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 40.dp).size(288.dp, 181.dp)
                )
                Image(
                    painter = painterResource(R.mipmap.ng7),
                    contentDescription = null,
                    modifier = Modifier.size(111.dp, 92.dp)
                )
            }
            Spacer(Modifier.height(15.dp))
            // The whole 225x52 dp box is the click target, so a tap on either the background image
            // or the label runs onClick.
            Box(
                modifier = Modifier.size(225.dp, 52.dp).clickableItem(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.ml1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // This label uses a raw resource id, not an R.string name. The id must match a
                // string in the app's resources, or the lookup throws.
                Text(
                    text = stringResource(2131887750),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
