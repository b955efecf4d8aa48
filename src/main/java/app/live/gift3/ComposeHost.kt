package app.live.gift3

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import app.gift.send.LiveRoomViewModel2
import app.live.model4.ListSelection
import app.live.ui2.VisibilityState
import app.util3.AppUtils
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import room.presenter.BaseRoomPresenter

/**
 * The room's Compose layer on the ComposeView kbl (LiveRoomFragment2, RoomFragment): it shows the
 * card of the room's gift actions (GiftSheetContent), fed by the activity-scoped LiveRoomViewModel2
 * that LiveRoomGiftPanel shares.
 */
class ComposeHost(
    view: View,
    owner: LifecycleOwner,
    activity: FragmentActivity,
    val dragState: DragState,
    composeView: ComposeView,
) : BaseRoomPresenter(view, owner) {

    /** The room kind the card is shown in; isOutgoing puts the card at the end side. */
    enum class DragState(val isOutgoing: Boolean) {
        LiveSolo(false),
        VideoParty(true),
    }

    /** The room ids that the card's reports carry. */
    class RoomIds(val roomId: String, val hostUid: String, val sessionId: String)

    /** Looked up in the activity's store, so it is the instance LiveRoomGiftPanel uses. */
    val roomViewModel: LiveRoomViewModel2 by ViewModelLazy(
        LiveRoomViewModel2::class,
        ViewModelStoreProvider(activity),
        DefaultFactoryProvider(activity),
        ViewModelCreationExtrasProvider(activity),
    )

    init {
        composeView.setContent {
            GiftSheetContentWrapper(this, roomViewModel, 0)(currentComposer, 0)
        }
    }

    fun roomInfo(): RoomIds {
        val info = roomViewModel.roomInfo
        return RoomIds(
            info?.roomId ?: AppUtils.unscramble(""),
            info?.anchorInfo?.anchorUid ?: AppUtils.unscramble(""),
            info?.liveId ?: AppUtils.unscramble(""),
        )
    }

    // The ComposeView is handed in and bound in init: bindView can run inside the base class's
    // constructor, before this class's fields are set.
    override fun bindView(rootView: View) = Unit

    // The view model gets the room itself (LiveRoomGiftPanel hands it on).
    override fun onRoomInfo(info: LiveRoomInfo) = Unit

    companion object {
        /**
         * The card's state: no selection shows nothing; a selection without entries shows the hint,
         * one with entries lists them, with the action button while the selection is checked.
         */
        @Composable
        fun subscribeSheet(host: ComposeHost, state: LiveRoomViewModel2) {
            val selection = state.contentState.collectAsState().value
            val page = state.controlState.collectAsState().value
            val enabled = page?.hasMore ?: false
            val visibility = when (selection) {
                is ListSelection.Selected ->
                    if (selection.items.isEmpty()) VisibilityState.InactiveState(enabled, 0)
                    else VisibilityState.ActiveState(false, selection.items.size, selection.checked, selection.items)
                else -> VisibilityState.NoneState
            }
            GiftSheetContent(host, state, visibility)(currentComposer, 0)
        }
    }
}
