package app.chat.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.netease.nim.base.common.NimHelper
import com.normetra.app.live.internal.dialog.PopupActions

/**
 * The three options of the chat list's settings menu (layout p7_; LiveChatFragment's dialog and
 * LiveTabsFragment's popup): the first marks every conversation read, the second opens the app's
 * notification settings, and the third, once its confirmation is accepted, clears the chats.
 */
class LiveDialogActions(private val fragment: Fragment) : () -> Unit, (Dialog) -> Unit, PopupActions {

    override fun invoke() {
        NimHelper.msgService()?.clearAllUnreadCount()
    }

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        openNotificationSettings()
    }

    fun openNotificationSettings() {
        val context = fragment.context ?: return
        // The app's notification settings from Android O; its details page before that.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        fragment.startActivity(intent)
    }

    override fun onCancel() {
        NimHelper.msgService()?.clearMsgDatabase(true)
    }
}
