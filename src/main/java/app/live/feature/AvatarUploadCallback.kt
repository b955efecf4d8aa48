/*
 * Receives an avatar upload result, closes the loading dialog and logs the value before checking
 * it. A null or empty result stops there; otherwise the session user is updated, the avatar view
 * is redrawn and user info is reloaded.
 */
package app.live.feature

import android.widget.ImageView
import app.data.UserSession
import app.util3.AppUtils
import app.util3.Logger2

internal class AvatarUploadCallback(
	private val owner: ProfileFragment,
	private val avatarView: ImageView
) : Function1<String?, Unit> {
	override fun invoke(it: String?) {
		owner.loadingDialog.value?.dismiss()
		Logger2.instance.e(
			AppUtils.unscramble("deoggqIaa-fFtCmrrnneneshU"),
			"uea=AUartltardvp$it"
		)
		if (it.isNullOrEmpty()) return
		val userInfo = UserSession.getUserInfo2() ?: return
		// Anchors get the URL as a pending audit entry with its audit status reset, while others
		// get it as their avatar.
		if (userInfo.isAnchor) {
			//主播上传头像后需要审核
			userInfo.avatarAuditStatus = AppUtils.unscramble("0")
			userInfo.avatarAuditUrl = it
		} else {
			userInfo.avatarUrl = it
		}
		owner.updateAvatar(avatarView, it)
		owner.settingsViewModel.loadUserInfo()
	}
}
