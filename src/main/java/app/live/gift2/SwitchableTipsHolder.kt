package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.storage.UiUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The live room's tips panel that LiveRoomPanelFragment switches on and off beside the game entry.
 * [ownerRole] is set when the panel is built for the room owner's layout.
 */
class SwitchableTipsHolder(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    var ownerRole: Boolean = false

    var tipsView: View? = null

    private var panelVisible = true

    override fun bindView(rootView: View) {
        tipsView = rootView.findViewById(R.id.tips)
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        setPanelVisible(panelVisible)
    }

    /** Shows or hides the tips view; the choice is kept for later room info updates. */
    fun setPanelVisible(visible: Boolean) {
        panelVisible = visible
        tipsView?.let { UiUtils.setVisibleIfTrue(it, visible) }
    }
}
