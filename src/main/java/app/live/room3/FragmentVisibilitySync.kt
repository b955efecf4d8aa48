package app.live.room3

import android.view.View
import app.live.call.voice.LiveRoomActivity

class FragmentVisibilitySync(@JvmField val host: AnchorInfoHolder) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Does nothing unless the holder's host is a LiveRoomActivity.
        val activity = host.host as? LiveRoomActivity ?: return
        activity.applyLayout(host.rootLayout.visibility == View.GONE)
    }
}
