/*
 * Holds a live room panel's state as two flows: a page of reply items (controlState) and a
 * selection over those items (contentState). Gift action lists arrive from an event bus observer
 * and from background tasks, and both go through applyRoomList, which rebuilds the page and the
 * selection together. handleAction dispatches each LiveRoomState action. A loaded room resets both
 * flows and may start a background task, and the other actions restore, filter, check or update
 * the stored flag. A check runs through a handler that ignores new requests while one is running,
 * and a successful check emits a panel event.
 */
package app.gift.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.dispatch.FieldAppender
import app.chat.compose.ChatUtils
import app.events2.EventBus2 as EventBus
import app.events4.EventReporter
import app.fragment.args.ProducerPropertyDelegate
import app.live.audit2.LiveRoomController
import app.live.model4.CountedItem
import app.live.model4.DisableHint
import app.live.model4.DismissHint
import app.live.model4.InviteReply
import app.live.model4.ItemPage
import app.live.model4.ItemWrapper
import app.live.model4.ListSelection
import app.live.model4.LiveRoomState
import app.live.model4.PanelEvent
import app.live.model4.RestorePage
import app.live.model4.RoomBanner
import app.live.model4.RunCheck
import app.live.proto2.GiftActionList
import app.live.proto2.GiftAction
import app.state.LaunchMode
import app.state.ModeHandler
import app.state.ProviderFactory
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class LiveRoomViewModel2 : ViewModel() {
    var roomInfo: LiveRoomInfo? = null

    // Persisted flag, used as the initial checked state of a new selection.
    private var storedFlag: Boolean by run<ProducerPropertyDelegate<Boolean>> {
        // The key is computed once, when the delegate is built. Reads fall back to true both when
        // the store has no value and when it returns null.
        val field = AppUtils.unscramble("suguorgwfe_h_esad_i")
        ProducerPropertyDelegate<Boolean>(
            { store: KvStore -> store.getBooleanOrDefault(field, true) ?: true },
            { store: KvStore, value: Boolean -> store.putValue(value, field) }
        )
    }

    /**
     * Starts with no selection; the first applyRoomList call turns it into a Selected.
     */
    private val mutableContentState = MutableStateFlow<ListSelection>(ListSelection.NoneSelection)
    val contentState: StateFlow<ListSelection?> = mutableContentState.asStateFlow()

    /** ListUpdateTask updates it (a field, as that Java task reads it). */
    @JvmField
    val mutableControlState = MutableStateFlow(ItemPage(
        Collections.singletonList(InviteReply.RejectedReply(AppUtils.unscramble(""))),
        null, true, true))
    /**
     * Starts as a page holding a single RejectedReply placeholder, the same page that LoadedRoom
     * resets to.
     */
    val controlState: StateFlow<ItemPage?> = mutableControlState.asStateFlow()

    /** SeatCheckTask emits into it (a field, as that Java task reads it). */
    @JvmField
    val mutableEvents = MutableSharedFlow<PanelEvent?>()
    /**
     * The shared flow has no replay, so a collector only sees events emitted after it subscribes.
     */
    private val events = mutableEvents.asSharedFlow()
    /** What the panel opens on each event: the page's rule URL (ItemPage.title), if it has one. */
    val uiEvents: Flow<String?> = events.map { controlState.value?.title }

    /**
     * The controller is looked up on first use and then reused for every item applyRoomList maps.
     */
    private val serviceLazy = lazy { ChatUtils.getJointService(LiveRoomController::class.java) }
    private val attributeKeyLazy = lazy { (serviceLazy.value as LiveRoomController).getRoomId() }

    // Runs the check in the background; further requests are ignored while one is running.
    private val actionHandler = ModeHandler(
        LaunchMode.IgnoreNew, null, viewModelScope,
        /* block = */ {
            // hasMore is false while SeatCheckTask runs and is set back to true once the task
            // returns.
            mutableControlState.update { it.copy(hasMore = false) }
            val result = withContext(Dispatchers.IO, SeatCheckTask(this@LiveRoomViewModel2, null) as suspend CoroutineScope.() -> Any?)
            mutableControlState.update { it.copy(hasMore = true) }
            // Only a result exactly equal to true reports and emits; false, null or any other
            // value skips both.
            if (result == true) {
                EventReporter.reportShareEvent(
                    AppUtils.unscramble("somntriecf_"),
                    AppUtils.unscramble(""),
                    AppUtils.unscramble(""),
                    AppUtils.unscramble("") )
                // Collectors of uiEvents turn this emission into the page title current at the
                // time they receive it.
                mutableEvents.emit(PanelEvent.PanelEventA.INSTANCE)
            }
        },
        /* providerLazy = */ lazy(ProviderFactory)
    )

    init {
        // The callback ignores its Boolean argument. Each list is applied with force false, so the
        // page title is kept.
        EventBus.giftList.observe(
            viewModelScope
        ) { lo: GiftActionList, _: Boolean ->
            Logger2.instance.d(
                AppUtils.unscramble("GoieeFoMftoritwcilAVdn"),
                AppUtils.unscramble("rvftrsecgce   irneoheaeifie ett vn") + lo
            )
            applyRoomList(lo.list, false, null)
        }
        // These three collectors only log, and they are cancelled when viewModelScope is cleared.
        contentState.onEach {
            FieldAppender.appendAndLog(
                    "enah cega ntetrnatSce", StringBuilder(), it.toString(), AppUtils.unscramble("GoieeFoMftoritwcilAVdn"))
        }.launchIn(viewModelScope)
        controlState.onEach {
            FieldAppender.appendAndLog(
                    "ereniaat  tdhtSceog", StringBuilder(), it.toString(), AppUtils.unscramble("GoieeFoMftoritwcilAVdn"))
        }.launchIn(viewModelScope)
        events.onEach {
            FieldAppender.appendAndLog(
                    "erto vtiEnde", StringBuilder(), it.toString(), AppUtils.unscramble("GoieeFoMftoritwcilAVdn"))
        }.launchIn(viewModelScope)
    }

    /**
     * Maps each gift action to an AcceptedReply, then writes both flows from the same result.
     */
    private fun applyRoomList(list: List<GiftAction>, force: Boolean, fallbackTitle: String?) {
        val result: MutableList<InviteReply.AcceptedReply> = ArrayList<InviteReply.AcceptedReply>(list.size)
        for (wrapper in list) {
            // Looks up the extras entry keyed by the current room id and uses the default id when
            // that entry is missing. The key must be a Number: a Double of 42.0 becomes the id
            // "42".
            var key: Any? = wrapper.getExtras().get((serviceLazy.value as LiveRoomController).getRoomId())
            if (key == null) {
                key = wrapper.getDefaultId()
            }
            val id = (key as Number).toLong().toString()
            result += InviteReply.AcceptedReply(id, wrapper.getName(), wrapper.getNickname(), wrapper.getAvatar(), wrapper.getSessionToken())
        }
        mutableControlState.update {
            it.copy(
                items = ensurePlaceholder(result.toList()),
                title = if (force) fallbackTitle else it.title
            )
        }
        // An existing selection keeps its checked state. A first selection takes the stored flag
        // instead.
        mutableContentState.update {
            when (it) {
                is ListSelection.Selected ->  ListSelection.Selected(result.toList(), it.checked)
                ListSelection.NoneSelection -> ListSelection.Selected(result.toList(), storedFlag)
            }
        }
    }

    fun handleAction(action: LiveRoomState) {
        Logger2.instance.d(AppUtils.unscramble("GoieeFoMftoritwcilAVdn"), AppUtils.unscramble("dtoocai  n") + action)
        when (action) {
            is LiveRoomState.LoadedRoom -> {
                val info = action.roomInfo
                roomInfo = info
                // Both flows are reset before the task starts, so its results are applied to a
                // fresh page and a fresh selection.
                mutableContentState.value = ListSelection.NoneSelection
                mutableControlState.value = ItemPage(
                    Collections.singletonList(InviteReply.RejectedReply(AppUtils.unscramble(""))),
                    null, true, true)
                // GiftActionTask starts only when gift actions are enabled for the loaded room. It
                // runs on the IO dispatcher.
                if (info.giftActionEnabled) {
                 viewModelScope.launch(Dispatchers.IO) {
                     withContext(Dispatchers.IO, GiftActionTask(action, this@LiveRoomViewModel2, null) as suspend CoroutineScope.() -> Any?)
                    }
                }
            }
            // Rebuilds the page from the current selection's items and keeps the title. With no
            // selection, the page gets an empty item list.
            RestorePage -> mutableControlState.update {
                ItemPage(
                    (mutableContentState.value as? ListSelection.Selected)?.items
                        ?.let { items -> ensurePlaceholder(items) } ?: emptyList(),
                    it.title, true, true)
            }
            // Does nothing while an earlier check is still running.
            RunCheck -> actionHandler.invoke()
            is CountedItem -> viewModelScope.launch {
                // ListUpdateTask runs on the main dispatcher with the action's count and item.
                withContext(Dispatchers.Main.immediate, ListUpdateTask(this@LiveRoomViewModel2, action.count, action.item, null) as suspend CoroutineScope.() -> Any?)
            }
            is RoomBanner -> viewModelScope.launch {
                SelectionEmitter(this@LiveRoomViewModel2, action).emit()
            }
            is ItemWrapper -> mutableControlState.update {
                val filtered = it.items
                    .filter { item -> item != action.item }
                // The filter removes every entry equal to action.item, and a placeholder is added
                // back if the list needs one.
                val items = ensurePlaceholder(filtered)
                // finished becomes true once no remaining entry has a non-empty token.
                it.copy(items = items, finished = !hasVisibleItem(items))
            }
            DismissHint -> {
                // Persists false and also unchecks the current selection. DisableHint only
                // persists, so an existing selection keeps its checked state.
                storedFlag = false
                mutableContentState.update {
                    (it as? ListSelection.Selected)?.copy(checked = false) ?: it
                }
            }
            DisableHint -> storedFlag = false
        }
    }

    companion object {
        /** The static form that GiftActionTask and SeatCheckTask call. */
        @JvmStatic
        fun applyRoomList(viewModel: LiveRoomViewModel2, list: List<GiftAction>, force: Boolean, fallbackTitle: String?) =
            viewModel.applyRoomList(list, force, fallbackTitle)

        // These two read nothing of the view model; the Java tasks (SeatCheckTask, ListUpdateTask)
        // call them in their static form.
        // Appends an empty entry while the list is short and does not already end with one.
        @JvmStatic
        fun ensurePlaceholder(list: List<InviteReply>): List<InviteReply> {
            // A list of 3 entries ending in an AcceptedReply grows to 4. A list of 5 or more
            // entries, or one already ending in a RejectedReply, is returned unchanged. An empty
            // list gets a single placeholder.
            if (list.size < 5 && list.lastOrNull() !is InviteReply.RejectedReply) {
                return list + InviteReply.RejectedReply(AppUtils.unscramble(""))
            }
            return list
        }

        @JvmStatic
        fun hasVisibleItem(list: List<InviteReply>): Boolean {
            // Returns at the first entry with a non-empty token. An empty list yields false.
            for (reply in list) {
                val visible = when (reply) {
                    is InviteReply.AcceptedReply -> !reply.token().isEmpty()
                    is InviteReply.RejectedReply -> reply.token().isNotEmpty()
                }
                if (visible) return true
            }
            return false
        }
    }
}
