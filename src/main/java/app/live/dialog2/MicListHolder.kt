package app.live.dialog2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.mic.MicAdapter
import app.live.mic2.QuataTixPresenter
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The room's mic seats as a list, drawn into the content frame (R.id.icf) when a room in list
 * mode is bound. A tap on a seat goes to listener by the seat's state (MicActionHandler).
 * Only a chat room's list switches to game mode.
 */
class MicListHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    private val chatMode: Boolean,
    @JvmField val listener: QuataTixPresenter
) : BaseRoomPresenter(view, lifecycleOwner) {

    @JvmField
    var micList: RecyclerView? = null

    @JvmField
    var micAdapter: MicAdapter? = null

    @JvmField
    var isGameMode = false

    /** The room's paired seats drawn on the list; made with the list, released with it. */
    @JvmField
    var pairPanel: MicPairPanel? = null

    fun isChatMode(): Boolean = chatMode

    override fun bindView(rootView: View) {
        context = rootView.context
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        micAdapter?.let {
            it.items = info.micList.orEmpty()
            it.notifyDataSetChanged()
        }
        pairPanel?.update(info.micPairRelationList.orEmpty())
    }

    /** Builds the list into the room's content frame on the first call, then shows the room's seats. */
    fun bindRoom(rootView: View, roomInfo: LiveRoomInfo) {
        if (micList == null) {
            val frame = rootView.findViewById<ConstraintLayout>(R.id.icf) ?: return
            val adapter = MicAdapter(MicActionHandler(this))
            adapter.isGameMode = isGameMode
            val list = RecyclerView(rootView.context)
            list.id = R.id.jtv
            list.layoutManager = GridLayoutManager(rootView.context, 4)
            list.adapter = adapter
            frame.removeAllViews()
            frame.addView(list, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = 0
                startToStart = 0
                endToEnd = 0
            })
            micList = list
            micAdapter = adapter
            pairPanel = MicPairPanel(list)
        }
        micAdapter?.let {
            it.items = roomInfo.micList.orEmpty()
            it.notifyDataSetChanged()
        }
        pairPanel?.update(roomInfo.micPairRelationList.orEmpty())
    }
}
