/*
 * A click handler for a SuperWinDialog that opens the GameListFragment dialog. It first looks for
 * an instance already added under a fixed tag and re-attaches it. If none exists, it creates a new
 * one with arguments built from the dialog's roomId, userId and rank. After that it reports an
 * event and dismisses the SuperWinDialog.
 */
package app.live.gamelist

import android.os.Bundle
import android.view.View
import app.live.room3.PictureInPictureUtils
import app.share.util.Formatter
import app.storage.ActivityUtils
import app.util3.AppUtils

class OpenConfirmDialogClick(
    private val f: SuperWinDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        val activity = f.activity
        val packedRoomId = f.roomId
        val cfgId = AppUtils.unscramble("fs_oerr_nimpwu")
        val userIdArg = f.userId
        val rankArg = f.rank

        // Nothing is shown when the activity is unavailable or in picture-in-picture mode. The
        // event report and the dismiss at the end still run in that case.
        if (!ActivityUtils.isUnavailable(activity) &&
            (activity == null || !PictureInPictureUtils.isInPipMode(activity))
        ) {
            val fm = activity!!.supportFragmentManager
            val ft = fm.beginTransaction()
            // Looking up the tag first means repeated clicks re-attach one instance instead of
            // adding duplicates under the same tag.
            val target = fm.findFragmentByTag(AppUtils.unscramble("GiamDaiLgoetls"))
            if (target is GameListFragment) {
                ft.attach(target)
                target.dismissCallback = null
            } else {
                val dialog = GameListFragment()
                val args = Bundle()
                Formatter.putStringPair(
                    "kidvyi_ele_",
                    args,
                    packedRoomId,
                    "kr_yfmeo",
                    cfgId
                )
                args.putString(AppUtils.unscramble("rroelo_om"), userIdArg)
                args.putInt(AppUtils.unscramble("rtoepo_ym"), rankArg.toInt())
                dialog.arguments = args
                dialog.dismissCallback = null
                // A container id of 0 places the fragment in no view, so it is added only as a
                // dialog.
                ft.add(0, dialog, AppUtils.unscramble("GiamDaiLgoetls"))
            }
            // This commit does not throw if the activity has already saved its state. In that case
            // the transaction can be lost when the state is restored.
            ft.commitAllowingStateLoss()
        }

        f.reportEvent(AppUtils.unscramble("c_lokcjnii"))
        f.dismiss()
    }
}
