package config

import app.anchor.util.AnchorConfigHelper

/**
 * The app's configured page links: the room share page (RoomShareClickListener) and the settings
 * page (MultiClickListener). Each is read from the base config's app_links section when asked, and
 * is empty when the section has none.
 */
class AppConfig private constructor() {

    fun getShareLink(): String = AnchorConfigHelper.fetchConfig("base", "app_links").getString("share_link", "")

    fun getSettingsLink(): String = AnchorConfigHelper.fetchConfig("base", "app_links").getString("settings_link", "")

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
