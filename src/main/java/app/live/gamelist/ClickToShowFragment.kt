/*
 * Handles a click on a SuperWinDialog's rule button: it reports a click event through that dialog,
 * then, if the host activity is still usable, shows a CenterDialogFragment carrying the dialog's
 * room and user ids.
 */
package app.live.gamelist

import android.os.Bundle
import android.view.View
import common.StringDecoder
import app.storage.ActivityUtils as ActivityChecker
import app.storage.ActivityUtils

/**
 * 规则按钮点击处理：上报点击并显示规则弹窗
 *
 * Rule button click handler: reports the click and shows the rule dialog
 *
 * @param row 超级赢弹窗的实例 / Instance of Super Win Dialog
 */
class ClickToShowFragment(private val row: SuperWinDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        row.reportEvent(StringDecoder.decode("c_ekrecimblm"))
        val activity = row.activity
        val roomId = row.roomId
        val userId = row.userId
        if (!ActivityUtils.isDestroyed(activity) && (activity == null || !ActivityChecker.isUnavailable(activity))) {
            val fragmentManager = activity!!.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // An instance already added under this tag is shown again instead of adding a second
            // one; its arguments keep the ids it was created with.
            val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("SWviunegIarDiotilenp")) as? CenterDialogFragment
            if (existing != null) {
                transaction.show(existing)
                existing.dismissCallback = null
            } else {
                val dialog = CenterDialogFragment()
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("kidvyi_ele_"), roomId)
                bundle.putString(StringDecoder.decode("rroelo_om"), userId)
                dialog.arguments = bundle
                dialog.dismissCallback = null
                transaction.add(dialog, StringDecoder.decode("SWviunegIarDiotilenp"))
            }
            // Committing with state loss allowed avoids an exception after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss()
        }
    }
}
