package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

/**
 * LiveChatDialogFragment's content: the sheet of the view model's group rooms (ChatList). The room
 * chosen last counts as the current one, else roomId; choosing a room hands it to the view model.
 */
@Composable
fun ChatScreen(roomId: Long, viewModel: ChatViewModel) {
    val selected = viewModel.selectedRoomId.collectAsState()
    ChatList(
        rooms = viewModel.items,
        currentRoomId = selected.value ?: roomId.toString(),
        onRoomSelected = viewModel::selectRoom,
    )
}
