/*
 * Reads memberInfo from the held UserInfo at each call.
 */
package app.live.room3

import com.normetra.app.live.lib_commons.model.UserInfo

class MemberInfoProvider(private val userInfo: UserInfo) : () -> Any? {
    override fun invoke(): Any? = userInfo.memberInfo
}
