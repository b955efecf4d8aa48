package com.normetra.app.live.internal.dialog

import androidx.lifecycle.ViewModel
import app.live.room.RoomSettingsStore
import app.live.seat.RoomMode
import app.live.seat.RoomSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * State of LiveChatDialogFragment's sheet of the user's group rooms: items gives the rooms that
 * RoomSettingsStore holds (again after each batch of updated rooms, since the store changes its map
 * in place), leaving out dismissed ones; selectedRoomId is the room last chosen in the sheet.
 */
class ChatViewModel : ViewModel() {
    val items: Flow<List<RoomSettings>> =
        merge(RoomSettingsStore.rooms, RoomSettingsStore.roomsFlow.map { RoomSettingsStore.rooms.value })
            .map { rooms -> rooms.values.filter { it.mode != RoomMode.DISMISS } }

    val selectedRoomId = MutableStateFlow<String?>(null)

    fun selectRoom(roomId: String) {
        selectedRoomId.value = roomId
    }
}
