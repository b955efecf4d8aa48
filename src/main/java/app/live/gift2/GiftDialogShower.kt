/*
 * Given a message, shows a meeting-style confirm dialog in the panel's context whose OK button
 * runs an ItemsCallback built from that message, the adapter and the text view.
 */
package app.live.gift2

import android.widget.TextView
import app.device.AppUtils2
import app.live.adapter.UserItemAdapter

internal class GiftDialogShower(
    private val presenter: LiveUtilPanel2,
    private val callback: UserItemAdapter,
    private val textView: TextView
) : (String) -> Unit {
    override fun invoke(msg: String) {
        AppUtils2.showConfirmDialog(
            context = presenter.context!!,
            isMeeting = true,
            okListener = ItemsCallback(presenter, msg, callback, textView)
        ).show()
    }
}
