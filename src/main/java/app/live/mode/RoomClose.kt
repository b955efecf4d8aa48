package app.live.mode

import app.config3.DefaultConfig

private const val ROOM_CLOSABLE_KEY = "live_room_closable"

/**
 * Whether leaving a live room closes it through LiveCallController.notifyCallEnd (the leave request
 * to the server) instead of only finishing the screen: the switch stored in DefaultConfig, off
 * until the server stores it on.
 */
fun isClosable(): Boolean = DefaultConfig.INSTANCE.getBool(ROOM_CLOSABLE_KEY, false)
