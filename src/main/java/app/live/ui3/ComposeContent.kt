package app.live.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.GradientButton

/**
 * ComposeContentFragment's card: its title and content arguments, and the one button that closes
 * it (the dialog can only be closed from inside).
 */
@Composable
internal fun ComposeContent(fragment: ComposeContentFragment) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .width(288.dp)
            .padding(top = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A missing argument leaves its line out.
        fragment.primaryText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        fragment.secondaryText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        GradientButton(
            onClick = { fragment.dismissAllowingStateLoss() },
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .width(232.dp),
            brush = Brush.horizontalGradient(listOf(Color(0xFFFA8D23), Color(0xFFFA540A))),
        ) {
            Text(
                text = stringResource(android.R.string.ok),
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    }
}
