/*
 * Wraps one non-null UserInfo in a data class.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.UserInfo

data class UserInfoHolder(val user: UserInfo)
