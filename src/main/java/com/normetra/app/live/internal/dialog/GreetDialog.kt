package com.normetra.app.live.internal.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.chatentry.ChatLauncher
import app.diagnostics.RankType
import chat.ChatScreenType2
import com.normetra.app.live.R

/**
 * The match wall's greet dialog (ItemClickHandler opens it as the greeting to a card's user goes
 * out): it says the greeting was sent and offers the chat with that user, as an answered greeting
 * opens it.
 */
class GreetDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val uid = arguments?.getString(KEY_UID)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.greet_sent)
            .setPositiveButton(R.string.greet_chat) { _, _ ->
                context?.let { ChatLauncher.startChat(it, uid, ChatScreenType2.MatchWall, RankType.MatchWall) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    object Launcher {
        /** Shows the dialog for the user, once: a dialog already showing stays the only one. */
        @JvmStatic
        fun show(activity: FragmentActivity, uid: String?) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return
            GreetDialog().apply { arguments = Bundle().apply { putString(KEY_UID, uid) } }.show(manager, TAG)
        }
    }

    private companion object {
        const val TAG = "GreetDialog"
        const val KEY_UID = "uid"
    }
}
