package com.normetra.app.live.internal.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.R

/**
 * Reminds the user, after a message to a peer, to wait for the reply (ChatFragment shows it once
 * per peer while the running count stays under [limit]).
 */
class ReplyRemindDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.reply_remind)
            .setPositiveButton(R.string.reply_remind_ok, null)
            .create()

    companion object {
        const val TAG = "ReplyRemindDialog"

        /** Peers already reminded of in this process. */
        val remindedIds: MutableSet<String> = LinkedHashSet()

        /** Reminders shown so far; ChatFragment stores it after each one. */
        var remindCount = 0

        /** Reminders shown at most. */
        const val limit = 3

        /** True once [limit] reminders were shown. */
        val disabled: Boolean
            get() = remindCount >= limit
    }

    object Launcher {
        enum class Scene { REPLY_ANCHOR }

        /** Shows the dialog over [activity] unless it is finishing or one is already shown. */
        fun show(activity: FragmentActivity, scene: Scene) {
            if (activity.isFinishing || activity.isDestroyed) return
            val manager = activity.supportFragmentManager
            val tag = TAG + scene.name
            if (manager.findFragmentByTag(tag) != null) return
            ReplyRemindDialog().show(manager, tag)
        }
    }
}
