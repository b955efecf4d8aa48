package dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.live.dispatch.toStateHolder
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.normetra.app.live.R

/**
 * The room's share sheet that the live toolbox's R.string.nwe item opens (MenuClickHandler); nwe is
 * also the label of the IM card of a shared room (CallSessionMessage). It
 * holds one row under that label, which shares the room as the user through live/live_share
 * (LiveApi.triggerShare) and closes once the server has taken it.
 */
class RoomInfoSheet : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val row = TextView(requireContext())
        val padding = (16 * resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.setText(R.string.nwe)
        row.setOnClickListener { share() }
        dialog.setContentView(row)
        return dialog
    }

    private fun share() {
        val args = requireArguments()
        val task = toStateHolder(
            RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .triggerShare(args.getString(KEY_UID), args.getString(KEY_ROOM))
        )
        task.data.observe(this) { if (it != null) dismissAllowingStateLoss() }
        task.launch(lifecycleScope)
    }

    companion object {
        const val KEY_ROOM = "room"
        const val KEY_UID = "uid"
        const val TAG = "room_info_sheet"

        /** Opens the sheet for the room [roomKey], shared as the user [uid]. */
        fun show(fm: FragmentManager, roomKey: String, role: String, roomType: Int, uid: String?) {
            val sheet = RoomInfoSheet()
            sheet.arguments = Bundle().apply {
                putString(KEY_ROOM, roomKey)
                putString(KEY_UID, uid)
            }
            sheet.show(fm, TAG)
        }
    }
}
