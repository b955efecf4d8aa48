/*
 * Lazily fetches the ConnectionProvider from ChatUtils.getJointService and caches it.
 */
package app.network4

import app.chat.compose.ChatUtils

object NetworkHolder {
    @JvmStatic
    val network: ConnectionProvider by lazy { ChatUtils.getJointService(ConnectionProvider::class.java) }
}
