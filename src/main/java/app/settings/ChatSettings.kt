package app.settings

import app.storage.KvStore

/**
 * Whether an incoming IM message's remote extension refreshes the sender's cached user info
 * (NimMessageFilter runs MessageUserInfoEnricher then): the switch kept in KvStore, on until it is
 * stored off.
 */
object ChatSettings {
    private const val KEY = "msg_user_info_switch"

    @JvmStatic
    fun isEnabled(): Boolean = KvStore.getBooleanOrDefault(KEY, true)
}
