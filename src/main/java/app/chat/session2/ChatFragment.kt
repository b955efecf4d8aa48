/*
 * Runs a one-to-one chat screen on the NIM messaging SDK. It builds the message list and input
 * panel from the fragment arguments, checks subscription and quota state before a message goes
 * out, tags each outgoing message with remote extensions and hands it to MessageSender. The setup
 * order is initViews, then initData, then initObservers. initViews reads the arguments and
 * registers the NIM and block-list listeners. initData adds the greeting, gift-tip and bottom-bar
 * views, and initObservers starts the collectors and LiveData observers that keep them current.
 * onResume and onPause switch the SDK's active conversation, and onDestroy removes what initViews
 * registered.
 */
package app.chat.session2

import app.data.UserSession
import app.settings2.PrefStore
import account.UserInfoCache
import live.call.ClickHandler
import android.app.Activity
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.main.live.ui.home.host.LiveHostActivity
import app.call.state.LiveRoomFlagEvent
import app.call.state.CallEndEvent
import appevents.FreeCallUpdateEvent
import appevents.PaySuccessEvent
import appmode.AppMode
import app.gift.attachment.GiftAttachment
import attachments.TimeHiddenAttachment
import attachments.UserCardAttachment
import app.chat.filter.BaseFragment
import block.BlockListListener
import block.BlockListManager
import block.SameListenerPredicate
import bottombar.BottomBar
import callbacks.FragmentCallback
import app.config2.CallScene as ChatEventType
import calls.CallEntry
import calls.CallSource
import calls.PipState
import app.config2.CallScene
import app.report.RoomCallReporter
import chat.ChatScreenType2
import chatvm.ChatCounters
import app.chat2.ChatViewModel
import app.chat2.LockState
import chatvm.GiftTipTask
import chatvm.ReceiptTask
import chatvm.SessionCheckTask
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting
import com.normetra.app.live.internal.dialog.PrivateRoomPriceDialog
import com.normetra.app.live.internal.dialog.ReplyRemindDialog
import com.normetra.app.live.internal.dialog.SummonBellEvent
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.lib_commons.model.BlockInfo
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.business.session.module.list.getMessageListFlow
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util3.ViewClicks
import app.util3.DialogFactory
import app.util3.LevelConfigs
import common.LiveFloat
import app.util3.Logger2
import app.util3.AppResources
import app.util3.AppUtils as Texts
import app.util3.ToastUtils
import app.util3.AppConfig
import Hashing.ListAppender
import crush.CrushButtonRefreshEvent
import draft.DraftManager
import app.events5.EventBus
import app.events5.Subscribe as EventBusSubscriber
import app.ui.FloatWindow
import message.UiEvent
import gifttips.GiftTipPrefs
import globals.PendingGift
import app.resources.StringResources
import greeting.AnchorGreetingBar
import greeting.GiftTipController
import greeting.GreetingPopup
import header.ChatHeader
import header.ChatTopBar
import app.image.ImageLoader
import inputpanel.BaseInputPanel
import inputpanel.ChatInputPanel
import inputpanel.InputPanel
import inputpanel.PanelMode
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycleext.LifecycleBinder
import app.textfmt.StringFieldAppender
import msgevent.NewMessageEvent
import extension.RemoteExtensionKey
import extension.RemoteExtensionValue
import msglist.MessageListConfig
import app.work.util.AppUtils as MsgExt
import app.live.gift2.RechargeRewardHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.LogAppender
import app.torraren.reward.PayLauncher as Paywall
import app.torraren.reward.StatsReporter
import privateroom.LoadEntryTask
import app.live.upload.PrivateRoomViewModel
import privateroom.StartCallTask
import privateroomapi.EntryInfo
import app.live.proto.PrivateRoomCallScene
import app.anchor.util.AnchorConfigHelper
import app.analytics2.EventBuilder
import app.log.Logs
import app.sound.CallSoundNotifier
import sender.MessageSender
import tasks.InputPanelTask
import logging.FieldAppenders
import tracking.TrackStore
import trackparams.StringParam
import app.chat.userinfo.MessageUserInfoProvider
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.UiUtils
import app.call.flow.CallHelper
import app.ui2.ViewHelper
import viewholder.ViewHolderFactories
import vipdialog.ChatNowClick
import com.normetra.app.live.internal.dialog.DismissDialogClickListener
import vipdialog.VipDialogState

/**
 * 私信会话主题 Fragment
 */
// Several coroutine bodies live in separate suspend-lambda classes; they are handed to launch/combine by an unchecked cast.
@Suppress("UNCHECKED_CAST")
@EventBusSubscriber
class ChatFragment : BaseFragment(), ModuleProxy {

    var activeJob: kotlinx.coroutines.Job? = null
    /**
     * Set elsewhere when a private-room call must wait. onAppMainEvent clears it before calling
     * startPrivateRoomCall, so one matching event starts at most one call.
     */
    var pendingPrivateCall = false
    var anchorMessageId: String? = null
    var isGreetingShown = false
    /**
     * Peer account read from the "from"-style fragment arguments in initViews. It also identifies
     * this session in the block-list callback and the SDK chatting-account calls.
     */
    var sessionId: String? = null
    var sessionType: SessionTypeEnum? = null
    @JvmField
    var targetUser: UserInfo? = null
    @JvmField
    var inputPanel: BaseInputPanel? = null
    @JvmField
    var messageListPanel: MessageListPanelEx? = null
    var pendingTask: kotlinx.coroutines.Job? = null
    var headerBinding: ChatHeader? = null
    var greetingPopup: GreetingPopup? = null
    var giftContainer: FrameLayout? = null
    var tipAnchorLayout: ConstraintLayout? = null
    var partyLayout: ConstraintLayout? = null
    var giftHintLayout: ConstraintLayout? = null
    var partyAnimationView: LottieAnimationView? = null
    var liveAnimationView: LottieAnimationView? = null
    var liveLayout: ConstraintLayout? = null
    var bottomBar: BottomBar? = null
    var messageRecycler: RecyclerView? = null
    var tipController: GiftTipController? = null
    var titleText: TextView? = null
    var parentLayout: FrameLayout? = null
    /**
     * Chosen by argument index in initViews. summonBellEvent can later overwrite it with
     * SummonDialog, which is what lets onToggleGiftEvent react afterwards.
     */
    var screenType: ChatScreenType2? = null

    val chatViewModel: ChatViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    val privateRoomViewModel: PrivateRoomViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    val draftManager = DraftManager()
    /**
     * Registered with the SDK receive observer in initViews and unregistered in onDestroy, each
     * time only when NimHelper.msgServiceObserve() returns non-null.
     */
    val messageReceiveObserver = IncomingMessageObserver(this)

    /**
     * Reacts only when the blocked list contains an entry whose uid equals this sessionId; then
     * the input panel re-reads its state. Unblocking is ignored here.
     */
    val blockListener: BlockListListener = object : BlockListListener {
        override fun onBlocked(source: String, list: ArrayList<BlockInfo>, flag: Boolean) {
            val blocked = list.firstOrNull { it.uid == sessionId } ?: return
            inputPanel?.refreshState()
        }

        override fun onUnblocked(source: String, list: ArrayList<BlockInfo>, flag: Boolean) {}
    }

    /**
     * Counts of sent messages at which the level dialog appears. initViews replaces these defaults
     * with the configured array when that array is non-empty.
     */
    var levelThresholds: ArrayList<Int> = arrayListOf(2, 6, 15, 22, 33)

    /**
     * Emits whether the greeting prompt should show, and emits again only when that answer
     * changes. If messageListPanel is null, the message flow is empty and combine never emits.
     * Greeting is allowed only on the non-anchor side, for a user who is not special or
     * configured, and whose greetingStatus is 0. The conversation counts as empty either when it
     * has no messages or when its single message is a UserCardAttachment. For example, a list
     * holding just one user card with greetingStatus 0 yields true.
     */
    fun observeGreetingState(): Flow<Boolean> {
        val userFlow = chatViewModel.localUserInfoFlow.filterNotNull()
        val messageListFlow = messageListPanel?.getMessageListFlow() ?: emptyFlow()
        return combine(userFlow, messageListFlow) { user, messages ->
            Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("msei SLgtzsi") + messages.size)
            val greetingAllowed = if (!AppMode.isAnchorSide()) {
                !chatViewModel.isSpecialUser() && user.greetingStatus == 0 && !chatViewModel.isUserConfigured()
            } else {
                false
            }
            val noMessages = if (messages.isNotEmpty()) {
                messages.size == 1 && (messages.firstOrNull() as IMMessage?)?.attachment is UserCardAttachment
            } else {
                true
            }
            Logger2.d(
                Texts.decode("CrnFtgtaaehm"),
                FieldAppenders.appendTwo("cyn iaaHS", StringBuilder(), greetingAllowed, " syi mHsEtip", noMessages)
            )
            greetingAllowed && noMessages
        }.distinctUntilChanged()
    }

    /**
     * Returns true once the message is handed to MessageSender, not once it is delivered. Each
     * early return (invalid context, filter failure, admin account, locked free chat) sends
     * nothing and returns false. For text, requestAccessToken returns a Result. A failure shows a
     * toast and aborts, and a success replaces the message content with the returned value before
     * anything else reads it.
     */
    suspend fun prepareAndSendMessage(message: IMMessage, resend: Boolean, translate: Boolean): Boolean {
        if (ActivityUtils.isInvalid(context)) {
            return false
        }
        if (message.msgType == MsgTypeEnum.text) {
            val filtered = chatViewModel.requestAccessToken(message.content)
            if (filtered.exceptionOrNull() != null) {
                ToastUtils.showText(AppResources.getAppString(R.string.tye))
                return false
            }
            if (filtered.isSuccess) {
                message.content = filtered.getOrNull()
            }
        }
        // freeChat is true whenever the stored flag is set; otherwise it falls back to the
        // subscription state.
        val freeChat = if (!KvStore.getBoolean(Texts.decode("crh_cft_eanea"))) {
            PrefStore.isSubscribed()
        } else {
            true
        }
        Logger2.i(
            Texts.decode("dpqvi-"),
            FieldAppenders.appendTwo("ie=CFtasehr", StringBuilder(), freeChat, " Tloaer=snentpa", translate)
        )
        val properties = UserSession.getUserInfo()
        if (properties != null && properties.isAdmin) {
            Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("A a tdootm h.linatgcwnnli"))
            ToastUtils.show(R.string.nqa)
            return false
        }
        val state = chatViewModel.uiState.value
        // Sending is blocked only when every unlock path is off: not free, audio off, not anchor
        // side, not visible and not pinned. The prompt task then runs and the message is dropped.
        if (!freeChat && !state.audioOn && !AppMode.isAnchorSide() && !state.visible && !chatViewModel.uiState.value.pinned) {
            Logger2.i(Texts.decode("dpqvi-"), Texts.decode("s ayattpr"))
            lifecycle.coroutineScope.launch(block = FreeChatPromptTask(this, null) as suspend CoroutineScope.() -> Unit)
            return false
        }
        // The draft is removed only after all the blocking checks pass, so a rejected message
        // keeps its draft.
        draftManager.removeDraft(message, null)
        val latestMessage = messageListPanel?.latestMessage
        // A reply is reported only when the newest message in the list came in from the peer and
        // is image, text, audio or custom. The report pairs the outgoing time with that message's
        // time.
        if (latestMessage != null && latestMessage.direct == MsgDirectionEnum.In && (latestMessage.msgType == MsgTypeEnum.image
                    || latestMessage.msgType == MsgTypeEnum.text || latestMessage.msgType == MsgTypeEnum.audio
                    || latestMessage.msgType == MsgTypeEnum.custom)
        ) {
            StatsReporter.reportEvent(
                message.time,
                message.sessionId,
                Texts.decode("relyp"),
                latestMessage.time,
                Texts.decode("aecivt")
            )
        }
        // The order of the branches decides the way tag. A gift attachment always wins, then
        // subscription, then the paid path.
        val way = if (message.attachment is GiftAttachment) {
            RemoteExtensionValue.FromGift
        } else if (PrefStore.isSubscribed()) {
            RemoteExtensionValue.FromInputPanel
        } else {
            if (!freeChat) {
                val quota = UserSession.prefs
                val count = quota.getLaunchCount()
                // On the paid path the stored launch count is reduced by the buffer size. For
                // example, a count of 10 with a buffer of 3 stores 7. A count of 0 or less is left
                // untouched.
                if (count > 0) {
                    val remaining = count - PrefStore.getBufferSize()
                    quota.prefs.putInt(remaining, Texts.decode("daeipsnyclousi__sr"))
                }
            }
            RemoteExtensionValue.FromPaid
        }
        val event = TrackStore.sendEvent(
            UserSession.getSavedUid(),
            message.sessionId,
            message.msgType.name,
            way,
            message.uuid,
            message.time
        )
        // Only gift sends get the gift id on the tracking event. The event is flushed before the
        // send, so it records the attempt rather than the outcome.
        if (way == RemoteExtensionValue.FromGift && message.attachment is GiftAttachment) {
            event.put(Texts.decode("gi_dfti"), (message.attachment as GiftAttachment).giftId)
        }
        event.put(Texts.decode("ssstnute_ad"), Texts.decode("wait"))
        Logs.Defaults.flush(event, false, 3)
        MsgExt.putRemoteExtension(message, RemoteExtensionKey.KeyWay, way.value())
        // freeIm matches the pinned-but-locked state: pinned, with audio off and not visible. It
        // is passed on to SendCallback along with the tracking event.
        val freeIm = state.pinned && !state.audioOn && !state.visible
        if (freeIm) {
            MsgExt.putRemoteExtension(message, RemoteExtensionKey.KeyFreeIm, Texts.decode("1"))
        }
        if (translate) {
            MsgExt.putRemoteExtension(message, RemoteExtensionKey.KeyTranslate, Texts.decode("1"))
        }
        // The uuid is copied into the remote extension; a null uuid is replaced by the decoded
        // fallback.
        MsgExt.putRemoteExtension(message, RemoteExtensionKey.KeyMsgUuid, message.uuid ?: Texts.decode(""))
        MessageSender.send(message, resend, false, SendCallback(event, this, freeIm, message))
        return true
    }

    /**
     * Finds the overlay container once and caches it in parentLayout. The lookup goes through the
     * parent ChatHostFragment's tagged ChatContentFragment. A null result is stored too, but
     * because the cache check only skips the lookup for non-null values, later calls retry.
     */
    val giftPanelContainer: FrameLayout?
        get() {
        val cached = parentLayout
        if (cached != null) {
            return cached
        }
        val host = parentFragment as? ChatHostFragment
        var layout: FrameLayout? = null
        if (host != null) {
            val child = host.childFragmentManager.findFragmentByTag(Texts.decode("cgfet_nig_mtahfatr")) as? ChatContentFragment
            if (child != null) {
                layout = child.overlayContainer
            }
        }
        parentLayout = layout
        return layout
    }

    fun startPrivateRoomCall() {
        // The stored flag picks the path. When it is set, the PiP state is marked as closing and
        // the view model creates the call directly with the IM scene. Otherwise StartCallTask runs
        // on the view model's scope. Both paths use a decoded fallback id when targetUser is null.
        if (KvStore.getBoolean(Texts.decode("ptlasiciha__elrdvglaow_o"))) {
            PipState.Holder.get().closing.set(true)
            privateRoomViewModel.createCall(
                targetUser?.uid ?: Texts.decode(""),
                PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_IM,
                Texts.decode("fcotar_hm")
            )
        } else {
            val viewModel = privateRoomViewModel
            val targetId = targetUser?.uid ?: Texts.decode("")
            viewModel.viewModelScope.launch(block = StartCallTask(targetId, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Does nothing when the fragment is detached. It records the entry string, and sets
     * CallScene.current according to whether the peer is live. The free-call flag comes from
     * liveEvent and defaults to false. The rebate argument is 1 when the local user has positive
     * callRebateMinute and 0 otherwise, so 0 minutes or a null user gives 0.
     */
    fun startVideoChat(entry: String) {
        val activity = activity ?: return
        TrackStore.put(Texts.decode("v__oyccwotilaae_ndlia"), entry)
        Logs.Defaults.flush(EventBuilder(Texts.decode("ma_btlrl2ts_a_c")), false, 3)
        CallScene.current = if (targetUser?.isLivingStatus == true) {
            Texts.decode("MgeesgaeaPs")
        } else {
            Texts.decode("")
        }
        val freeCall = chatViewModel.liveEvent.value ?: false
        val user = chatViewModel.localUserInfoFlow.value
        CallHelper.placeCall(
            activity,
            sessionId,
            null,
            EventScene.ChatVideo,
            ChatEventType.Normal,
            null,
            0L,
            null,
            freeCall,
            null,
            null,
            if (user != null && user.callRebateMinute > 0) 1 else 0,
            null,
            null
        )
    }

    /**
     * The party view is set first and the live view second, so when the peer is live and a float
     * window or the host's live view is showing, the live layout replaces the party layout.
     * Otherwise only the live layout is hidden.
     */
    fun updateLiveStatusViews() {
        val partyVisible = targetUser?.isPartyStatus == true && !AppMode.isPartyDisabled()
        partyLayout?.let { UiUtils.setVisibleIfTrue(it, partyVisible) }
        val living = targetUser?.isLivingStatus == true
        val liveShown = (activity as? LiveHostActivity)?.isLiveShown?.value ?: false
        val floating = LiveFloat.current() != null || FloatWindow.isShowing
        if (living && (floating || liveShown)) {
            partyLayout?.let { ViewHelper.gone(it) }
            liveLayout?.let { ViewHelper.visible(it) }
        } else {
            liveLayout?.let { ViewHelper.gone(it) }
        }
    }

    /**
     * Forwards the sent and updated messages of the event to the list panel. Either one may be
     * null and is then skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freshNewMessage(e: NewMessageEvent) {
        lifecycle.coroutineScope.launch {
            messageListPanel?.let {
                e.sent?.let { message -> it.onMsgSend(message) }
                e.updated?.let { message -> it.onMsgUpdate(message) }
            }
        }
    }

    override fun isLongClickEnabled(): Boolean = false

    /**
     * Messages with a TimeHiddenAttachment are shown without a timestamp.
     */
    override fun isMessageHideTime(message: IMMessage?): Boolean {
        return message?.attachment is TimeHiddenAttachment
    }

    override fun softInputMode(): Int = 5

    override fun initViews() {
        tipAnchorLayout = contentView?.findViewById(R.id.k_9)
        giftContainer = contentView?.findViewById(R.id.kqy)
        partyLayout = contentView?.findViewById(R.id.k8t)
        partyAnimationView = contentView?.findViewById(R.id.iek)
        liveLayout = contentView?.findViewById(R.id.k8u)
        liveAnimationView = contentView?.findViewById(R.id.ieh)
        messageRecycler = contentView?.findViewById(R.id.ibm)
        parentLayout = giftPanelContainer
        giftHintLayout = contentView?.findViewById(R.id.ko_)
        titleText = contentView?.findViewById(R.id.kn9)

        // Everything that needs a session is built only when arguments exist. Without arguments
        // sessionId stays null and no list, input panel or listener is created.
        val arguments = arguments
        if (arguments != null) {
            val index = arguments.getInt(Texts.decode("from"))
            // A missing "from" argument reads as 0 and selects the first ChatScreenType2. An
            // index past the enum's size throws.
            screenType = ChatScreenType2.values()[index]
            sessionId = arguments.getString(Texts.decode("anutcoc"))
            anchorMessageId = arguments.getString(Texts.decode("idiatn_at"))
            targetUser = UserInfoCache.get(sessionId)
            sessionType = arguments.getSerializable(Texts.decode("type")) as SessionTypeEnum?
            val anchor = arguments.getSerializable(Texts.decode("arnhoc")) as IMMessage?

            val container = Container(activity, sessionId, sessionType, this)
            val header = ChatHeader(view, lifecycle, ClickHandler(this, 4))
            headerBinding = header
            val recycler = messageRecycler
            // The list panel exists only when the recycler view was found in the layout. Later
            // calls go through messageListPanel?. so they survive its absence.
            val panel = if (recycler != null) {
                MessageListPanelEx(
                    container,
                    recycler,
                    anchor,
                    false,
                    false,
                    MessageListConfig,
                    MessageListStyle(),
                    chatViewModel.screenType,
                    ViewHolderFactories.forScreen(chatViewModel.screenType),
                    FragmentCallback(this, 8),
                    ListOptionCallback(0),
                    MessageUserInfoProvider(UserSession.userInfoFlow, chatViewModel.localUserInfoFlow as MutableStateFlow<UserInfo?>),
                    false
                )
            } else {
                null
            }
            messageListPanel = panel
            panel?.setFirstLoadCallBack(FirstLoadHandler(this))
            // SyncWaitTask runs on Main.immediate in the view's lifecycle scope, so it starts
            // without waiting for a dispatch and is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.Main.immediate,
                block = SyncWaitTask(this, null) as suspend CoroutineScope.() -> Unit
            )
            val root = contentView
            if (root != null) {
                val scope = lifecycleScope
                val topBar = ChatTopBar(root)
                val peer = sessionId ?: Texts.decode("")
                val sendAction = SendMessageAction(this)
                val videoAction = VideoCallAction(this)
                val voiceAction = VoiceCallAction(this)
                // Special users take priority over configured users when choosing the panel mode.
                // applyUserInfo uses the same precedence.
                val panelMode = when {
                    chatViewModel.isSpecialUser() -> PanelMode.OnlyReceive
                    chatViewModel.isUserConfigured() -> PanelMode.CustomSeat
                    else -> PanelMode.Normal
                }
                val created = InputPanel.Factory.create(
                    root,
                    scope,
                    chatViewModel.screenType,
                    peer,
                    container,
                    voiceAction,
                    videoAction,
                    sendAction,
                    parentFragmentManager,
                    TwoArgFunctionReference(this),
                    ExtensionFiller(this),
                    topBar,
                    header,
                    chatViewModel.sessionInfo.value,
                    panelMode,
                    chatViewModel.liveEvent.value ?: false,
                    messageListPanel,
                    GiftSendAction(this),
                    chatViewModel.uiState,
                    screenType,
                    giftPanelContainer
                )
                // Binding to the view lifecycle lets the panel follow the view's lifecycle instead
                // of the fragment's. The InputPanelTask is posted to the edit text so it runs
                // after the view is attached.
                LifecycleBinder.bind(viewLifecycleOwner.lifecycle, created)
                inputPanel = created
                val chatPanel = created as? ChatInputPanel
                if (chatPanel != null) {
                    val anchorId = anchorMessageId ?: Texts.decode("")
                    chatPanel.editText?.post(InputPanelTask(7, chatPanel, anchorId))
                }
            }
            // Registration happens only when the observe service is available. onDestroy checks
            // the same condition before unregistering, so the two stay paired.
            val observe = NimHelper.msgServiceObserve()
            if (observe != null) {
                observe.observeReceiveMessage(messageReceiveObserver, true)
                BlockListManager.addListener(blockListener)
            }
        }
        // Counts the thresholds already passed and stores the result as VipDialogState.shownCount.
        // For example, with the defaults [2, 6, 15, 22, 33] and sentCount 16, three thresholds
        // pass, so shownCount becomes 3.
        if (!AppMode.isAnchorSide()) {
            val configured = AnchorConfigHelper.section(Texts.decode("aip_up"), Texts.decode("motopu_vcss_io__wgthn"))
                .getObject(Array<Int>::class.java as Class<Array<Int>?>, Texts.decode("sceu_dotnn"), null)
            val builder = StringBuilder().append(Texts.decode("soo=ufdnCgCtinne")).append(configured)
                .append(Texts.decode(",eveLpv=il"))
            StringFieldAppender.appendAndLog(builder, targetUser?.vipLevel, Texts.decode("dpqvi-"))
            if (configured != null && configured.isNotEmpty()) {
                levelThresholds = ArrayList()
                levelThresholds.addAll(configured.asList())
            }
            val sentCount = ChatCounters.sentCount
            var level = 0
            for (threshold in levelThresholds) {
                if (sentCount >= threshold) {
                    level++
                }
            }
            VipDialogState.shownCount = level
            LogAppender.logAppended("cSootnh=uw", StringBuilder(), level, Logger2, Texts.decode("dpqvi-"))
        }
        // Auto refresh is turned off while SessionCheckTask re-checks the session. onCallEndEvent
        // repeats the same pair.
        chatViewModel.setAutoRefresh(false)
        val peer = sessionId
        if (peer != null) {
            val viewModel = chatViewModel
            viewModel.viewModelScope.launch(block = SessionCheckTask(viewModel, peer, null) as suspend CoroutineScope.() -> Unit)
        }
        if (!AppMode.isAnchorSide()) {
            // The reply hint runs only on the non-anchor side, and only for peers that are not
            // official, campaign or game users, not a special uid, and not shown in a live dialog.
            if (targetUser?.isOfficialUser != true && targetUser?.isCampaignUser != true && targetUser?.isGameUser != true) {
                if (!AppConfig.isSpecialUid(targetUser?.uid) && chatViewModel.screenType !is ChatScreenType.LiveDialog) {
                    viewLifecycleOwner.lifecycleScope.launch(block = ReplyHintTask(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
        if (chatViewModel.screenType == ChatScreenType.Default.INSTANCE) {
            lifecycle.coroutineScope.launch(
                Dispatchers.Default,
                block = ImCacheResetter(2, null) as suspend CoroutineScope.() -> Unit
            )
        }
        // A summon dialog takes precedence, so a pending gift waits for a later screen. Otherwise
        // the pending gift id is cleared before its task launches, so only one screen picks it up.
        if (screenType == ChatScreenType2.SummonDialog) {
            lifecycle.coroutineScope.launch(block = DelayedRefreshJob(this, null) as suspend CoroutineScope.() -> Unit)
        } else if (PendingGift.giftId.isNotEmpty()) {
            val pending = PendingGift.giftId
            PendingGift.giftId = Texts.decode("")
            lifecycle.coroutineScope.launch(block = SendPendingGiftTask(this, pending, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Runs after initViews, since it relies on targetUser, the header and the layouts found there.
     * The gift container is hidden only in live dialogs.
     */
    override fun initData() {
        giftContainer?.visibility =
            if (chatViewModel.screenType !is ChatScreenType.LiveDialog) View.VISIBLE else View.GONE
        refreshPriceLabels()
        if (AppMode.isAnchorSide()) {
            contentView?.let {
                AnchorGreetingBar(it, this, chatViewModel.peerId() ?: Texts.decode(""), chatViewModel.screenType)
            }
        }
        if (!AppMode.isAnchorSide()) {
            val root = contentView
            if (root != null) {
                val ctx = requireContext()
                val peer = chatViewModel.peerId() ?: Texts.decode("")
                val owner = viewLifecycleOwner
                val sender = GreetingSender(chatViewModel)
                val greetingFlow = observeGreetingState()
                val viewModel = chatViewModel
                val stateReader = GreetingStateReader(viewModel.greetingState)
                greetingPopup = GreetingPopup(peer, ctx, root, owner, sender, greetingFlow, stateReader)
            }
        }
        // The gift tip is built only for users who are neither special nor configured, only while
        // the per-peer preference is true (true when unset), and only once, guarded by
        // tipController.
        if (!chatViewModel.isSpecialUser() && !chatViewModel.isUserConfigured()) {
            val viewModel = chatViewModel
            val peer = viewModel.peerId() ?: Texts.decode("")
            if (KvStore.instance.getBooleanOrDefault(GiftTipPrefs.key(peer), true) && tipController == null) {
                val anchor = tipAnchorLayout
                val controller = if (anchor != null) {
                    val loadedViewModel = chatViewModel
                    val tipViewModel = chatViewModel
                    val tipPeer = tipViewModel.peerId() ?: Texts.decode("")
                    val flows = GiftTipPrefs.flows
                    val key = GiftTipPrefs.key(tipPeer)
                    // GiftTipPrefs.flows keeps one state flow per peer key. putIfAbsent returns
                    // the flow another caller stored first, so every screen shares the same flow
                    // for a peer.
                    var tipsState = flows[key]
                    if (tipsState == null) {
                        val created = MutableStateFlow(KvStore.instance.getBooleanOrDefault(GiftTipPrefs.key(tipPeer), true))
                        tipsState = flows.putIfAbsent(key, created) ?: created
                    }
                    val tipsFlow: StateFlow<Boolean> = tipsState
                    val freeStateFlow = LockStateFlow(chatViewModel.uiState)
                    val greetingFlow = observeGreetingState()
                    val combined = combine(
                        loadedViewModel.giftListLoaded,
                        tipsFlow,
                        freeStateFlow,
                        greetingFlow,
                        LoadedItemsCheck(5, null) as suspend (Any?, Any?, Any?, Any?) -> Any?
                    )
                    // The controller gets the combined result of gift-list loading, the tip
                    // preference, the lock state and the greeting state, reduced by
                    // LoadedItemsCheck.
                    GiftTipController(anchor, this, GiftTipClick(this), chatViewModel.giftListLoaded, combined)
                } else {
                    null
                }
                tipController = controller
                val taskViewModel = chatViewModel
                // GiftTipTask is launched even when the tip anchor is missing and the controller
                // is null.
                taskViewModel.viewModelScope.launch(block = GiftTipTask(taskViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        chatViewModel.startEventCollection()
        val root = contentView
        bottomBar = if (root != null) BottomBar(root, this) else null
    }

    override fun layoutId(): Int = R.layout.oyv

    override fun initListeners() {
        liveAnimationView?.let {
            it.setOnClickListener(RoomInfoClickListener(it, this))
        }
        partyAnimationView?.let {
            it.setOnClickListener(FollowClickListener(it, this))
        }
        ViewClicks.onClick(giftHintLayout, PriceTipClick(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: LiveRoomFlagEvent) {
        // Reacts only to code 16386 carrying the Int 5007 while a private call is pending.
        if (event.code == 16386) {
            val code = event.data as? Int
            if (code != null && code == 5007 && pendingPrivateCall) {
                pendingPrivateCall = false
                startPrivateRoomCall()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(e: CallEndEvent) {
        chatViewModel.setAutoRefresh(false)
        val peer = sessionId
        if (peer != null) {
            val viewModel = chatViewModel
            viewModel.viewModelScope.launch(block = SessionCheckTask(viewModel, peer, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // Stores the new rebate minutes on targetUser and redraws the call button with the current
        // free-call flag. With no targetUser the command is ignored.
        targetUser?.let {
            it.callRebateMinute = cmd.rebateMinute
            inputPanel?.updateCallButton(chatViewModel.liveEvent.value ?: false, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrushButtonRefreshEvent(event: CrushButtonRefreshEvent) {
        Logger2.i(Texts.decode("CrnFtgtaaehm"), Texts.decode("ostfE:uoenrnhntvhrCsu tBeeR") + event)
        chatViewModel.setAutoRefresh(true)
    }

    /**
     * Unregistering mirrors initViews. Block listeners are removed by a SameListenerPredicate
     * match, so every copy of this listener in the list is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        messageListPanel?.onDestroy()
        val observe = NimHelper.msgServiceObserve()
        if (observe != null) {
            observe.observeReceiveMessage(messageReceiveObserver, false)
            val listener = blockListener
            BlockListManager.listeners.removeAll(SameListenerPredicate(listener))
        }
    }

    /**
     * Deletes the message from the local chat history and puts its text back into the input field
     * with the keyboard open.
     */
    override fun onFindMessageDraft(message: IMMessage?) {
        if (message == null) return
        val service = NimHelper.getService(MsgService::class.java)
        service?.deleteChattingHistory(message, true)
        inputPanel?.apply {
            editText?.setText(message.content)
            showKeyboard()
        }
    }

    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    /**
     * Tells the SDK that no conversation is in the foreground while paused; onResume sets this
     * session back.
     */
    override fun onPause() {
        super.onPause()
        val msgService: MsgService? = NimHelper.msgService()
        msgService?.setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE,
            SessionTypeEnum.None
        )
        messageListPanel?.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Does nothing without a list panel or an incoming message that has a uuid. Otherwise the
        // receipt for the newest such message runs on the Default dispatcher.
        val list = messageListPanel?.msgList?.toList() ?: return
        val message = list.lastOrNull {
            it.uuid != null && it.direct == MsgDirectionEnum.In
        } ?: return
        chatViewModel.viewModelScope.launch(
            Dispatchers.Default,
            block = ReceiptTask(message, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Marks this session as the active conversation and turns auto refresh on. It routes the
     * volume keys to the voice-call stream, and sends a read receipt for the last message the SDK
     * holds for the session.
     */
    override fun onResume() {
        super.onResume()
        val msgService: MsgService? = NimHelper.msgService()
        msgService?.setChattingAccount(sessionId, sessionType)
        chatViewModel.setAutoRefresh(true)
        val activity: Activity? = getActivity()
        activity?.volumeControlStream = AudioManager.STREAM_VOICE_CALL
        val msgService2: MsgService? = NimHelper.msgService()
        val queryLastMessage: IMMessage? = msgService2?.queryLastMessage(sessionId, sessionType)
        queryLastMessage?.let {
            NimHelper.msgService()?.sendMessageReceipt(sessionId, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleGiftEvent(event: ToggleGiftEvent) {
        // Toggles the gift panel only in the summon-dialog screen and only for the summon-bell
        // source.
        if (screenType == ChatScreenType2.SummonDialog) {
            if (event.source == "summon_bell") {
                (inputPanel as? ChatInputPanel)?.toggleGiftPanel()
                Logger2.i(Texts.decode("CrnFtgtaaehm"), Texts.decode("snletoml luegy du  baiomhfti"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleGiftHideEvent(event: HideGiftEvent) {
        (inputPanel as? ChatInputPanel)?.hideGiftPanel(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFreeCallEvent(event: FreeCallUpdateEvent) {
        Logger2.i(Texts.decode("dere-fq"), Texts.decode("coaeltneanUrv ehteFtEladCp"))
        chatViewModel.setAutoRefresh(false)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A resend always goes through the full prepare path with resend true and translate false. The
     * result is discarded.
     */
    override fun resendMessage(message: IMMessage?) {
        message ?: return
        lifecycleScope.launch {
            prepareAndSendMessage(message, true, false)
        }
    }

    override fun saveMessageDraft(message: IMMessage?): Boolean {
        draftManager.saveDraft(message)
        return true
    }

    @OptIn(DelicateCoroutinesApi::class)
    override suspend fun sendMessage(message: IMMessage?, needToJudgeBlock: Boolean): Boolean? {
        message ?: return false
        // ReplyMarkTask runs on GlobalScope, so it continues after this fragment is gone.
        GlobalScope.launch(block = ReplyMarkTask(this, null) as suspend CoroutineScope.() -> Unit)
        val activity = getActivity()
        if (activity != null) {
            val peer = sessionId
            if (peer != null) {
                // The reply reminder is shown at most once per peer for as long as remindedIds
                // keeps that peer. The running count is stored each time it is shown. Anchor-side
                // users and the disabled state skip it.
                val reminded = ReplyRemindDialog.remindedIds
                if (!reminded.contains(peer) && !ReplyRemindDialog.disabled && !AppMode.isAnchorSide()) {
                    reminded.add(peer)
                    ReplyRemindDialog.remindCount++
                    val count = ReplyRemindDialog.remindCount
                    PrefStore.prefs.putInt(count, Texts.decode("r_oma_lryuhcnpne"))
                    Logger2.d(
                        ReplyRemindDialog.TAG,
                        Texts.decode("r_omlh:anyucpen_ r") + ReplyRemindDialog.remindCount + " " + ReplyRemindDialog.limit + Texts.decode(" si d \n:") + reminded
                    )
                    ReplyRemindDialog.Launcher.show(activity, ReplyRemindDialog.Launcher.Scene.REPLY_ANCHOR)
                }
            }
        }
        // needToJudgeBlock is passed on as the translate flag.
        val ret = prepareAndSendMessage(message, false, needToJudgeBlock)
        if (!ret) return false

        // The level dialog counter advances only after a successful send by a non-anchor user who
        // has purchased before and is not subscribed. The dialog opens when the new count equals a
        // threshold exactly, for example on the 6th message with the defaults.
        if (!KvStore.getBoolean(Texts.decode("crh_cft_eanea"))) {
            if (!AppMode.isAnchorSide()) {
                val user = UserSession.getUserInfo()
                if (user != null && !user.neverPurchase() && !PrefStore.isSubscribed()) {
                    val count = ChatCounters.sentCount + 1
                    ChatCounters.sentCount = count
                    val tag = Texts.decode("dpqvi-")
                    val builder = StringBuilder()
                    ListAppender.appendPair("cSontne=ud", builder, count, ",dtiengCnnfuSmoo=C")
                    Logger2.i(tag, builder.append(levelThresholds).toString())
                    if (levelThresholds.contains(count)) {
                        showLevelDialog()
                    }
                }
            }
        }

        // This fragment is itself subscribed to NewMessageEvent through freshNewMessage.
        EventBus.post(NewMessageEvent(message))
        inputPanel?.refreshState()
        return true
    }

    /**
     * Returns when detached. The dialog text is filled with the current buffer size, and each
     * display adds one to VipDialogState.shownCount on top of the value initViews computed.
     */
    private fun showLevelDialog() {
        val context = this.context ?: return
        val avatarUrl = targetUser?.avatarUrl
        val targetUid = targetUser?.uid
        val callback = VipDialogCallback

        val view = InflaterProvider.from(context).inflate(R.layout.pa4, null)
        val dialog = DialogFactory.createCenteredDialog(context, view, false, false, false, false, false, false, 0.0f, 508)
        dialog.setCanceledOnTouchOutside(true)

        val chatButton = view.findViewById<View?>(R.id.j3j)
        val closeButton = view.findViewById<ImageView?>(R.id.i7_)
        val tipText = view.findViewById<TextView?>(R.id.jll)
        val avatarView = view.findViewById<ImageView?>(R.id.i7a)

        chatButton?.setOnClickListener(ChatNowClick(chatButton, context, avatarUrl, targetUid, dialog, callback))
        closeButton?.setOnClickListener(DismissDialogClickListener(closeButton, dialog))
        if (avatarView != null) {
            ImageLoader.loadWithOptions(context, avatarView, avatarUrl, 0.0f)
        }

        val cost = PrefStore.getBufferSize()
        tipText?.text = String.format(StringResources.getString(R.string.sdl), cost)

        VipDialogState.shownCount++
        Logger2.d(Texts.decode("dpqvi-"), Texts.decode("vndgnweich aui tt,poy=oroSl") + VipDialogState.shownCount)
        dialog.show()
        Logs.Defaults.flush(EventBuilder(Texts.decode("vmroiyinwt_hspe__")), false, 3)
    }

    /**
     * Reads the source data from the newest message's remote extension. A missing style only
     * triggers a log event. A msgFrom value updates the remote account id, but only for ChatList
     * or Notification entries. Without msgFrom, those two entries set fixed sources, and any other
     * entry sets a default only when CallSource is still empty. A non-String msgFrom fails the
     * cast and is swallowed.
     */
    override fun setCallFrom() {
        val panel = messageListPanel ?: return
        val lastMessage = panel.latestMessage ?: return
        try {
            if (lastMessage.remoteExtension != null) {
                val style = lastMessage.remoteExtension[RemoteExtensionKey.KeyStylish.key()]
                if (style == null) {
                    Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("sslyi=th") + style)
                    Logs.Defaults.flush(EventBuilder(Texts.decode("me_n_ssreitimtnlost_ohxyeg_osent")), false, 3)
                }
                val msgFrom = lastMessage.remoteExtension[RemoteExtensionKey.KeyMsgFrom.key()]
                Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("moFgr=sm") + msgFrom)
                if (msgFrom != null) {
                    val fromId = msgFrom as String
                    val entry = screenType
                    if (entry == ChatScreenType2.ChatList || entry == ChatScreenType2.Notification) {
                        CallSource.update(remoteAccountId = fromId)
                    }
                } else {
                    when (screenType) {
                        ChatScreenType2.ChatList -> CallSource.update(Texts.decode("citalths"))
                        ChatScreenType2.Notification -> CallSource.update(Texts.decode("push"))
                        else -> {
                            if (CallSource.current().isEmpty()) {
                                CallSource.update(Texts.decode("citalths"))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun shouldCollapseInputPanel(keyBoardStatusChange: Boolean) {
        inputPanel?.collapse(keyBoardStatusChange)
    }

    /**
     * "type_open_chat" opens the text input. "type_open_gift_panel" waits 100 ms, switches the
     * screen and the panel entry to SummonDialog, and shows the gift panel only if it is not
     * already visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun summonBellEvent(event: SummonBellEvent) {
        val type = event.type
        if (type == "type_open_chat") {
            (inputPanel as? ChatInputPanel)?.openChatInput()
        } else if (type == "type_open_gift_panel") {
            lifecycle.coroutineScope.launch {
                delay(100L)
                val entry = ChatScreenType2.SummonDialog
                screenType = entry
                val panel = inputPanel
                if (panel is ChatInputPanel) {
                    panel.entryType = entry
                    val giftView = panel.giftPanelView
                    if (giftView == null || !giftView.isShown) {
                        panel.showGiftPanel(false, giftPanelContainer)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        val tag = Texts.decode("CrnFtgtaaehm")
        val builder = StringBuilder()
        builder.append(Texts.decode("deoeDqIbr-fv= arenarstsou"))
        LiveEventHandler.appendInteger(builder, targetUser?.hasRelation, " on:thEcxrAcosii")
        Logger2.i(tag, builder.append(targetUser?.isExoticAnchor()).toString())
        // The six collectors are children of one view-scoped coroutine, so all of them stop when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch(block = UserInfoCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
            launch(block = FreeStateCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
            launch(block = SessionInfoCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
            launch(block = GreetingCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
            launch(block = BlockStateCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
            launch(block = LiveStatusCollector(this@ChatFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        val freeCallLive = chatViewModel.liveEvent
        val owner = viewLifecycleOwner
        val onFreeCallChanged = FreeCallChanged(this)
        freeCallLive.observe(owner, Observer { onFreeCallChanged(it) })
        // A non-null call info reports the call and plays the connecting ringtone. It then records
        // a PiP flag and opens PrivateRoomActivity. A null value is ignored.
        privateRoomViewModel.callInfoLiveData.observeAll(viewLifecycleOwner) {
            val info = it as PrivateRoomCallInfo?
            if (info != null) {
                val peerUid = info.peerUid
                val roomId = info.roomId
                val json = UiUtils.buildJson(CallInfoJsonWriter(info))
                RoomCallReporter.reportCallEvent(
                    Texts.decode("s_erctscusast"),
                    null,
                    json,
                    peerUid,
                    roomId,
                    Texts.decode("fcotar_hm"),
                    Texts.decode("PTOLLLIRAEEEC_RMOVLL_RRO__AAC")
                )
                CallSoundNotifier.playRingtone(info.peerUidText, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
                PipState.Holder.get().put(Texts.decode("iaatcil_elitn"), Texts.decode(""), true)
                PrivateRoomActivity.Launcher.start(requireActivity(), info, false)
            }
            Unit
        }
        privateRoomViewModel.priceSettingLiveData.observeAll(viewLifecycleOwner) {
            val setting = it as PrivateRoomPriceSetting?
            if (setting != null) {
                PrivateRoomPriceDialog.createPriceDialog(requireActivity(), setting, PrivateCallSwitchHandler(this)).show()
            }
            Unit
        }
        privateRoomViewModel.retryAfterLiveData.observeAll(viewLifecycleOwner) {
            // Only a retry value of 20101 opens the payment screen for private-room calls.
            if ((it as Number).toLong() == 20101L) {
                Paywall.startPaymentDefault(
                    requireActivity(),
                    EventScene.PrivateRoomCall,
                    targetUser?.uid ?: Texts.decode("")
                )
            }
            Unit
        }
        // Only the non-anchor, non-custom-seat side observes and loads the private-room entry.
        if (!AppMode.isAnchorSide() && !chatViewModel.isUserConfigured()) {
            // Anchor-side and custom-seat (isUserConfigured) screens neither observe nor load the
            // private-room entry.
            privateRoomViewModel.entryState.observeAll(viewLifecycleOwner) {
                val entry = it as EntryInfo
                inputPanel?.updatePrivateRoomEntry(entry.value())
                Unit
            }
            val viewModel = privateRoomViewModel
            val peer = chatViewModel.peerId() ?: Texts.decode("")
            viewModel.viewModelScope.launch(block = LoadEntryTask(peer, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(e: UiEvent) {
        // Hides the gift hint only for UI event code 32771.
        if (e.code == 32771) {
            ViewHelper.gone(giftHintLayout)
        }
    }

    /**
     * Does nothing without targetUser. An exotic anchor shows the price per block. For example,
     * validRate 60 with exoticMinute 5 shows 300 coins for 5. Other anchors show the plain rate,
     * and free mode forces the rate to 0. The price is then hidden for official users, live
     * dialogs and party anchors, and also when the session hides prices.
     */
    fun refreshPriceLabels() {
        targetUser?.let {
            val videoPrice = if (Texts.isFreeMode()) 0 else it.validRate
            val amount = it.exoticMinute
            if (it.isExoticAnchor()) {
                val coins = videoPrice * amount
                headerBinding?.priceText?.text = AppResources.getString3(R.string.nsh, coins.toString(), amount.toString())
            } else {
                headerBinding?.priceText?.text = AppResources.getString3(R.string.nsi, videoPrice.toString())
            }
            if (it.isOfficialUser || chatViewModel.screenType is ChatScreenType.LiveDialog || it.isPartyAnchor) {
                headerBinding?.hidePrice()
            }
            if (UserSession.isPriceHidden()) {
                headerBinding?.priceText?.let { tv -> UiUtils.setVisibleIfTrue(tv, false) }
            }
        }
    }

    /**
     * Searches depth-first: each fragment is checked before its children, and the first
     * ChatFragment found is returned. Any exception, such as a child manager requested from a
     * fragment that is not attached, ends the search with null.
     */
    object Finder {
        @JvmStatic
        fun find(manager: FragmentManager): ChatFragment? {
            try {
                for (fragment in manager.fragments) {
                    if (fragment is ChatFragment) {
                        return fragment
                    }
                    val found = find(fragment.childFragmentManager)
                    if (found != null) {
                        return found
                    }
                }
            } catch (e: Exception) {
            }
            return null
        }
    }

    companion object {
        /**
         * On the anchor side it copies the group and cash level from the newest message. If no
         * group results, it uses the local user's msgGroup only when that parses as an Int, and
         * the decoded default otherwise. For example, "3" is kept and "abc" falls back. On the
         * other side it sets KeyMsgFrom. For ChatList and Notification entries the value comes
         * from the newest message; other entries use CallSource. The value gets the decoded prefix
         * only when it lacks it.
         */
        @JvmStatic
        fun fillRemoteExtension(fragment: ChatFragment, map: MutableMap<String, Any?>) {
            if (AppMode.isAnchorSide()) {
                fragment.messageListPanel?.latestMessage?.let { latestMessage ->
                    try {
                        if (latestMessage.remoteExtension != null) {
                            val groupKey = RemoteExtensionKey.KeyMsgGroup
                            map[groupKey.key()] = latestMessage.remoteExtension[groupKey.key()]
                            val cashKey = RemoteExtensionKey.KeyCashLevel
                            map[cashKey.key()] = latestMessage.remoteExtension[cashKey.key()]
                        }
                    } catch (e: Exception) {
                        LiveEventHandler.appendAndLogError("2enc:txEpo i", StringBuilder(), e, Logger2, Texts.decode("CrnFtgtaaehm"))
                    }
                }
                val groupKey = RemoteExtensionKey.KeyMsgGroup.key()
                if (map[groupKey] == null) {
                    val user = fragment.chatViewModel.localUserInfoFlow.value
                    val msgGroup: String = if (user != null) {
                        val group = user.msgGroup
                        if (group != null) {
                            (if (group.toIntOrNull() == null) null else group) ?: Texts.decode("2")
                        } else {
                            Texts.decode("2")
                        }
                    } else {
                        Texts.decode("2")
                    }
                    map[groupKey] = msgGroup
                }
            } else {
                val entry = fragment.screenType
                if (entry != ChatScreenType2.ChatList && entry != ChatScreenType2.Notification) {
                    if (CallSource.current().startsWith(Texts.decode("r_"))) {
                        map[RemoteExtensionKey.KeyMsgFrom.key()] = CallSource.current()
                    } else {
                        map[RemoteExtensionKey.KeyMsgFrom.key()] = Texts.decode("r_") + CallSource.current()
                    }
                } else {
                    fragment.messageListPanel?.latestMessage?.let { latestMessage ->
                        try {
                            if (latestMessage.remoteExtension != null) {
                                val style = latestMessage.remoteExtension[RemoteExtensionKey.KeyStylish.key()]
                                if (style == null) {
                                    Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("sslyi=th") + style)
                                    Logs.Defaults.flush(EventBuilder(Texts.decode("me_n_ssreitimtnlost_ohxyeg_osent")), false, 3)
                                }
                                val remoteExtension = latestMessage.remoteExtension
                                val fromKey = RemoteExtensionKey.KeyMsgFrom
                                val msgFrom = remoteExtension[fromKey.key()]
                                Logger2.d(Texts.decode("CrnFtgtaaehm"), Texts.decode("mrg=msfo_") + msgFrom)
                                if (msgFrom != null) {
                                    val fromId = msgFrom as String
                                    if (!fromId.startsWith(Texts.decode("r_"))) {
                                        map[fromKey.key()] = Texts.decode("r_") + fromId
                                    } else {
                                        map[fromKey.key()] = fromId
                                    }
                                } else {
                                    map[fromKey.key()] = Texts.decode("citalths")
                                }
                            }
                        } catch (e: Exception) {
                            LiveEventHandler.appendAndLogError("1enc:txEpo i", StringBuilder(), e, Logger2, Texts.decode("CrnFtgtaaehm"))
                        }
                    }
                }
            }
        }

        /**
         * Returns true unless the user is in the non-free, non-subscribed, non-anchor,
         * non-free-mode, unpinned state with a launch count below the buffer size. For example,
         * count 2 with buffer 3 is blocked. A detached fragment still returns true. An exhausted
         * free IM shows a toast and opens payment. Otherwise a shown recharge reward ends the
         * check. Failing both, the exposure is logged, the call source is set unless the call came
         * from video, and the VIP or pay screen opens.
         */
        @JvmStatic
        fun checkPayBeforeSend(fragment: ChatFragment, entry: CallEntry, fromVideo: Boolean): Boolean {
            val freeChat = KvStore.getBoolean(Texts.decode("crh_cft_eanea"))
            var allowed = true
            if (!freeChat) {
                val subscribed = PrefStore.isSubscribed()
                val tag = Texts.decode("dpqvi-")
                val builder = StringBuilder().append(Texts.decode("i=sipV")).append(subscribed).append(',')
                val properties = UserSession.getUserInfo()
                StringFieldAppender.appendAndLog(builder, properties?.isVip, tag)
                if (!subscribed && !AppMode.isAnchorSide() && !Texts.isFreeMode() && !fragment.chatViewModel.uiState.value.pinned) {
                    val quota = UserSession.prefs.getLaunchCount()
                    if (quota < PrefStore.getBufferSize()) {
                        val activity = fragment.activity
                        if (activity != null) {
                            if (fragment.chatViewModel.uiState.value.mode == LockState.FreeImExhaust) {
                                ToastUtils.show(R.string.scp)
                                Paywall.startPayment(
                                    activity,
                                    PayExtraInfo(haveSecretScene = true),
                                    EventScene.ChatSecGems,
                                    fragment.chatViewModel.peerId()
                                )
                            } else if (!RechargeRewardHolder.PayLauncher.tryShow(activity, EventScene.LiveRoomPay)) {
                                val content = TrackStore.get(Texts.decode("ucinc_nretaherttsea_ng")) ?: Texts.decode("")
                                val exposeEvent = EventBuilder(Texts.decode("i__gaborlxhisenaodcw_gho"))
                                exposeEvent.put(StringParam.put("from", exposeEvent, content, "CNETNTO"), entry.name)
                                Logs.Defaults.flush(exposeEvent, false, 3)
                                if (!fromVideo) {
                                    fragment.setCallFrom()
                                }
                                Paywall.launchVipOrPay(activity, Texts.decode("3"), EventScene.ChatSecGems, fragment.chatViewModel.peerId() ?: Texts.decode(""))
                                val clickEvent = EventBuilder(Texts.decode("i__gsboruxhesenaorcw_thl"))
                                clickEvent.put(StringParam.put("from", clickEvent, content, "CNETNTO"), entry.name)
                                clickEvent.put(Texts.decode("ssttua"), Texts.decode("2"))
                                Logs.Defaults.flush(clickEvent, false, 3)
                                return false
                            }
                            allowed = false
                        }
                    }
                }
            }
            return allowed
        }

        /**
         * Updates the input panel's call button, binding and user, then the price labels, in that
         * order. A null userInfo leaves everything unchanged, and exceptions are logged and
         * swallowed.
         */
        @JvmStatic
        fun applyUserInfo(fragment: ChatFragment, userInfo: UserInfo?, fromCallHistory: Boolean) {
            try {
                Logger2.i(
                    Texts.decode("CrnFtgtaaehm"),
                    StringBuilder().append(Texts.decode("deoRi-nsoshtreqaua fl=In")).append(userInfo?.hasRelation).toString()
                )
                if (userInfo != null) {
                    fragment.inputPanel?.updateCallButton(fromCallHistory, userInfo)
                    fragment.inputPanel?.bindUser(
                        userInfo, fromCallHistory, when {
                            fragment.chatViewModel.isSpecialUser() -> PanelMode.OnlyReceive
                            fragment.chatViewModel.isUserConfigured() -> PanelMode.CustomSeat
                            else -> PanelMode.Normal
                        }
                    )
                    fragment.inputPanel?.updateUser(userInfo)
                    fragment.refreshPriceLabels()
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError("ueeooas =yfprrUrnBtIrde", StringBuilder(), e, Logger2, Texts.decode("CrnFtgtaaehm"))
            }
        }

        /**
         * Builds a user card from the view model's content list, dropping null items. excludedIds
         * is one string, and an item is dropped when its id occurs anywhere inside it. The
         * signature is the intro when non-empty, otherwise the string resource, or a decoded
         * fallback when detached. Gender maps female, then male, then unknown.
         */
        @JvmStatic
        suspend fun buildUserCard(chatFragment: ChatFragment, userExt: UserInfo, excludedIds: String?): Serializable {
            var contentList: List<ContentData> = chatFragment.chatViewModel.fetchContentList().filterNotNull()
            if (excludedIds != null && excludedIds.isNotEmpty()) {
                contentList = contentList.filterNot {
                    val itemId = it.getItemId()
                    itemId != null && excludedIds.contains(itemId, false)
                }
            }
            val signature = userExt.intro?.takeIf { it.isNotEmpty() }
                ?: (chatFragment.context?.getString(R.string.sf7) ?: Texts.decode(""))
            return UserCardAttachment(
                userExt.uid,
                userExt.nickName ?: Texts.decode(""),
                LevelConfigs.iconUrl(userExt.levelV2, userExt.isAnchor),
                userExt.addressNew,
                userExt.age,
                when {
                    userExt.isFemale() -> UserCardAttachment.Gender.Female
                    userExt.isMale() -> UserCardAttachment.Gender.Male
                    else -> UserCardAttachment.Gender.Unknown
                },
                signature,
                contentList
            )
        }
    }
}
