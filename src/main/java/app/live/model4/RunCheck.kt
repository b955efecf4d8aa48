package app.live.model4

/**
 * The room's action that runs the view model's pending check (LiveRoomViewModel2.handleAction).
 */
object RunCheck : LiveRoomState
