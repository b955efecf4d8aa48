package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GroupChatSettingActivity

/**
 * The group owner's name editor on the group settings screen (GroupChatOwnerEditHandler opens it with the current
 * name as its argument). Confirming hands the trimmed name to the screen, which shows it.
 */
class GroupEditDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context)
        // The same argument key that GroupChatOwnerEditHandler puts the name under.
        input.setText(arguments?.getString(AppUtils.unscramble("kutumc__ynnro_peeerrag")))
        return AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val host = activity as? GroupChatSettingActivity
                if (host != null) {
                    host.groupName = input.text.toString().trim()
                    GroupChatSettingActivity.refreshSettings(host)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
