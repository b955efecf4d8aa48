/*
 * Runs the text chat and gift part of a call screen on top of CallTimerFragment. onCreated binds
 * the views, adds click handlers that lock themselves for 600 ms, and mounts the gift panel
 * fragment. onInit loads the calling prompts, starts UserInfoLoader and fetches the
 * activity-scoped CallViewModel. Chat, system and gift messages arrive as event bus events on the
 * main thread; each is appended to messageAdapter and the list is scrolled to the end, and gifts
 * from other users are also animated. Outgoing text goes through sendTextMessage, whose callback
 * feeds appendMessage, and panelVisible decides whether dismissPanel hides the keyboard.
 */
package app.call.privatecall

import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.torraren.reward.GiftSender
import app.call.CallViewModel
import app.call.GuideViewModel
import app.call.state.ChatMessage
import app.call.state.GiftEvent
import app.callevents.CallMessageEvent
import app.callevents.CallSystemEvent
import app.callstate.CallState
import app.chat.compose.ChatUtils
import app.chat.msg.CacheStore
import app.chat.session2.GiftPanelFragment
import app.chatitem.MessageItem
import app.config2.AppConfig
import app.data.CoinSync
import app.data.UserSession
import app.decoration.PersonalDecorationsStore
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.gift.attachment.CallInviteMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.gift.attachment.GiftMsgAttachment
import app.gift3.GiftDisplay
import app.image.ImageLoader
import app.imageload.FieldPrinter
import app.live.ValueEvent
import app.live.content.MessageAdapter
import app.live.content.TextItemAdapter
import app.live.gift2.LiveRoomGiftFragment
import app.live.rtc.RtcManager
import app.message.MessageHolder
import app.storage.UiUtils
import app.support.CommonHelpers
import app.ui2.ViewHelper
import app.util3.ActiveStateObserver
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import app.util3.showToast
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import events.PayGiftEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses build the rest of the call screen on this class. Their hooks are the protected
 * members (subtitleAdapter, hintButton, inputField, dismissPanel) and the open methods
 * onRoomReset, getFollowRoomStatus and sendTextMessage.
 */
@BindEventBus
abstract class CallChatFragment : CallTimerFragment() {
    /**
     * Tag for every Logger2 line in this class, taken from AppUtils.unscramble when the fragment
     * is constructed.
     */
    val chatLogTag = AppUtils.unscramble("VCcloinapdeottnomnnCleoCe")

    /**
     * Both adapters are lazy, so an event that arrives before onCreated attaches them to their
     * lists still gets a working adapter.
     */
    private val promptAdapter by lazy { TextItemAdapter() }// 聊天提示
    private val messageAdapter by lazy { MessageAdapter() }// 文字消息

    /** The message list's adapter, for subclasses that add notices to it. */
    protected fun subtitleAdapter(): MessageAdapter = messageAdapter
    /**
     * These view fields stay null until onCreated looks them up, and stay null if rootView or the
     * id is missing, so every use goes through a null-safe call.
     */
    var inputToggle: View? = null // 文字消息打开入口
    private var messageList: RecyclerView? = null // 文字消息内容
    private var inputPanel: View? = null // 文字消息输入框
    protected var hintButton: TextView? = null // 文字消息提示
    private var focusButton: ImageView? = null // 输入框聚焦
    protected var inputField: EditText? = null // 输入框文本
    private var sendButton: ImageView? = null // 发送
    var avatarImage: ImageView? = null
    private var giftPanel: View? = null // 礼物面板
    var effectContainer: FrameLayout? = null // 礼物动画容器
    private var giftButton: View? = null // 礼物面板开关
    @JvmField
    var selfUserInfo: UserInfo? = null
    var peerUserInfo: UserInfo? = null
    private var cameraSwitchButton: ImageView? = null // 摄像头切换
    @JvmField
    var bottomBar: View? = null

    @JvmField
    var callerAvatar: ImageView? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var shareIcon: ImageView? = null

    @JvmField
    var followButton: ImageView? = null // 关注
    @JvmField
    var roomViewModel: CallViewModel? = null
    /**
     * Read once when the fragment is constructed. registerGiftMsgEvent compares gift senders
     * against it so that the user's own gifts are not played again.
     */
    private val currentUserId = UserSession.getSavedUid()
    /**
     * Gives 2 when the saved user info says anchor and 1 otherwise, including when there is no
     * user info. It is computed on first read and sent as the role value in analytics.
     */
    val roleType by lazy { if (UserSession.getUserInfo2()?.isAnchor == true) 2 else 1 } // 当前身份

    /**
     * Stays null when onCreated finds errorCode 1 or has no rootView or activity; every
     * sendGiftToStreamer call is then skipped.
     */
    private var giftPlayer: LiveRoomGiftFragment? = null // 礼物效果显示
    /**
     * Mirrors the last value reported by ActiveStateObserver and gates dismissPanel.
     */
    private var panelVisible = false
    private var guideViewModel: GuideViewModel? = null
    private var promptList: RecyclerView? = null
    /**
     * Holds the time the gift panel opened, is briefly replaced by the open duration when it
     * closes, then goes back to 0. Example: opened at 1000 ms and closed at 4500 ms gives 3500.
     */
    private var sessionStartTime = 0L

    /** The signed-in session, set by UserInfoLoader before it loads the user info. */
    @JvmField
    var session: UserSession? = null

    /**
     * Uses the R.mipmap.mh7 resource when the avatar URL is null or empty or
     * CommonHelpers.isInterviewee() is true; otherwise it loads a thumbnail with the same resource
     * as placeholder. It does nothing while selfUserInfo or avatarImage is null.
     */
    fun loadAvatar() {
        selfUserInfo?.let { userInfo ->
            avatarImage?.let { avatarImage ->
                if (userInfo.avatarUrl.isNullOrEmpty() || CommonHelpers.isInterviewee()) {
                    avatarImage.setImageResource(R.mipmap.mh7)
                } else {
                    ImageLoader.loadThumbnailDefaults(
                            avatarImage, userInfo.avatarUrl, R.mipmap.mh7
                    )
                }
            }
        }
    }

    override fun onCreated() {
        super.onCreated()
        rootView?.let { v ->
            activity?.let { c ->
                if (content?.errorCode != 1) {
                    giftPlayer = LiveRoomGiftFragment(v, c)
                }
            }
        }

        inputToggle = rootView?.findViewById(R.id.kez)
        messageList = rootView?.findViewById(R.id.k_8)
        inputPanel = rootView?.findViewById(R.id.kr_)
        hintButton = rootView?.findViewById(R.id.kr8)
        focusButton = rootView?.findViewById(R.id.kra)
        inputField = rootView?.findViewById(R.id.kr5)
        sendButton = rootView?.findViewById<ImageView>(R.id.is8)
        avatarImage = rootView?.findViewById<ImageView>(R.id.i2d)
        giftPanel = rootView?.findViewById(R.id.id5) //礼物面板
        effectContainer = rootView?.findViewById(R.id.kn6)       // 礼物动画容器
        giftButton = rootView?.findViewById(R.id.knb)
        cameraSwitchButton = rootView?.findViewById(R.id.i2t)
        bottomBar = rootView?.findViewById(R.id.kco)

        // Outside debug builds the gift button keeps whatever visibility the layout gives it.
        if (AppConfig.debugEnabled) {
            giftButton?.visibility = View.VISIBLE
        }

        inputToggle?.setOnClickListener {
            openInputPanel(this)
        }

        // When active, the input panel is shown and actionView is made INVISIBLE, so it keeps its
        // layout space. When inactive, the panel becomes GONE and actionView comes back.
        ActiveStateObserver(activity) { isActive ->
            Logger2.d(chatLogTag, AppUtils.unscramble("inpOe:s ") + isActive)
            panelVisible = isActive
            if (isActive) {                 // 键盘弹出
                inputPanel?.visibility = View.VISIBLE
                actionView?.visibility = View.INVISIBLE
            } else {                                                                                   // 键盘关闭
                inputPanel?.visibility = View.GONE // 关闭输入框
                inputToggle?.postDelayed({
                }, 100)
                actionView?.visibility = View.VISIBLE
            }
            messageList?.smoothScrollToPosition(messageAdapter.itemCount) // 滚动消息列表到最新位置
        }

        // The send button starts disabled, and the watcher below enables it only while the field
        // has at least one character. Typing "a" enables it and deleting it disables it again.
        sendButton?.setEnabled(false)

        val watch = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                sendButton?.setEnabled((s?.length ?: 0) > 0)
            }
        }
        inputField?.addTextChangedListener(watch)

        // 点击后 600ms 内不可再次点击
        hintButton?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                openInputPanel(this)
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        focusButton?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                openInputPanel(this)
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        // Only non-empty text is sent, always with clearInput true. That clears the field after
        // sending and records input type 1 in appendMessage. The button unlocks after 600 ms even
        // when nothing was sent.
        sendButton?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                val text = inputField?.text?.toString() ?: AppUtils.unscramble("")
                if (text.isNotEmpty()) {
                    sendTextMessage(text, true)
                }
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        // The current panel visibility decides the direction. setGiftPanelVisible logs the change
        // before the view is actually shown or hidden, and only the opening path posts ValueEvent
        // 32769.
        giftButton?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                giftPanel?.let { panel ->
                    val targetVisibility = if (panel.visibility != View.VISIBLE) {
                        setGiftPanelVisible(true)
                        EventBus.post(ValueEvent(32769, 0))
                        View.VISIBLE
                    } else {
                        setGiftPanelVisible(false)
                        View.GONE
                    }

                    panel.visibility = targetVisibility
                }
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        messageList?.layoutManager = LinearLayoutManager(activity)
        messageList?.adapter = messageAdapter

        // Tapping any message hides the keyboard if it is up.
        messageAdapter.onItemClick = {
            dismissPanel()
        }

        promptList = rootView?.findViewById(R.id.iq2)
        promptList?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        promptList?.adapter = promptAdapter
        // The listener ignores which prompt was tapped; every tap just opens the input panel.
        promptAdapter.setOnItemClickListener { _, _, _ ->
            openInputPanel(this)
        }

        activity?.let {
            // The panel fragment goes into the giftPanel container and gets a MicGiftBundleFactory
            // built on this fragment.
            if (giftPanel != null) {
                // The tag must match the one looked up in onCallStateUpdated, or the channel name
                // never reaches the panel.
                GiftSender.showFragmentOnce(
                        it.supportFragmentManager,
                        giftPanel!!.id,
                        AppUtils.unscramble("gffgai_rt"),
                        MicGiftBundleFactory(this@CallChatFragment)
                )
            }
        }

        callerAvatar = rootView?.findViewById<ImageView>(R.id.kcn)
        titleText = rootView?.findViewById<TextView>(R.id.kcr)
        shareIcon = rootView?.findViewById<ImageView>(R.id.kct)
        followButton = rootView?.findViewById<ImageView>(R.id.kcu)

        // Caches a result for the peer through CacheStore and sends a follow analytics event
        // carrying channel, peer and call tag id. The on-screen change after following comes from
        // followUpdate.
        followButton?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                val peerId = content?.peerId ?: AppUtils.unscramble("")
                Logger2.d(chatLogTag, AppUtils.unscramble("dlttqog=wUoeldraif -") + peerId)
                CacheStore.cacheApiResult(peerId, AppUtils.unscramble("ill_fnoawoc_ll"))
                EventBuilder(AppUtils.unscramble("v_iaoecldl"))
                        .putParam(AppUtils.unscramble("e_vytnteep"), AppUtils.unscramble("fwcokcll_iol"))
                        .putParam(AppUtils.unscramble("e_esetavttn"), AppUtils.unscramble("fwolol"))
                        .putParam(AppUtils.unscramble("ci_dath"), content?.channelName)
                        .putParam(AppUtils.unscramble("ttaueg_dri"), content?.peerId)
                        .putParam(AppUtils.unscramble("ctdali_a_gl"), content?.extraInfo?.callTagId)
                        .flush()
                view.postDelayed({ view.isClickable = true }, 600L)
            }
        }

        // Each debounced tap switches the camera through roomViewModel's callView when
        // roomViewModel is set. Either way, the tap flips RtcManager.callbacksEnabled.
        ViewClicks.setDebouncedClick(cameraSwitchButton) {
            roomViewModel?.let {
                Logger2.d("aB", AppUtils.unscramble("shrcaatiCewm"))
                it.callView?.switchCamera()
            }
            RtcManager.callbacksEnabled = !RtcManager.callbacksEnabled
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: ChatMessage) {
        // Events with enabled false are ignored. Otherwise the handler shows a toast, hides the
        // follow button and narrows the bottom bar.
        if (event.enabled) {
            R.string.nxc.showToast()
            followButton?.let { UiUtils.setVisibleIfTrue(it, false) }
            bottomBar?.let {
                val params = it.layoutParams
                // dpToPxScaled(110) is truncated to Int. Assigning layoutParams back makes the
                // view lay itself out again with the new width.
                params?.width = UiUtils.dpToPxScaled(110).toInt()
                it.layoutParams = params
            }
        }
    }

    /**
     * Runs on every call state update and copies the current channel name into the mounted gift
     * panel. A null name becomes null on micUserName but an empty string on the inner panel's
     * userName.
     */
    override fun onCallStateUpdated(state: CallState) {
        super.onCallStateUpdated(state)
        // Requires activity to be set, because the !! throws otherwise. Fragments under this
        // tag that are not a GiftPanelFragment are ignored.
        activity!!.supportFragmentManager.findFragmentByTag(AppUtils.unscramble("gffgai_rt"))?.let { f ->
            (f as? GiftPanelFragment)?.let {
                val channelName = content?.channelName
                it.micUserName = channelName
                it.giftPanel?.userName = channelName.orEmpty()
                Logger2.d(AppUtils.unscramble("GartFPgleafni"), AppUtils.unscramble("uen n=CladhdltcpeIIaendnha") + channelName)
            }
        }
    }

    /**
     * The prompt observer uses the activity as lifecycle owner, so prompt updates stop when the
     * activity is destroyed.
     */
    override fun onInit() {
        super.onInit()
        guideViewModel = ViewModelProvider(activity!!).get(GuideViewModel::class.java).apply {
            promptsLiveData?.observe(activity!!, Observer {
                promptAdapter.setNewData(it.callingPrompts)
            })
        }
        guideViewModel?.loadCallingPrompts()

        // If no activity is attached yet, the top activity from ActivityStack is adopted, but only
        // when it is a BaseActivity.
        if (activity == null) {
            val topActivity = ActivityStack.findTopActivity()
            if (topActivity is BaseActivity) {
                activity = topActivity
            }
        }

        // Copied into a local so the null and state checks below apply to one stable value.
        val activity = activity
        // The user info coroutine (UserInfoLoader) runs in the activity's lifecycle scope. It starts
        // only for a live activity and is cancelled when that activity is destroyed.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            activity.let { fragmentActivity ->
                fragmentActivity.lifecycle.coroutineScope.launch(
                    block = UserInfoLoader(this@CallChatFragment, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Scoped to the activity, so fragments in the same activity share this CallViewModel
        // instance.
        roomViewModel = ViewModelProvider(activity!!).get(CallViewModel::class.java)
    }

    /**
     * Empty by default; subclasses override it to react to a room reset.
     */
    open fun onRoomReset() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftEvent) {
        event.result.let { result ->
            result.giftInfo?.let { info ->
                val decoration = PersonalDecorationsStore().decorations
                val frame = decoration?.avatarFrame
                giftPlayer?.sendGiftToStreamer(
                        peerUserInfo?.avatarUrl ?: AppUtils.unscramble(""),
                        peerUserInfo?.nickName ?: AppUtils.unscramble(""),
                        peerUserInfo?.uid ?: AppUtils.unscramble(""),
                        peerUserInfo?.gender ?: AppUtils.unscramble(""),
                        event.user.nickName ?: AppUtils.unscramble(""),
                        event.user.uid ?: AppUtils.unscramble(""),
                        result.comboId ?: AppUtils.unscramble(""),
                        result.comboCount,
                        result.singleComboAmount,
                        true,
                        event.luckyGift,
                        frame?.rscType ?: AppUtils.unscramble(""),
                        frame?.rscUrl ?: AppUtils.unscramble(""),
                        result.isSendAllMic(),
                        null,
                        null,
                        result.luckyGiftType,
                        result.luckyGiftWonList,
                        result.giftAmount,
                        result.superLuckyGiftList,
                        info
                )
            }
        }
    }

    /**
     * By default this closes the gift panel; subclasses can replace that.
     */
    open fun getFollowRoomStatus() {
        closeGiftPanel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallChatMsg(event: CallMessageEvent) {
        Logger2.d(chatLogTag, AppUtils.unscramble("rtlt:slsgageaiMCe rh C") + event.value)
        messageAdapter.addData(MessageItem(event.value))
        // 滚动消息列表到最新位置
        messageList?.smoothScrollToPosition(messageAdapter.itemCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallSystemMsg(event: CallSystemEvent) {
        Logger2.d(this@CallChatFragment.chatLogTag, AppUtils.unscramble("rtltggCs sSseeeyiMlam r:") + event.value)
        messageAdapter.addData(MessageItem(event.value))
        // 滚动消息列表到最新位置
        messageList?.smoothScrollToPosition(messageAdapter.itemCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerGiftMsgEvent(event: MessageHolder) {
        // Only GiftMsgAttachment messages are handled. Every such gift is listed and reported
        // through onEvent, including the user's own, but only gifts from other users are animated.
        event.message.let {
            if (it.attachment is GiftMsgAttachment) {
                val atta = it.attachment as GiftMsgAttachment
                messageAdapter.addData(MessageItem(atta))
                // 滚动消息列表到最新位置
                messageList?.smoothScrollToPosition(messageAdapter.itemCount)
                onEvent(AppUtils.unscramble("vieod"), AppUtils.unscramble("cpoaUndeit"), true)

                // 自己送出的礼物不再播放
                if (activity != null && atta.userId != currentUserId) {
                    // Built from the attachment for the player; extAnimUrl has no constructor
                    // parameter, so it is set afterwards.
                    val info = GiftInfo(
                            coins = atta.giftCoins,
                            iconUrl = atta.iconUrl,
                            giftId = atta.giftId ?: AppUtils.unscramble(""),
                            animationFileType = atta.giftAnimType,
                            animationFileUrl = atta.giftAnimUrl,
                            giftName = atta.giftName
                    )
                    info.extAnimUrl = atta.giftAnimExtUrl
                    giftPlayer?.let { player ->
                        val agentAvatar = if (roomViewModel?.callExtraInfo?.isTransferAnchor == true && !CommonHelpers.isInterviewee()) {
                            roomViewModel?.callExtraInfo?.transfer?.agentAvatar ?: AppUtils.unscramble("")
                        } else {
                            atta.userAvatar
                        }
                        val agentName = if (roomViewModel?.callExtraInfo?.isTransferAnchor == true && !CommonHelpers.isInterviewee()) {
                            roomViewModel?.callExtraInfo?.transfer?.agentName ?: AppUtils.unscramble("")
                        } else {
                            atta.userNickname
                        }
                        // The peer's nickname and uid fill the slots that onSendGiftEvent fills
                        // from the event's user, and the lucky gift fields are packed into a
                        // ComboLuckyGift.
                        player.sendGiftToStreamer(
                                agentAvatar,
                                agentName,
                                atta.userId,
                                atta.userGender,
                                peerUserInfo?.nickName ?: AppUtils.unscramble(""),
                                peerUserInfo?.uid ?: AppUtils.unscramble(""),
                                atta.comboId,
                                atta.getComboCount(),
                                atta.getSingleComboAmount(),
                                false,
                                ComboLuckyGift(
                                        AppUtils.unscramble(""),
                                        atta.comboId,
                                        atta.isSmallReward,
                                        atta.totalLuckyGiftWonMul,
                                        atta.totalLuckyGiftWonMulShow,
                                        atta.totalLuckyGiftWonCoins,
                                        atta.isBigReward,
                                        atta.bigLuckyGiftWonMul,
                                        atta.bigLuckyGiftWonMulShow,
                                        atta.bigLuckyGiftWonCoins
                                ),
                                atta.portraitFrameType ?: AppUtils.unscramble(""),
                                atta.portraitFrameUrl ?: AppUtils.unscramble(""),
                                atta.hasMultipleBatchGifts(),
                                null,
                                null,
                                atta.luckyGiftType,
                                atta.getLuckyGiftWonList(),
                                atta.giftAmount,
                                atta.getSuperLuckyGiftWonList(),
                                info
                        )
                    }
                    // Plays the gift animation in effectContainer; activity was checked non-null
                    // in the condition above.
                    GiftDisplay.showGiftAnimation(
                            activity!!,
                            atta.giftId ?: AppUtils.unscramble(""),
                            atta.giftCoins,
                            atta.iconUrl,
                            atta.giftAnimUrl,
                            atta.giftAnimExtUrl,
                            atta.giftAnimType,
                            atta.getSingleComboAmount(),
                            effectContainer,
                            false,
                            atta.findTargetUserDetails()
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerPayGiftEvent(event: PayGiftEvent) {
        onEvent(AppUtils.unscramble("pya"), AppUtils.unscramble("gaPyfti"), true)
    }

    /**
     * clearInput does two jobs: it clears the field, and it picks the input type sent to analytics
     * (1 when true, 2 when false). uuid is used only in that event. With trackEvent false the
     * message is listed and nothing is logged.
     */
    fun appendMessage(message: CallInviteMessage, uuid: String, clearInput: Boolean, trackEvent: Boolean) {
        // 添加到消息列表
        messageAdapter.addData(MessageItem(message))
        // 滚动消息列表到最新位置
        messageList?.smoothScrollToPosition(messageAdapter.itemCount)
        // 清空输入框
        if (clearInput) {
            inputField?.setText(AppUtils.unscramble(""))
        }

        // 埋点
        if (trackEvent) {
            EventBuilder(AppUtils.unscramble("cnnasa_cele_edsgmsgthai_l"))
                    .putParam(AppUtils.unscramble("miudgUs"), uuid)
                    .putParam(AppUtils.unscramble("udi"), UserSession.getSavedUid())
                    .putParam(AppUtils.unscramble("ttgredaI"), content?.peerId)
                    .putParam(AppUtils.unscramble("role"), roleType.toString())
                    .putParam(AppUtils.unscramble("ci_dath"), content?.channelName)
                    .putParam(AppUtils.unscramble("sydnTeep"), (if (clearInput) 1 else 2).toString()) // 1 键盘
                    .putParam(AppUtils.unscramble("time"), content?.startTime.toString())
                    .flush()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(event: ValueEvent) {
        // Only code 32770 hides the panel. Unlike closeGiftPanel, this logs no close event and
        // does not reset sessionStartTime.
        if (event.code == 32770) {
            ViewHelper.hide(giftPanel)
        }
    }

    /**
     * Opening stores the start time and cancels CoinSync. Closing after a recorded open swaps in
     * the elapsed time, adds it to the event and resets it to 0. Closing with sessionStartTime at
     * 0 sends the event without a duration.
     */
    private fun setGiftPanelVisible(visible: Boolean) {
        EventBuilder(AppUtils.unscramble("i_nixogtbf"))
                .putParam(AppUtils.unscramble("scnee"), AppUtils.unscramble("cniglla"))
                .putParam(AppUtils.unscramble("vlbesii"), visible.toString())
                .putParam(AppUtils.unscramble("ttrdiaeUg"), content?.peerId)
                .putParam(AppUtils.unscramble("ceadIhnln"), content?.channelName)
                .also { evt ->
                    if (visible) {
                        sessionStartTime = System.currentTimeMillis()
                        CoinSync.CoinSyncActions.cancelSync()
                    }

                    if (!visible && sessionStartTime > 0) {
                        sessionStartTime = System.currentTimeMillis() - sessionStartTime
                        evt.putParam(AppUtils.unscramble("weScita"), sessionStartTime.toString())
                        sessionStartTime = 0L
                    }
                }.flush()
    }

    /**
     * Hides the keyboard if it is up, hides the panel and logs a close, then reports to onEvent
     * with false.
     */
    private fun closeGiftPanel() {
        dismissPanel()
        giftPanel?.visibility = View.GONE
        setGiftPanelVisible(false)
        onEvent(AppUtils.unscramble("pya"), AppUtils.unscramble("vAPeooyidadui"), false)
    }

    open fun sendTextMessage(text: String, clearInput: Boolean) {
        // The non-null assertion on content?.extraInfo throws when content or extraInfo is null.
        // The callback passes the IMMessage uuid to appendMessage with tracking turned on.
        ChatUtils.sendCallMessage(
                10,
                content?.peerId,
                content?.channelName,
                text,
                content?.extraInfo!!,
                content?.startTime
        ) { msg: CallInviteMessage, e: IMMessage ->
            appendMessage(msg, e.uuid, clearInput, true)
        }
    }

    companion object {
        // 打开输入框
        fun openInputPanel(fragment: CallChatFragment) {
            fragment.inputPanel?.visibility = View.VISIBLE
            fragment.inputField?.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            app.imageload.AppUtils.showKeyboard(fragment.activity, null) // 打开键盘
            EventBuilder(AppUtils.unscramble("cnyegci_hllsnaa_gtliski_mco"))
                    .putParam(AppUtils.unscramble("udi"), UserSession.getSavedUid())
                    .putParam(AppUtils.unscramble("ttgredaI"), fragment.content?.peerId)
                    .putParam(AppUtils.unscramble("role"), fragment.roleType.toString())
                    .putParam(AppUtils.unscramble("ci_dath"), fragment.content?.channelName)
                    .flush()
        }
    }

    /**
     * Hides the keyboard only while panelVisible is true; otherwise it just logs. The activity!!
     * throws if the panel is marked visible after the fragment has lost its activity.
     */
    protected fun dismissPanel() {
        Logger2.d(chatLogTag, AppUtils.unscramble("herKao eaednddbwi r:oSKy obgiyshi") + panelVisible)
        if (panelVisible) {
            // 隐藏键盘
            app.imageload.AppUtils.hideKeyboard(activity!!)
        }
    }
}
