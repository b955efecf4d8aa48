/*
 * Hosts the coupon tabs: a ViewPager2 with one CouponListFragment per title id, linked to a
 * TabLayout, plus a fixed image added on top of the tab area. It calls loadAllData on the
 * activity-scoped view model from initData. It calls it again on the first resume after a
 * PaySuccessCmd arrives. The pages only observe that view model, so all loading starts here.
 */
package app.live.bag

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.camera.dispatch.CallbackRouter
import app.chat.filter.BaseFragment
import app.events4.EventReporter
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import bag.CouponViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import com.normetra.lib.images.wrapper.ImageViewWrapper
import app.events5.Subscribe as BindEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class CouponTabFragment : BaseFragment() {

    /**
     * Same activity scope as the pages, so data loaded here reaches their observers.
     */
    private val viewModel: CouponViewModel by lazy { ViewModelProvider(requireActivity()).get(CouponViewModel::class.java) }

    lateinit var tabLayout: TabLayout
    lateinit var tabContainer: FrameLayout
    lateinit var viewPager: ViewPager2
    lateinit var tabMediator: TabLayoutMediator

    // Tab title resource IDs
    companion object {
        /**
         * The order of this list sets the tab order and, through CouponPagerAdapter, which type
         * each page gets. Its size is the page count.
         */
        val tabTitleResIds = arrayListOf(
            R.string.no7,
            R.string.no4,
             R.string.sb3
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.owk
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    /**
     * Set by the payment event and cleared in onResume, so several payments before one resume
     * cause a single reload.
     */
    var pendingRefresh = false

    /**
     * Runs on the main thread, the same thread on which onResume reads pendingRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(payFinish: PaySuccessCmd){
        Logger.log(AppUtils.unscramble("MpaugnoCoryF"), AppUtils.unscramble("rste thaeergafD"))
        pendingRefresh = true
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportBatchEmpty(AppUtils.unscramble("clcki"), AppUtils.unscramble("cnopou"))
        EventReporter.reportBatchEmpty(AppUtils.unscramble("show"), AppUtils.unscramble("cnopou"))
        if(pendingRefresh){
            pendingRefresh = false
            loadCoupons()
        }
    }

    fun loadCoupons() {
        // Loading runs in the view model's scope, so it is not tied to this fragment's view and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadAllData() }
    }

    override fun initData() {
        loadCoupons()
    }

    override fun initView() {
        contentView?.apply {
            tabContainer = findViewById<FrameLayout>(R.id.ijw)
            tabLayout = findViewById<TabLayout>(R.id.kij)
            viewPager = findViewById<ViewPager2>(R.id.kiq)
        }
        // 连接TabLayout和ViewPager2
        tabMediator = TabLayoutMediator(tabLayout, viewPager, true, false,
            CallbackRouter(this, 4))
        tabLayout.addOnTabSelectedListener(TabColorListener())
        val adapter = CouponPagerAdapter(this)
        viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        // With three titles the limit is 2, which keeps all pages alive so each observes the view
        // model from the start.
        viewPager.offscreenPageLimit = tabTitleResIds.size -1
        // attach comes after the adapter is set, because TabLayoutMediator needs an adapter on the
        // ViewPager2 when it attaches.
        tabMediator.attach()
        val egg = ImageViewWrapper(requireContext())
        egg.setImageResource(R.mipmap.n9c)
        // The image is 117 by 96 dp, centred horizontally, 20 dp below the top of the container.
        egg.layoutParams = FrameLayout.LayoutParams(UiUtils.dpToPxFloat(117).toInt(), UiUtils.dpToPxFloat(96).toInt()).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = UiUtils.dpToPxFloat(20).toInt()
        }
        tabContainer.addView(egg)
    }

    /**
     * FragmentStateAdapter creates pages on demand and can recreate them, so each page gets its
     * type through arguments rather than a constructor.
     */
    class CouponPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabTitleResIds.size
        override fun createFragment(position: Int): Fragment {
            // Create fragment with content based on position
            val fragment = CouponListFragment()
            val bundle = Bundle()
            // The title resource id selects the type string; an unknown id falls back to the first
            // tab's type.
            val couponType = when(tabTitleResIds[position]) {
                R.string.no7-> AppUtils.unscramble("udpsuenocou_n")
                R.string.no4 -> AppUtils.unscramble("ucnoeops_ud")
                R.string.sb3 -> AppUtils.unscramble("eeupcxornoi_pd")
                else -> AppUtils.unscramble("udpsuenocou_n")
            }
            bundle.putString(AppUtils.unscramble("type"), couponType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
