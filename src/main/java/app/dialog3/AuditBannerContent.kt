/*
 * Draws an audit notice banner: a rounded card with a peach-to-white vertical gradient, centred
 * message text and a gradient button, with an 84dp icon overlapping the card's top edge. The outer
 * Box stacks the icon over the card. The button only runs the caller's onDismiss, so closing the
 * dialog and any follow-up belong to the caller.
 */
package app.dialog3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.GradientButton
import com.normetra.app.live.R

@Composable
internal fun AuditBannerContent(
    onDismiss: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        val dismissHandler = onDismiss
        // Used by the clip below. Clipping before the background keeps the gradient inside the
        // 20dp corners. The three evenly spaced stops fade from peach at the top to white at half
        // height, and the lower half stays white.
        val shape = RoundedCornerShape(20.dp)
        // Card with a vertical gradient background
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .clip(shape)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFFCBF9C),
                            Color(0xFFFFFFFF),
                            Color(0xFFFFFFFF),
                        )
                    )
                )
                .padding(top = 60.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val label = stringResource(R.string.nk1)
            Text(
                text = label,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .width(224.dp),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(20.dp))
            val buttonGradient = Brush.horizontalGradient(
                listOf(
                    Color(0xFFFA8D23),
                    Color(0xFFFA540A),
                )
            )
            // The text is 224dp plus 2×32dp of padding, and the button is 232dp plus 2×28dp, so
            // both come to 288dp and the card, which sizes to its widest child, is 288dp wide.
            GradientButton(
                onClick = dismissHandler,
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .width(232.dp),
                brush = buttonGradient,
                content = AuditBannerSingletons.buttonContent,
            )
        }
        // Declared after the card, so it draws on top. It spans 0–84dp while the card starts at
        // 40dp, so it overlaps the card by 44dp, and the card's 60dp inner top padding leaves 16dp
        // below it.
        Image(
            painter = painterResource(R.mipmap.mp6),
            contentDescription = null,
            modifier = Modifier
                .size(84.dp)
                .align(Alignment.TopCenter),
        )
    }
}
