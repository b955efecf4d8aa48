package room

/** A room action handed to a view's click (ToggleClickListener kind 2): dispatch runs [action]. */
class RoomDispatcher(private val action: Runnable) {
    fun dispatch() {
        action.run()
    }
}
