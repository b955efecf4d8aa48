/*
 * Hosts a tab strip over a ViewPager2 of theme pages, fed by a PrivateRoomViewModel. bindViews
 * finds the views and gives the first tab its selected style. loadData asks the view model to load
 * the private room. observeTabs reacts to each emitted theme list by rebuilding the pager adapter
 * and attaching a fresh TabLayoutMediator. The views are lateinit, so bindViews must run before
 * setupTabs and before any theme list arrives.
 */
package app.live.audit

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import app.home.HomeFragment
import app.live.upload.PrivateRoomViewModel
import app.ui.dpToPxFloat
import app.upload2.StatusViewUtils
import app.device.AppUtils.getStatusBarHeight
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import analytics.TabType
import com.google.android.exoplayer2.trackselection.aB
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import events.EventCenter
import events.EventState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LiveTabFragment : BaseFragment() {
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<PrivateRoomViewModel>()
    /**
     * These three views are assigned only in bindViews; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var containerLayout: ConstraintLayout
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Holds the mediator built from the latest theme list, so it can be detached before the next
     * one is attached.
     */
    private var attachedMediator: TabLayoutMediator? = null

    fun logInfo() {
        Logger2.logger.d(AppUtils.unscramble("PtlmiagvFtlraWernae"), AppUtils.unscramble("iatiDant"))
    }

    override fun bindViews() {
        // If rootView is null nothing is assigned, and the tabLayout access just below then
        // throws.
        rootView?.also {
            tabLayout = it.findViewById(R.id.i1a)
            containerLayout = it.findViewById(R.id.ik2)
            viewPager = it.findViewById(R.id.jyd)
        }
        // 首个Tab使用选中样式
        tabLayout.getTabAt(START_INDEX)?.customView?.also {
            val tabRootLayout = it.findViewById<ConstraintLayout>(R.id.ixy)
            val tabTitle = it.findViewById<TextView>(R.id.i2o)
            tabTitle?.setTextColor(StatusViewUtils.getColor(R.color.dlr))
            tabRootLayout?.setBackgroundResource(R.drawable.hsa)
        }
        // The status-bar-plus-40dp top padding is applied only when nested in HomeFragment; toInt
        // truncates any fractional pixel value.
        if (parentFragment is HomeFragment) {
            containerLayout.setPadding(
                0, requireContext().getStatusBarHeight() + 40.dpToPxFloat().toInt(), 0, 0
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.owo
    fun getInitialTabIndex(): Int {
        return START_INDEX
    }

    override fun setupTabs() {
        tabLayout.addOnTabSelectedListener(ThemeTabListener(this))
        // Opens on page 0, matching the tab styled as selected in bindViews.
        viewPager.setCurrentItem(START_INDEX)
    }

    fun isPagingEnabled(): Boolean {
        return true;
    }

    /*
    * 初始化获取Tabs
    * */
    override fun loadData() {
        super.loadData()
        val roomViewModel = getViewModel()
        // Launched in the view model's scope, so the load is tied to the view model rather than to
        // this fragment's lifecycle.
        roomViewModel.viewModelScope.launch {
            roomViewModel.loadPrivateRoom()
        }
    }

    override fun observeTabs() {

        // 创建 Pager后使用TabLayoutMediator转换为Tab
        getViewModel().themeListLiveData.observe(this) { themeList ->
            Logger2.logger.d(AppUtils.unscramble("PtlmiagvFtlraWernae"), AppUtils.unscramble("tss =trzivabeeLisboe ") + themeList!!.size)
            // Detaching the old mediator first removes its listeners, so two mediators never
            // rebuild the same tabs.
            attachedMediator?.detach()
            // A new adapter per emission makes the pages match the new list; child fragments
            // belong to this fragment's child manager and lifecycle.
            viewPager.adapter = ThemePagerAdapter(
                themeList,
                this,
                childFragmentManager,
                lifecycle
            )
            val tabTrackFactory = aB(this, themeList)
            // autoRefresh rebuilds tabs when the adapter's data changes; smoothScroll false makes
            // tab clicks jump straight to the page.
            val tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                /*autoRefresh=*/true,
                /*smoothScroll=*/false,
                tabTrackFactory
            )
            tabLayoutMediator.attach()
            attachedMediator = tabLayoutMediator
            // Keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
        }
        val eventsFlow: StateFlow<EventState> = EventCenter.events
        // Collection runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            eventsFlow.eventsReceived(this@LiveTabFragment)
        }

    }


    fun getViewModel(): PrivateRoomViewModel {
        return viewModel
    }

    object TabParser {
        @JvmStatic
        fun parse(tab: String): TabType? {
            // Any tab string other than the three matched ones yields null.
            return when (tab) {
                AppUtils.unscramble("p_obahott") -> TabType.PHOTO_TAB
                AppUtils.unscramble("lg_vuip_baeotr") -> TabType.ANCHOR_LIVE_TAB
                AppUtils.unscramble("p_paragbuytotr_") -> TabType.PARTY_TAB
                else -> null
            }
        }
    }

    /*
    * 从哪个页面启动
    * */
    @JvmField
    val sourceArg: Lazy<String?> = lazy { arguments?.getString(AppUtils.unscramble("from")) }

    companion object {
        const val START_INDEX = 0

        /**
         * 统一修改tab样式
         */
        @JvmStatic
        fun applyTabStyle(containerLayout: View?, tabTitle: TextView?) {
            // The KeyCodes flag chooses between two colour and background pairs; null views are
            // skipped.
            if (KeyCodes.INSTANCE.isEnabled()) {
                tabTitle?.setTextColor(StatusViewUtils.getColor(R.color.dpv))
                containerLayout?.setBackgroundResource(R.drawable.hvc)
            } else {
                tabTitle?.setTextColor(StatusViewUtils.getColor(R.color.cnp))
                containerLayout?.setBackgroundResource(R.drawable.hn6)
            }
        }
    }


}
