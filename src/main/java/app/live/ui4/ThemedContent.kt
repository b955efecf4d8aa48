package app.live.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.model4.InviteReply
import app.live.model4.ItemPage
import app.live.model4.ItemWrapper
import app.live.model4.LiveRoomState
import app.live.model4.RunCheck
import com.normetra.app.live.R
import ftp.AppThemeProvider
import image.NetworkImage

/**
 * LiveRoomGiftPanel's sheet over the room's gift actions (LiveRoomViewModel2's page): one slot per
 * entry, an empty slot (the placeholder entry) to add one, each set slot with its remove button;
 * a tap on a slot calls onEditSlot with its index (SelectionCoroutine opens the gift choice for
 * it). The rules link shows while the page has a rules URL (its title); the confirm button runs
 * the view model's check, and is off while one runs (hasMore false).
 */
@Composable
fun ThemedContent(
    onClose: () -> Unit,
    onRules: () -> Unit,
    onEditSlot: (Int) -> Unit,
    page: ItemPage?,
    onAction: (LiveRoomState) -> Unit,
) {
    AppThemeProvider {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1E1E2A), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.t4u),
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f),
                )
                if (page?.title != null) {
                    SheetButton(stringResource(R.string.gift_action_rules), Color(0xFFFFDCAA), onRules)
                }
                SheetButton(stringResource(R.string.close), Color.White, onClose)
            }
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                page?.items.orEmpty().forEachIndexed { index, item ->
                    Slot(item, { onEditSlot(index) }, { onAction(ItemWrapper(item)) })
                }
            }
            Spacer(Modifier.height(16.dp))
            val enabled = page?.hasMore == true
            Text(
                text = stringResource(R.string.confirm),
                color = if (enabled) Color.White else Color(0x80FFFFFF),
                fontSize = 14.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(if (enabled) Color(0xFFFF8A3D) else Color(0x33FFFFFF), RoundedCornerShape(18.dp))
                    .clickable(enabled = enabled) { onAction(RunCheck) }
                    .padding(horizontal = 32.dp, vertical = 8.dp),
            )
        }
    }
}

@Composable
private fun Slot(item: InviteReply, onEdit: () -> Unit, onRemove: () -> Unit) {
    Column(modifier = Modifier.width(56.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(Color(0x1AFFFFFF), RoundedCornerShape(8.dp))
                .clickable(onClick = onEdit),
            contentAlignment = Alignment.Center,
        ) {
            if (item is InviteReply.AcceptedReply) {
                NetworkImage(item.avatar, contentDescription = item.name, modifier = Modifier.size(40.dp))
            } else {
                Text(text = "+", color = Color.White, fontSize = 24.sp)
            }
        }
        if (item is InviteReply.AcceptedReply) {
            Text(item.name, color = Color.White, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                text = stringResource(R.string.gift_action_remove),
                color = Color(0xFFFF8A8A),
                fontSize = 11.sp,
                modifier = Modifier.clickable(onClick = onRemove),
            )
        }
    }
}

@Composable
private fun SheetButton(label: String, color: Color, onClick: () -> Unit) {
    Text(
        text = label,
        color = color,
        fontSize = 13.sp,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
