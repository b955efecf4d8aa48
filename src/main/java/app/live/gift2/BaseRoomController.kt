package app.live.gift2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.live.model4.GiftHistory
import app.live.model4.GiftRound
import app.live.model4.GiftSender
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The wish-gift panel's records presenter. It holds the lists that RoomListLoader and GiftListLoader
 * fetch for it: the room anchor's give records, the rounds achieved, and the senders of one round.
 * Whether gift actions are on is the room info's giftActionEnabled, as the live-room activity reads it.
 */
class BaseRoomController(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {

    /** The text that names the records list being loaded, when the caller hands one in. */
    @JvmField
    var toggleText: TextView? = null

    /** True from a toggle until the list it asked for arrives. */
    var subscribing = false

    /** The room's root view, once bound. */
    var container: View? = null

    /** The room last shown. */
    var roomInfo: LiveRoomInfo? = null

    /** The anchor's give records (RoomListLoader without client). */
    var giveRecords: List<GiftHistory> = emptyList()

    /** The wished-gift rounds achieved (RoomListLoader with client). */
    var roundsAchieved: List<GiftRound> = emptyList()

    /** The senders of the round last asked for (GiftListLoader). */
    var roundSenders: List<GiftSender> = emptyList()

    fun isGiftActionEnabled(): Boolean = roomInfo?.giftActionEnabled == true

    override fun bindView(rootView: View) {
        container = rootView
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        roomInfo = info
    }

    companion object {
        @JvmStatic
        fun updateRoomList(controller: BaseRoomController, list: List<GiftHistory>?) {
            controller.giveRecords = list.orEmpty()
            controller.subscribing = false
        }

        @JvmStatic
        fun updateFollowList(controller: BaseRoomController, list: List<GiftRound>?) {
            controller.roundsAchieved = list.orEmpty()
            controller.subscribing = false
        }

        @JvmStatic
        fun updateGiftRounds(controller: BaseRoomController, list: List<GiftSender>?) {
            controller.roundSenders = list.orEmpty()
        }
    }
}
