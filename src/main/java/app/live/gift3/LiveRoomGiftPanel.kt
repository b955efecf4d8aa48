/*
 * Shows a Compose gift panel inside a frame container of the room view, driven by EventBus events
 * and a view model taken from the host's store. bindView must run first: it sets the view model
 * and container, and every handler returns early while either is null. An event with code 4195
 * builds a fresh ComposeView, shows the container, reports an event and may open the gift page
 * once per room and anchor pair, tracked by a KvStore flag. hidePanel clears and hides the
 * container and sends RestorePage; other error codes, room info updates and container taps all
 * route through it.
 */
package app.live.gift3

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.events4.EventReporter
import app.events5.Subscribe as RegisterEventBus
import app.gift.send.LiveRoomViewModel2
import app.live.audit2.LiveRoomController
import app.live.features.ErrorWrapper
import app.live.model4.LiveRoomState
import app.live.model4.RestorePage
import app.live.model4.RoomBanner
import app.live.selection.SelectGiftForActionEvent
import app.live.ui4.ThemedContent
import room.presenter.BaseRoomPresenter
import app.chat.compose.ChatUtils
import app.storage.KvStore
import app.ui.click.ViewHelper
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class LiveRoomGiftPanel(view: View, owner: LifecycleOwner) : BaseRoomPresenter(view, owner) {

    /**
     * Null until bindView; its visibility is the open or closed state of the panel.
     */
    private var panelContainer: FrameLayout? = null
    private var liveViewModel: LiveRoomViewModel2? = null

    @Composable
    private fun ComposeContent(viewModel: LiveRoomViewModel2) {
        // collectAsState recomposes on each controlState change; the value may be null, so the
        // title is read with a safe call.
        val state = viewModel.controlState.collectAsState()
        // The close lambda hides with a close report, the second opens the page for the current
        // title, and SelectionCoroutine receives Int callbacks.
        ThemedContent(
                { hidePanel(true) },
                { openGiftPage(state.value?.title) },
                SelectionCoroutine,
                state.value,
                viewModel::handleAction,
        )
        // Keyed on the flow instance, so collection restarts only if uiEvents is replaced; each
        // emitted id opens the gift page.
        LaunchedEffect(viewModel.uiEvents) {
            viewModel.uiEvents.collect { giftId -> openGiftPage(giftId) }
        }
    }

    override fun bindView(view: View) {
        // Taken from the host's store, so every caller using that store and class gets the same
        // instance.
        liveViewModel = ViewModelProvider(
                host.viewModelStore,
                host.defaultViewModelProviderFactory,
                host.defaultViewModelCreationExtras,
        ).get(LiveRoomViewModel2::class.java)

        panelContainer = view.findViewById(R.id.inz)
        // A tap on the container itself hides the panel and sends a close report.
        panelContainer?.setOnClickListener { hidePanel(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(errorWrapper: ErrorWrapper) {
        // Codes not listed here are ignored.
        when (errorWrapper.code) {
            4109,
            4117,
            -> hidePanel(true)

            4168 -> {
                val type = errorWrapper.data as? String
                // A null or non-String payload, or the value "manager", is ignored; any other
                // string hides an open panel and shows a toast.
                if (type != null && type != "manager") {
                    val container = panelContainer ?: return
                    if (container.visibility == View.VISIBLE) {
                        hidePanel(true)
                        ToastUtils.showShortRes(R.string.sbp)
                    }
                }
            }

            4195 -> {
                val container = panelContainer ?: return
                // An already open panel is left as it is, so a repeated event does not rebuild its
                // content.
                if (container.visibility == View.VISIBLE) return

                Logger2.d(
                        StringCodec.decode("RirotmonrtioAiFotfGcdoE"),
                        StringCodec.decode("sgdhaofre w toi"),
                )
                val vm = liveViewModel ?: return

                val target = container

                // Clears any earlier content so only one ComposeView is ever attached.
                target.removeAllViews()
                val composeView = ComposeView(context!!).apply {
                    setContent {
                        ComposeContent(vm)
                    }
                }

                // Full width, height of its content, pinned to the bottom of the container.
                target.addView(
                        composeView,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM,
                        ),
                )

                ViewHelper.show(target)
                trackEvent(StringCodec.decode("sh_tsweo"))

                // Reads a snapshot of the state, not a collected value.
                val currentState = vm.controlState.value
                val giftId = currentState?.title
                // The default is true, so a room and anchor pair whose page was never opened
                // auto-opens; openGiftPage stores false for that key.
                val autoOpen = KvStore.getBooleanOrDefault(buildSessionKey(), true)
                Logger2.d(
                        StringCodec.decode("RirotmonrtioAiFotfGcdoE"),
                        StringCodec.decode("coeh RSnwlau") + autoOpen,
                )
                // Example: title "g1" and no stored flag opens the page; on the next show for the
                // same room the flag is false, so nothing opens.
                if (giftId != null && autoOpen) {
                    openGiftPage(giftId)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGiftForActionEvent(event: SelectGiftForActionEvent) {
        // Events arriving before bindView are dropped.
        val vm = liveViewModel ?: return
        vm.handleAction(RoomBanner(event.giftId, event.giftName, event.giftIcon, event.giftPrice, event.giftCount))
    }

    private fun trackEvent(eventName: String) {
        val info = viewModel.roomInfo.value
        // Missing room info or fields fall back to the decoded default, so the report is still
        // sent.
        val rid = info?.roomId?.toString() ?: StringCodec.decode("")
        val roomName = info?.profileInfo?.title ?: StringCodec.decode("")
        val ownerId = info?.anchorInfo?.anchorUid ?: StringCodec.decode("")
        EventReporter.reportShareEvent(
                eventName,
                rid,
                roomName,
                ownerId,
        )
    }

    /**
     * The key is a decoded prefix, then the room id, "_" and the anchor uid; room 12 with anchor
     * "a7" gives the prefix followed by "12_a7".
     */
    private fun buildSessionKey(): String {
        val rid = viewModel.roomInfo.value?.roomId?.toString() ?: StringCodec.decode("")
        val ownerId = viewModel.roomInfo.value?.anchorInfo?.anchorUid ?: StringCodec.decode("")
        return StringCodec.decode("sguitha__ors_lift_erfm_ew") + rid + "_" + ownerId
    }

    internal fun hidePanel(trackClose: Boolean) {
        val container = panelContainer ?: return
        // Already hidden: no second RestorePage and no second close report.
        if (container.visibility != View.VISIBLE) return

        Logger2.d(
                StringCodec.decode("RirotmonrtioAiFotfGcdoE"),
                StringCodec.decode("hgdiaofre e tdi"),
        )
        // Drops the ComposeView, so the next 4195 event builds new content.
        container.removeAllViews()
        if (container.visibility != View.INVISIBLE) {
            // INVISIBLE keeps the container's layout space, unlike GONE.
            container.visibility = View.INVISIBLE
        }
        // RestorePage is sent only when the panel was visible, because of the early return above.
        liveViewModel?.handleAction(RestorePage)
        if (trackClose) {
            trackEvent(StringCodec.decode("saecc_nlte"))
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // The view model gets the new room first; the panel then closes without a close report.
        liveViewModel?.handleAction(LiveRoomState.LoadedRoom(info))
        hidePanel(false)
    }

    internal fun openGiftPage(giftId: String?) {
        // A null id does nothing and leaves the auto-open flag unchanged.
        if (giftId == null) return
        // Written before the page opens, so a later show for this room and anchor does not
        // auto-open.
        KvStore.putBoolean(buildSessionKey(), false)
        ChatUtils.get(LiveRoomController::class.java).openWebPage(host, giftId, true)
    }
}
