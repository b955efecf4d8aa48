package app.live.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.util3.AppUtils

/**
 * The gift notice of an audio room (LaunchTask kind 3): shown when a gift of type 1 arrives for a
 * listener who can't enter the room. It names the sender and has an OK button that closes it.
 */
class NoticeFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sender = arguments?.getString(AppUtils.unscramble("g_edtetnonicu"))
        return AlertDialog.Builder(requireContext())
            .setTitle(sender)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        /** The room mode that LaunchTask reads before it shows the notice (the audio room's, 0). */
        @JvmField
        var modeType = 0
    }
}
