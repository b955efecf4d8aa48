package config

import app.anchor.util.AnchorConfigHelper
import loginconfig.LoginConfig

/**
 * The app's configured page links that the settings open: the user agreement (RoomShareClickListener)
 * and the privacy policy (MultiClickListener), the same pages as the login screen's links
 * (LoginConfig). Each is read from the base config's app_links section when asked; without one, it is
 * the login screen's.
 */
class AppConfig private constructor() {

    fun getShareLink(): String =
        AnchorConfigHelper.fetchConfig("base", "app_links").getString("share_link", "").ifEmpty { LoginConfig.getInstance().getAgreementUrl() }

    fun getSettingsLink(): String =
        AnchorConfigHelper.fetchConfig("base", "app_links").getString("settings_link", "").ifEmpty { LoginConfig.getInstance().getPrivacyUrl() }

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
