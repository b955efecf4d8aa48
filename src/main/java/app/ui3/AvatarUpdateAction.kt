/*
 * Applies a newly chosen local avatar path to the user info, sends it to
 * profileViewModel.updateAvatar, then closes the loading dialog.
 */
package app.ui3

import pages.live.main.profile.edit.ProfileEditActivity
import app.util3.AppUtils
import app.support.CommonHelpers
import app.live.upload.ChatUploadViewModel

class AvatarUpdateAction(private val model: ProfileEditActivity):(String?) -> Unit{
    override fun invoke(localPath: String?) {
        if (!localPath.isNullOrEmpty()) {
            // For anchors, the path goes into the audit fields and is uploaded only for
            // interviewees; for other users, avatarUrl is replaced directly.
            if (model.userInfo.isAnchor) {
                model.userInfo.avatarAuditStatus = AppUtils.unscramble("0")
                model.userInfo.avatarAuditUrl = localPath
                if(CommonHelpers.isInterviewee()) {
                    model.uploadViewModel.uploadFile(localPath, null)
                }
            } else {
                model.userInfo.avatarUrl = localPath
            }
            model.profileViewModel.updateAvatar(model.userInfo)
        }
        // Also runs for a null or empty path, so the dialog closes even when nothing was picked.
        if (model.loadingDialog().isShowing) {
            model.loadingDialog().dismiss()
        }
    }
}
