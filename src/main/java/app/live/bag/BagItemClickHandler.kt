/*
 * Opens an animation-effect overlay on the host activity when a bag resource item is tapped. The
 * handler is used as a plain function of a nullable item: it returns early on a null item or on an
 * activity that is finishing or destroyed. Otherwise, in one transaction, it removes any fragment
 * already under the overlay tag and adds a new AnimEffectFragment whose arguments carry the item's
 * resource URL and type.
 */
package app.live.bag

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.normetra.app.live.lib_commons.model.bag.BagResItem

import animeffect.AnimEffectFragment
import app.share.util.Formatter
import util.AppUtils

class BagItemClickHandler(val fragment: BagItemFragment) : (BagResItem?) -> Unit {

    override fun invoke(bagResItem: BagResItem?) {
        val host: Fragment = this.fragment
        if (bagResItem == null) {
            return
        }
        val requireActivity = host.requireActivity()
        // A missing URL or type is replaced by the AppUtils.unscramble result, so the overlay's
        // arguments get that fallback value rather than a null.
        val rscUrl = bagResItem.rscUrl ?: AppUtils.unscramble("")
        val rscType = bagResItem.rscType ?: AppUtils.unscramble("")
        // This check comes before the fragment manager is touched, because a transaction on a
        // finishing or destroyed activity has no screen left to show the overlay on.
        if (requireActivity.isFinishing || requireActivity.isDestroyed) {
            return
        }
        val supportFragmentManager = requireActivity.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // An existing fragment with this tag is replaced instead of creating a second overlay on
        // repeated taps.
        val existing = supportFragmentManager.findFragmentByTag(AppUtils.unscramble("ECeDgailrenroveaitPwr"))
        if (existing != null) {
            beginTransaction.remove(existing)
        }
        val animEffectFragment = AnimEffectFragment()
        val bundle = Bundle()
        // The URL and type are written into the bundle under two separate keys, which the overlay
        // fragment reads back as its arguments.
        Formatter.putStringPair("knralm_yiue_", bundle, rscUrl, "kny_tae_mpyie", rscType)
        animEffectFragment.arguments = bundle
        beginTransaction.add(animEffectFragment, AppUtils.unscramble("ECeDgailrenroveaitPwr"))
        // commitAllowingStateLoss lets a tap that arrives after the activity saved its state still
        // commit, at the cost that the overlay may not be restored after recreation.
        beginTransaction.commitAllowingStateLoss()
    }
}
