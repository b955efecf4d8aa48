package app.chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogClickListener2
import com.normetra.lib.images.InflaterProvider

/**
 * The message tab's settings button (kzj, the id LiveChatFragment's settings button has): the same
 * three options as LiveChatFragment's dialog, in a popup under the button.
 */
class ClickHandler(private val anchor: View, private val fragment: LiveTabsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = anchor.context
        val actions = LiveDialogActions(fragment)
        val contentView = InflaterProvider.from(context).inflate(R.layout.p7_, null, false)
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        contentView.findViewById<View>(R.id.j4a).setOnClickListener {
            popup.dismiss()
            actions.invoke()
        }
        contentView.findViewById<View>(R.id.jcr).setOnClickListener {
            popup.dismiss()
            actions.openNotificationSettings()
        }
        contentView.findViewById<View>(R.id.j64).setOnClickListener(DialogClickListener2(popup, 0, context, actions))
        contentView.findViewById<View>(R.id.tvCancel).setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor)
    }
}
