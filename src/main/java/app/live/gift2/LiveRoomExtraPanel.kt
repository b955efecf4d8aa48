package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.storage.UiUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The live room's extra panel (LiveRoomPanelFragment and RoomFragment
 * build it without keeping a reference). It shows its view while the room is not in preview mode.
 */
class LiveRoomExtraPanel(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    var extraView: View? = null

    override fun bindView(rootView: View) {
        extraView = rootView.findViewById(R.id.extra)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        extraView?.let { UiUtils.setVisibleIfTrue(it, !isPreviewMode()) }
    }
}
