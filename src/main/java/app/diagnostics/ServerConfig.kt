package app.diagnostics

import com.normetra.lib.ralratia.RalraTia
import panel.ChatPanel

/**
 * The backend's settings as the login and analytics code reads them: the joint ChatPanel service
 * (getConfigService) and the server URL that it names.
 */
object ServerConfig {
    @JvmStatic
    fun getConfigService(): ChatPanel = RalraTia.ServiceLocator.getService<ChatPanel>(ChatPanel::class.java)

    @JvmStatic
    fun getServerUrl(): String = getConfigService().serverUrl
}
