package app.live.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.image.ImageLoader
import app.util3.AppUtils
import com.normetra.app.live.data.model.gift.Gift

/**
 * The gift notice of a video room (LaunchTask kind 3): shown when a gift of type 1 arrives for a
 * viewer who can't enter the room. It shows the gift's icon, with the sender and the gift's name,
 * and an OK button that closes it. LaunchTask adds it by tag, so a repeated gift shows it again.
 */
class LiveRoomFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        @Suppress("DEPRECATION")
        val gift = args.getParcelable<Gift>(AppUtils.unscramble("fgetfr_ie"))
        val sender = args.getString(AppUtils.unscramble("g_edtetnonicu"))
        val icon = ImageView(requireContext())
        gift?.giftIcon?.let { ImageLoader.loadImage(requireContext(), icon, it) }
        return AlertDialog.Builder(requireContext())
            .setTitle(sender)
            .setMessage(gift?.giftName)
            .setView(icon)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
