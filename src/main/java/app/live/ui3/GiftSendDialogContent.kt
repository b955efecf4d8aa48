package app.live.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R
import image.NetworkImage

/**
 * GiftSendDialog's content: the gift's picture with its count and price, a box that stops the
 * prompt from showing again, and the send and close buttons. onConfirm gets whether the box is
 * ticked; autoSend picks the title of an automatic send.
 */
@Composable
internal fun GiftSendDialogContent(
    logo: String?,
    price: Int?,
    imageSize: Int?,
    autoSend: Boolean,
    onConfirm: (Boolean) -> Unit,
    onClose: () -> Unit,
) {
    var noPrompt by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .width(280.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(if (autoSend) R.string.gift_send_auto_title else R.string.gift_send_title),
            color = Color.Black,
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(logo, contentDescription = null, modifier = Modifier.size(64.dp))
            Spacer(Modifier.width(8.dp))
            Text(text = stringResource(R.string.gift_send_count, imageSize ?: 0), color = Color.Black, fontSize = 14.sp)
        }
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.gift_send_price, price ?: 0), color = Color(0xFF8D3203), fontSize = 14.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = noPrompt, onCheckedChange = { noPrompt = it })
            Text(text = stringResource(R.string.dont_ask), color = Color.DarkGray, fontSize = 12.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DialogButton(stringResource(R.string.close), Color(0xFFE0E0E0), Color.Black, onClose)
            DialogButton(stringResource(R.string.gift_send_action), Color(0xFFFF8A3D), Color.White) { onConfirm(noPrompt) }
        }
    }
}

@Composable
private fun DialogButton(label: String, background: Color, textColor: Color, onClick: () -> Unit) {
    Text(
        text = label,
        color = textColor,
        fontSize = 14.sp,
        modifier = Modifier
            .background(background, RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 8.dp),
    )
}
