package panels

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The room's new-user task hub presenter, bound to the room's root view. Without autoAttach the caller invokes attach().
 */
class NewUserTaskHubFragment(view: View, lifecycleOwner: LifecycleOwner, autoAttach: Boolean) :
    BaseRoomPresenter(view, lifecycleOwner, autoAttach) {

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
