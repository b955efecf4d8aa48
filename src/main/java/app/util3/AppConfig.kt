package app.util3

import app.storage.KvStore
import com.normetra.app.live.lib_commons.model.UserConfigData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user configuration that the server last sent: null until ConfigLoader sets it, then
 * replaced as a whole on each load. configFlow lets screens follow its changes.
 */
object AppConfig {

    @JvmField
    val configFlow: MutableStateFlow<UserConfigData?> = MutableStateFlow(null)

    @JvmStatic
    fun getUserConfig(): UserConfigData? = configFlow.value

    /**
     * Whether the live wall is locked until the user recharges: LiveWallFragment2 masks the wall
     * and WallFollowHolder stops paging while it is set; a payment success unlocks the header.
     * It starts unlocked.
     */
    @JvmField
    val lockedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmStatic
    fun isLocked(): Boolean = lockedFlow.value

    /**
     * Whether the user is banned from live rooms (the punish-ban state, PunishBanLiveInfo.is_ban);
     * startLiveRoomActivity then enters no room. It starts unbanned until that state is set.
     */
    @Volatile
    @JvmStatic
    var isBanned: Boolean = false

    /**
     * Whether a chat whose free times are used up locks even for a VIP (ChatViewModel's ShowLock
     * branch). It stays off unless set.
     */
    @Volatile
    @JvmStatic
    var lockWhenFreeTimesUsed: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = lockWhenFreeTimesUsed

    /**
     * Whether the coin checkout offers the trader (cashier) entrance at all (CoinCheckoutActivity
     * then reads the entrance from the trader settings). It stays off unless set.
     */
    @Volatile
    @JvmStatic
    var isCashierEnabled: Boolean = false

    @JvmStatic
    fun setConfig(config: UserConfigData) {
        configFlow.value = config
    }

    /** Customer-service seats are the special accounts: their uids come in customerSeatList. */
    @JvmStatic
    fun isSpecialUid(uid: String?): Boolean =
        uid != null && getUserConfig()?.customerSeatList?.contains(uid) == true

    /**
     * The type of the recharge activity that the user configuration holds
     * (activities.recharge_act.act_type, which PayActUpdate notices change); 0 with none.
     */
    @JvmStatic
    val meldeLorCount: Int
        get() = getUserConfig()?.activities?.rechargeAct?.actType ?: 0

    /**
     * Whether the game tab opens the new lobby, as the tab settings that ConfigLoader last stored
     * say (their game_lobby_show is 1); null while none has been stored.
     */
    @JvmStatic
    fun isNewLobbyFlagEnabled(): Boolean? {
        val key = AppUtils.unscramble("sglhmbay__weboo")
        return if (KvStore.getStore().containsKey(key)) KvStore.getInt(key) == 1 else null
    }

    /** Whether traders get their badge shown, as the trader settings say. */
    @JvmStatic
    fun isTraderBadgeEnabled(): Boolean = getUserConfig()?.trader?.showTrader == true

    /**
     * Whether [method] may pay a low-price product: the low-price recharge activity of the user
     * configuration lists the allowed methods (lpfr_allow_pay_method), matched by type.
     */
    @JvmStatic
    fun isLowPayMethod(method: com.normetra.app.live.lib_commons.model.pay.PayMethod): Boolean =
        getUserConfig()?.activities?.lpfrAct?.payMethods?.any { it.type == method.type } == true
}
