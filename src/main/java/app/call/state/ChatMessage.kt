/*
 * Bundles a display name, an enabled flag, optional user info and optional message text.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.UserInfo

data class ChatMessage(
    val name: String,
    val enabled: Boolean,
    val userInfo: UserInfo?,
    val message: String?,
)
