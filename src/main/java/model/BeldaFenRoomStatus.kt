package model

import com.squareup.wire.WireEnum

/**
 * The stage of a fun-game room; value is its number on the wire: NONE is
 * 0, then loading, ongoing and done in the order a game passes through them.
 */
enum class BeldaFenRoomStatus(override val value: Int) : WireEnum {
    FUN_GAME_ROOM_STATUS_NONE(0),
    FUN_GAME_ROOM_STATUS_LOADING(1),
    FUN_GAME_ROOM_STATUS_ONGOING(2),
    FUN_GAME_ROOM_STATUS_DONE(3),
}
