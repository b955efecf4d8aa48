/*
 * A click action for a view owned by RecoVideoTabFragment that shows a CoinPurchaseDialog on the
 * host's activity. It reuses an instance already registered under the same tag. Otherwise it adds
 * a new one whose arguments hold the VideoTab scene, a null string and an empty PayExtraInfo.
 * Nothing happens when the activity is finishing or destroyed.
 */
package app.video.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.live.recharge.CoinPurchaseDialog
import app.storage.ActivityUtils
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

class OpenVipFragmentAction(private val host: RecoVideoTabFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = host.activity
        val scene = EventScene.VideoTab
        val info = PayExtraInfo()
        if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
            val fragmentManager = activity!!.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The lookup and the add use the same tag string, which lets a later click find and
            // show the existing dialog instead of adding another.
            val existing = fragmentManager.findFragmentByTag(AppUtils.unscramble("VUkiilygoaoDnoaPlecd")) as? CoinPurchaseDialog
            // 已存在则直接显示，否则新建并添加
            if (existing != null) {
                transaction.show(existing)
            } else {
                val fragment: Fragment = CoinPurchaseDialog()
                val bundle = Bundle()
                bundle.putSerializable(AppUtils.unscramble("pcyenase_"), scene)
                bundle.putString(AppUtils.unscramble("pa_yeattdi_gur"), null)
                bundle.putParcelable(AppUtils.unscramble("pxiyaa_eof_rnt"), info)
                fragment.arguments = bundle
                transaction.add(fragment, AppUtils.unscramble("VUkiilygoaoDnoaPlecd"))
            }
            // commitAllowingStateLoss lets the commit run after the activity has saved its state
            // without throwing, at the cost that the change may not survive state restoration.
            transaction.commitAllowingStateLoss()
        }
    }
}
