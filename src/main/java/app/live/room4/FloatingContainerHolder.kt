package app.live.room4

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The room's floating container: the root view that floating widgets are laid over, for the
 * scene it is shown in (a call, say). Without autoAttach the caller invokes attach().
 */
class FloatingContainerHolder(view: View, lifecycleOwner: LifecycleOwner, autoAttach: Boolean) :
    BaseRoomPresenter(view, lifecycleOwner, autoAttach) {

    constructor(view: View, lifecycleOwner: LifecycleOwner) : this(view, lifecycleOwner, true)

    constructor(view: View, lifecycleOwner: LifecycleOwner, scene: String?) : this(view, lifecycleOwner, true) {
        this.scene = scene
    }

    constructor(view: View, lifecycleOwner: LifecycleOwner, scene: String?, autoAttach: Boolean) :
        this(view, lifecycleOwner, autoAttach) {
        this.scene = scene
    }

    var scene: String? = null

    /** The view the floating widgets are laid over, once bound. */
    var container: View? = null

    /** The room last shown in the container. */
    var roomInfo: LiveRoomInfo? = null

    override fun bindView(rootView: View) {
        container = rootView
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        roomInfo = info
    }
}
