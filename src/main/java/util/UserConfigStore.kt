package util

import app.api.ApiResult
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.storage.KvStore
import app.torraren.reward.InstalledAppScanner
import app.upload2.SafetyChecker
import app.util3.AppConfig
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserConfigData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The user config that AppConfig holds, and the recharge activity's settings that the PayActUpdate notice brings. */
object UserConfigStore {

    @JvmStatic
    fun userConfig(): UserConfigData? = AppConfig.getUserConfig()

    /**
     * Fetches the user config again with the facts ConfigLoader's user branch sends (SIM, root, VPN
     * and the installed-tool tag) and keeps it in AppConfig; a failed request keeps the old one.
     */
    @JvmStatic
    fun reload() {
        GlobalScope.launch(Dispatchers.IO) {
            val tags = if (InstalledAppScanner.instance.checkFound()) AppUtils.unscramble("1") else AppUtils.unscramble("2")
            val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
            val response = suspendCoroutineUninterceptedOrReturn<ApiResult<UserConfigData>> { continuation ->
                UserApi2.UserApiDefaults.getUserConfigs(
                    api, SafetyChecker.hasSimCard(), SafetyChecker.isRooted(), SafetyChecker.isVpnActive(), tags, continuation
                )
            }
            if (response.isSuccess) {
                AppConfig.setConfig(response.data as UserConfigData)
            }
        }
    }

    /** Keeps the recharge activity's cool-down (recharge_act_cd); the store key is the notice's key. */
    @JvmStatic
    fun updateActConfig(rechargeActCd: Int) {
        KvStore.putValue(rechargeActCd, "recharge_act_cd")
    }

    /** Keeps the recharge activity's UI style (recharge_act_ui); the store key is the notice's key. */
    @JvmStatic
    fun updateActExtra(rechargeActUi: Int) {
        KvStore.putValue(rechargeActUi, "recharge_act_ui")
    }
}
