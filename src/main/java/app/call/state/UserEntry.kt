/*
 * Pairs a name and a boolean flag with optional user info.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.UserInfo

data class UserEntry(
    val name: String,
    val flag: Boolean,
    val userInfo: UserInfo?,
)
