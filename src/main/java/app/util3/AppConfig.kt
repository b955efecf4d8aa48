package app.util3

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

    @JvmStatic
    fun setConfig(config: UserConfigData) {
        configFlow.value = config
    }

    /** Customer-service seats are the special accounts: their uids come in customerSeatList. */
    @JvmStatic
    fun isSpecialUid(uid: String?): Boolean =
        uid != null && getUserConfig()?.customerSeatList?.contains(uid) == true

    /** Whether traders get their badge shown, as the trader settings say. */
    @JvmStatic
    fun isTraderBadgeEnabled(): Boolean = getUserConfig()?.trader?.showTrader == true
}
