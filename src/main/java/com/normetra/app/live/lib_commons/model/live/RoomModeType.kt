package com.normetra.app.live.lib_commons.model.live

/**
 * A live room's mode as the server sends it: value is the number on the wire.
 */
enum class RoomModeType(val value: Int) {
    MODE_NONE(0),
    MODE_CHAT(1),
    MODE_VIDEO(2);

    companion object {
        /** The mode whose value this is, or null for a number that names none. */
        @JvmStatic
        fun fromValue(value: Int): RoomModeType? = entries.firstOrNull { it.value == value }
    }
}
