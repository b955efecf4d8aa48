package app.live.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.AppUtils.clickableThrottled
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.normetra.app.live.R

/**
 * The gift price card over an ItemKey (GiftDialogContent, LiveComposables2): a title, a text of at
 * most 248dp, the gift's icon (key.name), count (key.index) and total price in coins (key.type), and
 * a 232x52dp gradient button that runs onAction. The close mark at the top end runs onClose.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun showWrappedContent(onClose: () -> Unit, onAction: () -> Unit, key: ItemKey) {
    Box(
        modifier = Modifier
            .width(300.dp)
            .background(Color.White, RoundedCornerShape(18.dp))
            .padding(20.dp)
    ) {
        Column(
            modifier = Modifier.padding(top = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tjj),
                color = Color(0xFF161824),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.tjl),
                modifier = Modifier.width(248.dp),
                color = colorResource(R.color.ck8),
                fontSize = 14.sp,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                GlideImage(model = key.name, contentDescription = null, modifier = Modifier.size(32.dp))
                Text(text = "x" + key.index, color = Color(0xFF161824), fontSize = 14.sp)
                Text(
                    text = stringResource(R.string.r23_c3b_gift_send_price, key.type),
                    color = Color(0xFF818791),
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .size(232.dp, 52.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFE7450), Color(0xFFEF326A))),
                        RoundedCornerShape(26.dp)
                    )
                    .clickableThrottled { onAction() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.r25_c4_gift_price_card_action),
                    color = Color.White,
                    fontSize = 16.sp,
                    lineHeight = 19.sp
                )
            }
        }
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color(0xFF818791),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clickableThrottled { onClose() }
        )
    }
}
