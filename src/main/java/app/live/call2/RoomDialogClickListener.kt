/*
 * On a click, disables the close button and shows the room dialog, reusing a tagged existing one
 * or adding a new one that carries the room id. The button is re-enabled 600 ms later.
 */
package app.live.call2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import roomdialog.RoomDialog
import app.storage.ActivityUtils
import util.StringDecoder

internal class RoomDialogClickListener(private val button: ImageView, private val controls: CallControlsView) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blocks repeat taps from adding the dialog twice; the delayed reset runs even when the
        // activity is unavailable.
        this.button.isClickable = false
        val dialogFlags = RoomDialog.flags
        val activity = this.controls.host
        val callInfo = this.controls.callInfo
        val roomId = callInfo?.roomId ?: StringDecoder.decode("")
        if (!ActivityUtils.isUnavailable(activity)) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("RooaoTimlgooDersoMl"))
            if (existing is RoomDialog) {
                transaction.show(existing)
                existing.callback = null
            } else {
                val dialog = RoomDialog()
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("kidvyi_ele_"), roomId)
                dialog.setArguments(bundle)
                dialog.callback = null
                transaction.add(dialog, StringDecoder.decode("RooaoTimlgooDersoMl"))
            }
            // Allows committing after state is saved, at the cost of losing the change if the
            // activity is restored.
            transaction.commitAllowingStateLoss()
        }
        val button = this.button
        button.postDelayed(ClickableResetTask(button), 600L)
    }
}
