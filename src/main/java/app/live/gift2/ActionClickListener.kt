package app.live.gift2

import android.view.View

/**
 * The button on LiveRoomController's room-cover panel: a tap closes the panel. The controller
 * shows it again, with this listener set anew, on the next change of the room state to visible.
 */
internal class ActionClickListener(private val controller: LiveRoomController) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.mPanelView?.visibility = View.GONE
    }
}
