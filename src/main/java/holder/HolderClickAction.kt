package holder

import android.view.View
import com.normetra.app.live.internal.dialog.DialogViewHolder

/**
 * A click on one of the keep-online guide dialog's views (DialogClickRouter); [kind] tells which.
 * Kind 4 is the dialog's close icon: it dismisses the holder's dialog (the holder's dismiss
 * listener then clears its views). No other kind is handed in.
 */
class HolderClickAction(private val holder: DialogViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> holder.dialog?.dismiss()
        }
    }
}
