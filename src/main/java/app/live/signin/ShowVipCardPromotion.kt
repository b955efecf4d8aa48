/*
 * Shows the VIP card promotion dialog on the fragment's activity when a promotion with a non-empty
 * totalList arrives. Null or empty promotions are ignored, as is an activity that is missing,
 * finishing or destroyed. A visibility event is reported before the dialog is shown.
 */
package app.live.signin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.events4.EventReporter
import app.util3.AppUtils
import vipcard.VipCardDialog
import com.normetra.app.live.lib_commons.model.VipCardPromotion

class ShowVipCardPromotion(val afterCallFollowFragment: AfterCallFollowFragment) :
    Function1<VipCardPromotion?, Unit> {
    override fun invoke(vipCardPromotion: VipCardPromotion?) {
        if ((vipCardPromotion?.totalList ?: emptyList()).isNotEmpty()) {
            val activity: FragmentActivity? = afterCallFollowFragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val fm: FragmentManager = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                EventReporter.reportVisibility(AppUtils.decode("show"), vipCardPromotion?.cardType ?: AppUtils.decode(""))
                // An existing dialog under the same tag is shown again instead of adding a second
                // one, and it keeps the arguments it was created with.
                var dialog: Fragment? = fm.findFragmentByTag(AppUtils.decode("VoolPiomiratpioDgn"))
                if (dialog != null) {
                    transaction.show(dialog)
                } else {
                    dialog = VipCardDialog()
                    val arguments = Bundle()
                    arguments.putParcelable(AppUtils.decode("data"), vipCardPromotion)
                    dialog.setArguments(arguments)
                    transaction.add(dialog, AppUtils.decode("VoolPiomiratpioDgn"))
                }
                // Lets the commit go through after the activity has saved its state, though the
                // change may then be lost on restore.
                transaction.commitAllowingStateLoss()
                if (dialog is VipCardDialog) {
                    val vipCardDialog: VipCardDialog = dialog
                }
            }
        }
    }
}
