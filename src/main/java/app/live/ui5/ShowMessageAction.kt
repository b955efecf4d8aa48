/*
 * On a user click, hides the host activity's keyboard, then opens that user's profile through the
 * user info service.
 */
package app.live.ui5

import app.chat.compose.ChatUtils
import user.UserInfoService
import app.imageload.AppUtils

class ShowMessageAction(val owner: LiveListFragment) : (String) -> Unit {
	override fun invoke(value: String) {
		val userId = value

		val fragment = owner
		AppUtils.hideKeyboard(fragment.hostActivity)
		ChatUtils.getJointService(UserInfoService::class.java).openProfile(fragment.hostActivity, userId)
	}
}
