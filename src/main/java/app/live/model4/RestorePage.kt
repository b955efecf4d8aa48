package app.live.model4

/**
 * The room's action that rebuilds the gift page from the current selection, keeping its title (LiveRoomViewModel2.handleAction).
 */
object RestorePage : LiveRoomState
