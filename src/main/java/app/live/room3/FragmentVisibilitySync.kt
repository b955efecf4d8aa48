package app.live.room3

import android.view.View
import app.live.call.voice.LiveRoomActivity
import app.live.screen.updateWithDefaults

class FragmentVisibilitySync(@JvmField val host: AnchorInfoHolder) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Does nothing unless the holder's fragment is a LiveRoomActivity.
        val activity = host.fragment as? LiveRoomActivity ?: return
        activity.updateWithDefaults(host.rootLayout.visibility == View.GONE, 2)
    }
}
