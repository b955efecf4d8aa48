package com.normetra.app.live.lib_commons.model

/**
 * One row of the device room table (DeviceRoomConfigKt.TABLE_DEVICE_ROOM_CONFIG): a room id and how
 * often a party chat was opened in it on this device. DeviceRoomDao reads and writes it.
 */
data class DeviceRoomConfig(
    val roomId: String?,
    val partOpenChatCount: Int
)
