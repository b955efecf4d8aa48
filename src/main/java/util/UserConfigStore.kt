package util

import app.storage.KvStore
import app.util3.AppConfig
import com.normetra.app.live.lib_commons.model.UserConfigData

/** The user config that AppConfig holds, and the recharge activity's settings that the PayActUpdate notice brings. */
object UserConfigStore {

    @JvmStatic
    fun userConfig(): UserConfigData? = AppConfig.getUserConfig()

    /** Keeps the recharge activity's cool-down (recharge_act_cd); the store key is the notice's key, guessed. */
    @JvmStatic
    fun updateActConfig(rechargeActCd: Int) {
        KvStore.putValue(rechargeActCd, "recharge_act_cd")
    }

    /** Keeps the recharge activity's UI style (recharge_act_ui); the store key is the notice's key, guessed. */
    @JvmStatic
    fun updateActExtra(rechargeActUi: Int) {
        KvStore.putValue(rechargeActUi, "recharge_act_ui")
    }
}
