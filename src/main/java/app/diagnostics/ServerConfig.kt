package app.diagnostics

import app.bridge4.UserProfile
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

    /** The joint user-profile service, for the readers that take the session's access token from it (VersionTagProvider). */
    @JvmStatic
    fun getProfileService(): UserProfile = RalraTia.ServiceLocator.getService<UserProfile>(UserProfile::class.java)
}
