package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The private call room's footprints presenter, bound to the room's root view. CallFragment only
 * creates it; it keeps the root view and the room last shown, as the room's other holders do.
 */
class FootPrintsHolder(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {

    /** The room's root view, once bound. */
    var container: View? = null

    /** The room last shown. */
    var roomInfo: LiveRoomInfo? = null

    override fun bindView(rootView: View) {
        container = rootView
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        roomInfo = info
    }
}
