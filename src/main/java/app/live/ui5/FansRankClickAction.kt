/*
 * Opens the profile for the user id passed in through UserInfoService; a null id does nothing, and
 * requireActivity throws if the fragment is detached.
 */
package app.live.ui5

import user.UserInfoService
import app.chat.compose.ChatUtils

class FansRankClickAction(private val fragment: FansRankFragment) : (String?) -> Unit {

    override fun invoke(userId: String?) {
        if (userId != null) {
            val service = ChatUtils.getJointService(UserInfoService::class.java)
            service.openProfile(
                fragment.requireActivity(),
                userId
            )
        }
    }
}
