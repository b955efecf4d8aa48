package app.live.model4

/**
 * The room's action that turns the selection hint off: LiveRoomViewModel2.handleAction clears the stored flag only.
 */
object DisableHint : LiveRoomState
