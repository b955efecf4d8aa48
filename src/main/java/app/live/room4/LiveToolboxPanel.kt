package app.live.room4

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.live.model4.ResBadgeInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.events2.EventBus2
import app.lazy.gift.GiftServiceHolder
import app.live.model.Success
import app.live.proto2.LiveToolboxSwitch3
import app.live.proto2.LiveToolboxSwitchType
import app.util3.AppResources
import com.normetra.app.live.R
import melrara.MelraRaStatus
import room.presenter.BaseRoomPresenter
import roomstate.RoomSwitch

/**
 * The room's toolbox: the tool items shown in the room's menu (each a ResBadgeInfo, found by its
 * title), the room switch that toggleOpenState flips on the server (RoomStateSync), and the state
 * of the mute icon.
 */
class LiveToolboxPanel(view: View, lifecycleOwner: LifecycleOwner, autoAttach: Boolean) :
    BaseRoomPresenter(view, lifecycleOwner, autoAttach) {

    constructor(view: View, lifecycleOwner: LifecycleOwner) : this(view, lifecycleOwner, true)

    /** scene names where the panel is shown (such as a call); the panel is then attached by its caller. */
    constructor(view: View, lifecycleOwner: LifecycleOwner, scene: String, autoAttach: Boolean) :
        this(view, lifecycleOwner, autoAttach) {
        this.scene = scene
    }

    var scene: String? = null

    /** The host activity, set when the views are bound. */
    lateinit var activity: FragmentActivity

    /** The adapter that shows items, once a list shows them; null before. */
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    @JvmField
    val items = ArrayList<ResBadgeInfo>()

    /** Set from the room's host-mode switch. */
    @JvmField
    var audienceMode = false

    /** Whether the mute icon shows the microphone as on. */
    var iconSelected = false

    /** The room switch's state as last stored. */
    val isOpen: Boolean
        get() = RoomSwitch.isOpen()

    /**
     * Whether the room's pick-me round is running (the round states that EventBus2 posts, and the
     * start that PendingCheckJob gets): the toolbox's pick-me item then offers to end it.
     */
    var pending = false

    override fun bindView(rootView: View) {
        activity = host
        EventBus2.melraRaState.observe(lifecycleOwner.lifecycleScope) { state, _ ->
            pending = state.melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        adapter?.notifyDataSetChanged()
    }

    /** The notice dialog that the toolbox's notice item built last; shown again on the next click. */
    var confirmDialog: android.app.Dialog? = null

    /** The text of the notice item's dialog: the room's official announcement; null while the room has none. */
    val confirmText: String?
        get() = roomModel.roomInfo.value?.announcement?.takeIf { it.isNotEmpty() }

    /** Whether the panel is on screen now: resumed and not destroyed. */
    fun isPanelActive(): Boolean = resumed && !destroyed

    /** The room state that the toolbox's items read: the room's shared view model. */
    val roomModel: app.gift.send.LiveRoomViewModel
        get() = viewModel

    /** Only the room's owner runs it in host mode. */
    fun isHostMode(): Boolean = isOwner()

    /** Asks the server for the opposite of the switch's state; RoomStateSync stores and shows the result. */
    @Suppress("UNCHECKED_CAST")
    fun toggleOpenState() {
        lifecycleOwner.lifecycleScope.launch(block = RoomStateSync(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Reports the notice dialog's [action] (its showing, or a button) with the room, as the toolbox's other items report theirs. */
    fun trackDialog(action: String) {
        app.events4.EventReporter.reportPropertyEvent(action, roomModel.roomId.value.toString())
    }

    /** The notice dialog's confirm button (shown in guide mode): reports the click; ConfirmClick closes the dialog. */
    class ConfirmAction(private val panel: LiveToolboxPanel) : () -> Unit {
        override fun invoke() = panel.trackDialog("confirm")
    }

    /** The notice dialog's cancel button: reports the click; CancelClick closes the dialog. */
    class CancelAction(private val panel: LiveToolboxPanel) : () -> Unit {
        override fun invoke() = panel.trackDialog("cancel")
    }

    /** Applies update to the first item titled title and redraws it; nothing when none has that title. */
    fun updateItemByTitle(title: String?, update: (ResBadgeInfo) -> Unit) {
        val index = items.indexOfFirst { it.name == title }
        if (index < 0) return
        update(items[index])
        adapter?.notifyItemChanged(index)
    }

    /**
     * The host-mode item's click: asks the server to turn the room's host-mode switch to the
     * opposite of audienceMode (the toolbox switch that ToolboxUpdateJob reads), then keeps the
     * new state and redraws the item's icon. A failed request changes nothing.
     */
    class HostModeSwitchJob(private val panel: LiveToolboxPanel, completion: Continuation<*>?) :
        (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
            (suspend { switch() }).startCoroutineUninterceptedOrReturn(completion)

        private suspend fun switch() {
            val liveId = panel.roomModel.roomInfo.value?.roomId ?: return
            val enable = !panel.audienceMode
            val request = LiveToolboxSwitch3(liveId, LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE, enable)
            val result = GiftServiceHolder.getInstance().fetchByPayload(request)
            if (result !is Success<*>) return
            withContext(Dispatchers.Main) {
                panel.audienceMode = enable
                panel.updateItemByTitle(AppResources.getAppString(R.string.sfe)) {
                    it.resId = if (enable) R.mipmap.mvt else R.mipmap.mvu
                }
            }
        }
    }
}
