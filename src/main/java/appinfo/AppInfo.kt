package appinfo

import app.call2.NotificationConfig

/**
 * The app's distribution channel, which LoginActivity sends with its login-method fetch: the channel
 * code of the app's config (panel.ChatPanel.getChannelCode, AppUrlConfig), which no other file reads.
 */
object AppInfo {
    @JvmStatic
    fun channel(): String = NotificationConfig.notifyOptions.getChannelCode()
}
