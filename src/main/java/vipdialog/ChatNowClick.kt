package vipdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import app.chat.session2.VipDialogCallback

/**
 * The level dialog's "chat now" button (ChatFragment.showLevelDialog): the dialog closes and
 * [callback] opens the VIP page for chatting with [targetUid]. The peer's avatar is the one the
 * dialog shows, taken as the caller passes it.
 */
class ChatNowClick(
    val button: View,
    val context: Context,
    val avatarUrl: String?,
    val targetUid: String?,
    val dialog: Dialog,
    val callback: VipDialogCallback,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        callback.onChatNow(context, targetUid)
    }
}
