/*
 * Shows one page of coupons. The type string from the arguments picks which view model list to
 * observe. Each emission goes into the adapter and switches between the empty view and the list.
 * For one type, an exposure helper reports rows as they scroll into view. The observer uses the
 * views and the helper set up in initView, so initView must have run before the first emission.
 */
package app.live.bag

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.shop.CouponAdapter
import app.chat.filter.BaseFragment
import app.events4.EventReporter
import app.livedata.ObservableValue
import app.storage.UiUtils
import app.ui2.hide
import app.ui2.show
import app.util3.AppUtils
import app.util3.ExposureTracker
import app.util3.Logger2 as Logger
import app.util3.ScrollStateListener
import bag.CouponViewModel
import com.normetra.app.live.R
import com.normetra.app.live.repository.repo.coupon.CouponInfo

class CouponListFragment : BaseFragment() {

    // Get coupon type from arguments
    val type: String by lazy {
        arguments?.getString(AppUtils.unscramble("type")) ?: AppUtils.unscramble("")
    }

    /**
     * The view model is scoped to the activity, so every page and the tab fragment share one
     * CouponViewModel instance.
     */
    internal val viewModel by lazy { ViewModelProvider(requireActivity()).get(CouponViewModel::class.java) }
    lateinit var emptyView: TextView
    lateinit var recyclerView: RecyclerView

    internal val adapter by lazy {
        // The adapter gets true only when type equals the literal "unused_coupon". Its row
        // callbacks either start payment or show an alert.
        CouponAdapter(type == "unused_coupon").apply {
            onUseClick = CouponClickAction(this@CouponListFragment)
            onExpired = ShowAlertAction(this@CouponListFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.owq
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Every resume reports both batch events again, tagged with this page's type.
        EventReporter.reportBatchEvent(AppUtils.unscramble("clcki"), AppUtils.unscramble("cnopou"), type)
        EventReporter.reportBatchEvent(AppUtils.unscramble("show"), AppUtils.unscramble("cnopou"), type)
    }

    override fun initData() {
        // A type that matches none of the three keys leaves couponSource null, so nothing is
        // observed and the page keeps its initial layout.
        val couponSource: ObservableValue<List<CouponInfo>>? = when(type){
            AppUtils.unscramble("udpsuenocou_n") -> viewModel.primaryCoupons
            AppUtils.unscramble("ucnoeops_ud") -> viewModel.secondaryCoupons
            AppUtils.unscramble("eeupcxornoi_pd") -> viewModel.tertiaryCoupons
            else -> null
        }
        couponSource?.observeAll(this) { coupons ->
            Logger.d(AppUtils.unscramble("MpegoFomuatIrCny"), AppUtils.unscramble("tye=p") + type + "," + coupons?.size + "," + coupons)
            adapter.submitList(coupons)
            // A null or empty list shows the empty view and hides the list.
            if (coupons.isNullOrEmpty()) {
                emptyView.show()
                recyclerView.hide()
            } else {
                emptyView.hide()
                recyclerView.show()
            }
            // Posting defers the exposure check until the list has laid out the new items.
            // exposureHelper stays null for every other type, so those pages report nothing.
            recyclerView.post { exposureHelper?.reportVisibleItem(recyclerView) }
        }
    }

    // 可见性曝光检测
    private var exposureHelper: ExposureTracker?  = null
    override fun initView() {
        contentView?.apply {
            emptyView = findViewById<TextView>(R.id.k3o)
            recyclerView = findViewById<RecyclerView>(R.id.kil)
        }
        Logger.d(AppUtils.unscramble("MpegoFomuatIrCny"), AppUtils.unscramble("tye=p")+type+AppUtils.unscramble(",Vnweitii"))
        recyclerView.adapter = adapter
        // Only this type gets exposure tracking. The helper is given an 80 dp offset and a
        // container id, and CouponExposureTracker handles each visible range.
        if (type == "unused_coupon") {
            exposureHelper = ExposureTracker().apply {
                offset = UiUtils.dpToPxFloat(80).toInt()
                containerId = R.id.iaj
                onExposed = CouponExposureTracker(this@CouponListFragment)
            }
            // The scroll listener is added only if the list is visible at this moment; otherwise
            // the post in initData is the only trigger for exposure checks.
            if (recyclerView.visibility == View.VISIBLE) {
                recyclerView.addOnScrollListener(ScrollStateListener(exposureHelper!!))
            }
        }
    }

}
