package app.gift.send

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map as mapLive
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.compose.ChatUtils
import com.normetra.app.live.lib_commons.model.TicketEntity
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.data.LiveConsumeCoinsRankUserInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.liveroom.data.SwitchConfig
import events.RoomEvents
import app.live.features.AuditScene
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.livedata.IntValue
import app.livedata.ObservableValue
import app.live.model4.PkRoomState
import melrara.MelraRaStatus
import eltaza.LiveRoomGate
import app.room.model.RoomSnapshot
import roomscreen.RoomScreen
import app.data.UserSession
import userevent.RoomUserEvent
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Holds room state for the room screen. Room-derived checks read roomInfo at call time and fall
 * back to false, 0 or a default when it is unset.
 */
class LiveRoomViewModel : ViewModel() {
    val statusCode = MutableLiveData<Int>()
    val uiEvent = MutableLiveData<PkRoomState>()
    /** The PK panel's state (RoomPanel, cmd 69633): 1 closed, 2 and 5 matching, 3 running, 4 ended. */
    val pkStatus = MutableLiveData<Int>()
    /** Whether the PK view shows; LivePipView hides it on event 8206. */
    val pkVisible = MutableLiveData<Boolean>()
    val currentUserId = MutableLiveData<String>()

    val isOwner = MutableLiveData<Boolean>()

    val isMicOn = MutableLiveData<Boolean>()

    val isFollowed = MutableLiveData<Boolean>()

    val isMicApplied = MutableLiveData<Boolean>()

    val micIndex = MutableLiveData<Int>()

    @JvmField
    val seatNumberText = MutableLiveData<String>()

    /** How many mic seats are taken, the user's own included (LiveCallController's leave prompt warns when others remain). */
    val seatNumber = MutableLiveData<Int>()

    val giftEvent = MutableLiveData<RoomSnapshot>()

    val roomInfo = MutableLiveData<LiveRoomInfo>()

    /** The wallet balance that EnterTracker fetched last (posted from its IO coroutine). */
    val balanceChange = MutableLiveData<Long>()

    /** The user's coins (user/access_coins, as CoinViewModel asks them) for EnterTracker's wallet refresh; null when the request fails. */
    suspend fun fetchGlobalWallet(): app.call.BalanceUpdate? = app.network3.RemoteServiceFactory.getService(app.live.api.UserApi2::class.java, true, true).accessCoins(app.api.FormBodyHolder.emptyFormBody).takeIf { it.isSuccess }?.data?.let { app.call.BalanceUpdate(it.displayCoins.toLong(), (it.displayCoins - it.coins).toLong()) }

    /** The room's anchor uid as the latest room info gives it; null before one came. */
    val anchorUidState: java.util.function.Supplier<String?> =
        java.util.function.Supplier { roomInfo.value?.anchorInfo?.anchorUid }

    /** The guest anchor's uid in a PK (the PK target's anchor); 0 without one. */
    fun guestUid(): Int = roomInfo.value?.pkAnchorUidValue ?: 0
    fun getInviteCode(): String = roomInfo.value?.inviteCode ?: ""

    val rankList = ObservableValue<List<LiveConsumeCoinsRankUserInfo>?>(null)
    val rankState = IntValue(null)

    val pendingMessage = MutableLiveData<String>()

    @JvmField
    val roomModeValue = MutableLiveData<Int>()

    /** The entered room's switch config and its title (LiveRoomFragment). */
    val roomConfig = MutableLiveData<SwitchConfig?>()
    val roomTitle = MutableLiveData<String>()

    /** True hides the super-win entrance in SuperWinPanel. */
    val hideEntrance = MutableLiveData<Boolean>()

    val switchStateHolder = LiveRoomGate(viewModelScope, roomInfo)

    /** Whether the gate's feature set shows the gift entry (LiveRoomGiftButton hides its button while it does not). */
    val buttonVisibility = switchStateHolder.roomConfig.map { it.second.isGiftBoxShown }

    var pendingJoin: Boolean = false
    var isAutoSwitch: Boolean = false
    /**
     * Computed once on first access and then fixed for the ViewModel's lifetime. For example, uid
     * "42" at 1000 ms gives "42_1000".
     */
    val requestIdProvider by lazy { TraceIdFactory.get() }

    var hasTicket: Boolean = false
    var ticket: TicketEntity? = null

    /** Whether the game panel is showing: GameRoomPanel sets it, GameGemPanel and RechargeRewardHolder read it. */
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val defaultGameId: MutableLiveData<String> = MutableLiveData(AppUtils.unscramble(""))
    val cachedGameId = MutableLiveData<String>()
    val selectedGameId = MutableLiveData<String>()

    val configService: RoomScreen = ChatUtils.getJointService(
        RoomScreen::class.java
    )

    /**
     * True while the UI state count is above zero. Upstream stays collected 2000 ms after the last
     * subscriber leaves, so a quick resubscribe does not restart it.
     */
    val isPlayingFlow: StateFlow<Boolean> = configService
        .getUiState()
        .map { it > 0 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = (configService.getPageCount() > 0)
        )

    /**
     * Reads the gate's current value on each access. It is not observed.
     */
    val isSwitchEnabled: Boolean
        get() = switchStateHolder.state.value


    init {
        // Only events whose uid, as a string, equals the saved uid clear the room info's
        // new-game-user flag. The boolean argument is ignored.
        RoomEvents.observe(viewModelScope) { event: RoomUserEvent, _: Boolean ->
            if (UserSession.getSavedUid() == event.getUid().toString()) {
                Logger2.d(AppUtils.unscramble("RlVooaMmillowboeeGd"), AppUtils.unscramble("rvweyhe aaae lne cnecpi mgreeg"))
                roomInfo.value?.clearNewGameUser()
            }
        }

    }


    /**
     * These state checks return false when roomInfo is null, since null never equals a number.
     */
    fun isStateZero(): Boolean = roomInfo.value?.roomType == 0

    fun isStateOne(): Boolean = roomInfo.value?.roomType == 1

    fun isStateTwo(): Boolean = roomInfo.value?.roomType == 2

    fun checkSwitchAllowed(): Boolean {
        val gate = switchStateHolder
        // An inactive gate allows switching without consulting the features.
        if (!gate.state.value) {
            return true
        }
        val visibility = AuditScene.Factory.create(
            gate.state.value,
            gate.roomInfo.value?.switchConfig?.partOpenInfo,
            gate.roomInfo.value?.roomType ?: -1
        )
        return visibility.isWishGiftShown()
    }

    /** The live id of the current room, which callers compare with other live ids; empty while no room is set. */
    @get:JvmName("roomNameValue")
    val roomName: String
        get() = roomInfo.value?.liveId ?: AppUtils.unscramble("")

    /** 是否有有效的游戏 ID（排除空值） */
    val hasGameId: Boolean
        get() {
            val info = roomInfo.value
            val gameId = info?.gameInfo?.gameId
            // Null, empty and whitespace-only ids all count as absent.
            return !gameId.isNullOrBlank()
        }

    fun isLiveTypeTwo(): Boolean {
        val value = roomInfo.value
        return value?.followRoomStatus == 2
    }


    fun isLiveTypeOne(): Boolean {
        val value = roomInfo.value
        return value?.followRoomStatus == 1
    }

    val resolveGameId: String
        get() {
            val info = roomInfo.value
            // Order matters: state one always takes the room's game id; otherwise a non-blank
            // selection wins over the state-two default and the cache.
            return when {
                isStateOne() -> info?.gameInfo?.gameId
                    ?: AppUtils.unscramble("")

                !selectedGameId.value.isNullOrBlank() -> selectedGameId.value
                    ?: AppUtils.unscramble("")

                isStateTwo() -> defaultGameId.value
                    ?: AppUtils.unscramble("")

                else -> cachedGameId.value
                    ?: AppUtils.unscramble("")
            }
        }


    /** 判断当前用户是否为管理员/管理身份 */
    fun isAdminOrManager(): Boolean {
        return isSelfUser() || isManager()
    }
    
    /** 判断是否为当前用户自己 */
    fun isSelfUser(): Boolean {
        return UserSession.getSavedUid() == currentUserId.value
    }

    /** A party leader or anchor stays in the room: no jump to another (MessageUser skips the same step for them). */
    fun isJumpDisabled(): Boolean = UserSession.isPartyLeader() || UserSession.isPartyAnchor()
    
    /** 判断 MelraRa 是否处于激活状态 */
    fun isMelraRaActive(): Boolean {
        val info = roomInfo.value
        val melraRaInfo = info?.melraRaInfo
        
        // Both the result and the processing status count as active. Missing room or pick-me info
        // yields false.
        if (info != null && melraRaInfo != null && melraRaInfo.status == MelraRaStatus.PICK_ME_STATUS_RESULT.value) {
            return true
        }
        
        val currentInfo = roomInfo.value
        if (currentInfo != null) {
            val pm = currentInfo.melraRaInfo
            if (pm != null && pm.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.value) {
                return true
            }
        }
        
        return false
    }
    
    /** 获取座位序号文本 */
    fun getSeatNumberText(): String {
        return seatNumberText.value ?: AppUtils.unscramble("")
    }
    
    /** 获取座位索引 */
    fun getSeatIndex(): Int {
        val text = getSeatNumberText()
        // Seat text set on this ViewModel takes priority over the room's index. The result is 0
        // when neither exists.
        return if (!TextUtils.isEmpty(text)) {
            text.toInt()
        } else {
            roomInfo.value?.getSeatIndex() ?: 0
        }
    }
    
    /** 获取房间模式值 */
    fun getRoomModeValue(): Int {
        val info = roomInfo.value
        // Falls back to MODE_NONE when there is no room info.
        return info?.modeType ?: RoomModeType.MODE_NONE.value
    }
    
    /** 获取当前角色标签 */
    fun getRoleLabel(): String {
        // Owner is checked before admin. A null isOwner counts as not owner.
        return if (isOwner.value == true) {
            AppUtils.unscramble("owern")
        } else {
            val info = roomInfo.value
            if (info != null && info.isManager()) {
                AppUtils.unscramble("adinm")
            } else {
                AppUtils.unscramble("anideeuc")
            }
        }
    }
    
    /** The room's id as a number, from roomInfo (null while unknown or not numeric); the toolbox reads it as roomModel.roomId. */
    val roomId: androidx.lifecycle.LiveData<Int?> = roomInfo.mapLive { it?.roomId?.toIntOrNull() }

    fun anchorId(): String? = anchorUidState.get()

    fun roomToken(): String? = roomInfo.value?.token

    /** The room's task page (the toolbox's task item, for viewers): the anchor task page of this room. */
    fun pageUrl(): String = com.normetra.app.live.lib_commons.model.web.getAnchorTaskUrl(roomId.value ?: -1, anchorId())

    /** The signed-in account, the viewer of the room. */
    fun accountId(): String? = UserSession.getSavedUid()

    /** The owner role, as getRoleLabel checks it first. */
    fun hasPrimaryRole(): Boolean = isOwner.value == true

    /** The manager role, as getRoleLabel checks it second. */
    fun hasSecondaryRole(): Boolean = roomInfo.value?.isManager() == true

    fun getRoomName(): String {
        return roomInfo.value?.liveId ?: AppUtils.unscramble("")
    }
    
    /** 判断是否为管理员身份 */
    fun isManager(): Boolean {
        // Exact, case-sensitive match on the role string.
        return roomInfo.value?.currentRole == "manager"
    }
    
    /** 获取状态标签 */
    fun getStatusLabel(): String {
        val code = statusCode.value
        // Null and any code other than 1 or 2 share the last label.
        return when (code) {
            1 -> AppUtils.unscramble("grmmoa_oe")
            2 -> AppUtils.unscramble("p_aoytrmro")
            else -> AppUtils.unscramble("lrvmoi_oe")
        }
    }

    private object TraceIdFactory {
        fun get(): String {
            return "${UserSession.getSavedUid()}_${System.currentTimeMillis()}"
        }
    }

}
