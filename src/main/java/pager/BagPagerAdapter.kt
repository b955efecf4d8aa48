package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.live.bag.BagItemFragment
import app.live.bag.CouponTabFragment
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.bag.BagTabItem

/**
 * The bag screen's pages: one BagItemFragment a tab, given the tab's bag type under the
 * argument key that BagItemFragment reads; the recharge coupon tab is the coupon page
 * (CouponTabFragment), which holds its own coupon lists.
 */
class BagPagerAdapter(activity: FragmentActivity, private val items: List<BagTabItem>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        if (items[position].type == BagTabItem.BAG_TYPE_RECHARGE_COUPON) return CouponTabFragment()
        val fragment = BagItemFragment()
        fragment.arguments = Bundle().apply {
            putString(AppUtils.unscramble("mge__pyyatb"), items[position].type)
        }
        return fragment
    }
}
