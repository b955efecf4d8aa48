/*
 * Renders a white panel with rounded top corners that lists rooms collected from a Flow, under a
 * centred title, or a placeholder when the list is empty. The flow is collected starting from an
 * empty list, so the placeholder shows until the first emission. Each row is drawn by MessageRow.
 * ChatList turns a row click into a short toast when that row is the current room, or otherwise
 * into a call to onRoomSelected with the room id through TextChangeAction. Rows are keyed by room
 * id through ValueSelector, and they all share one content type through NullResultLambda.
 */
package com.normetra.app.live.internal.dialog

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.seat.RoomSettings
import com.normetra.app.live.R
import kotlinx.coroutines.flow.Flow
import app.theme.AppTheme

/**
 * Sheet content with a title and the rooms emitted by [rooms], or a placeholder when there are none.
 */
@Composable
fun ChatList(
    rooms: Flow<List<RoomSettings>>,
    currentRoomId: String,
    onRoomSelected: (String) -> Unit,
) {
    // The context is captured here because LocalContext can only be read during composition, and
    // the Toast in the click handler needs it.
    val context = LocalContext.current
    val roomsState = rooms.collectAsState(initial = emptyList())
    val list = remember(roomsState.value) { roomsState.value }
    // stringResource is composable and cannot be called inside the click lambda, so the hint text
    // is resolved ahead of time.
    val currentRoomHint = stringResource(R.string.nws)
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(bottom = 8.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.t5k),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                color = Color(0xFF000000),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            if (list.isEmpty()) {
                EmptyPlaceholder()
            } else {
                // The list is capped at 480dp and scrolls past that, so the panel stays bounded
                // however many rooms arrive.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 480.dp)
                ) {
                    // Compose rejects duplicate keys, so each roomId must be unique within the
                    // list. NullResultLambda gives every row the same null content type.
                    items(
                        items = list,
                        key = ValueSelector,
                        contentType = NullResultLambda
                    ) { item ->
                        MessageRow(
                            item = item,
                            onClick = {
                                if (item.roomId.toString() == currentRoomId) {
                                    Toast.makeText(context, currentRoomHint, Toast.LENGTH_SHORT).show()
                                } else {
                                    // TextChangeAction sends the same string form of roomId that
                                    // the comparison above uses.
                                    TextChangeAction(onRoomSelected, item).invoke()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MessageRow(
    item: RoomSettings,
    onClick: (String) -> Unit,
) {
    // Label is the room name, followed by the count in parentheses when it is positive
    val builder = StringBuilder()
    // With an empty name, count 3 gives "(3)" and count 0 gives an empty label. With name "A",
    // count 3 gives "A(3)".
    builder.append(item.title)
    val count = item.capacity
    // A negative count also leaves the label without a suffix.
    if (count > 0) {
        builder.append("($count)")
    }
    val label = builder.toString()
    // clickable comes before height and padding, so the whole 76dp row, including its 20dp bottom
    // padding, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(label) }
            .height(76.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.n84),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A long label is cut to one line and ends with an ellipsis.
        Text(
            text = label,
            color = Color(0xFF262628),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}

@Composable
fun EmptyPlaceholder() {
    // The fixed 140dp height gives the empty panel a set size instead of collapsing to the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.t5j),
            color = Color(0xFF8A8A8A),
            fontSize = 13.sp
        )
    }
}
