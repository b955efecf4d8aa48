package app.live.gift2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.gift.send.GiftSender
import app.gift.send.LiveRoomViewModel
import com.normetra.app.live.live.data.MicGiftUserInfo

/**
 * The gift panel's send state: the panel's gift view model, and whom the panel sends to as it holds
 * them at the moment they are read (the mic user, the subtitle that marks the room's own target, the
 * user name), with the panel's activity and room view model. The combo sender (sendComboGift,
 * ComboViewFinder) reads it under the name GiftPanelState.
 */
class SubtitleAdapter(
    view: View,
    lifecycleOwner: LifecycleOwner,
    val giftSender: GiftSender,
    getSubTitle: () -> String,
    getMicUser: () -> MicGiftUserInfo?,
    getUserName: () -> String,
) {
    val context: Context = view.context

    val activity: FragmentActivity? = when (lifecycleOwner) {
        is Fragment -> lifecycleOwner.activity
        is FragmentActivity -> lifecycleOwner
        else -> null
    }

    /** The room's view model, shared with every panel of the activity. */
    val roomViewModel: LiveRoomViewModel? by lazy { activity?.let { ViewModelProvider(it).get(LiveRoomViewModel::class.java) } }

    val micUserProvider: () -> MicGiftUserInfo? = getMicUser

    val referenceIdProvider: () -> String = getSubTitle

    val liveId: () -> String = getUserName
}

typealias GiftPanelState = SubtitleAdapter
