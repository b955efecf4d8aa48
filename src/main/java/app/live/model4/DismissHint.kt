package app.live.model4

/**
 * The room's action that dismisses the selection hint: LiveRoomViewModel2.handleAction clears the stored flag and unchecks the current selection.
 */
object DismissHint : LiveRoomState
