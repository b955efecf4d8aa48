/*
 * Hosts a ViewPager2 whose tabs are string resource ids in tabTypes, each doubling as tab title
 * and adapter item id. Tabs come from the anchor config and the private-room subscription, and
 * every change goes through updateTabFragments, which adds fragments only for ids the adapter
 * lacks and waits for setupTabs to create the adapter. A persisted boolean flag gates a rank
 * reward dialog: 4191 error events show it or re-arm the flag, showing it clears the flag, and
 * onResume rebuilds the popup from stored JSON while the flag is set.
 */
package app.live.audit

import android.app.Dialog
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import app.data.UserSession
import app.events5.Subscribe as BindEventBus
import app.events4.EventReporter
import org.greenrobot.eventbus.Subscribe
import app.prefs2.JsonUtil
import app.live.content.LiveWallPagerAdapter
import app.live.event.MomentAddEvent
import app.live.event.SearchRefreshEvent
import app.live.features.ErrorWrapper
import app.live.upload.LiveHomeViewModel
import app.live.model4.RankPopup
import app.live.pay.PayEntryState
import app.live.proto.PrivateRoomPermission
import app.events2.GameMapperRegistry
import app.live.signin.PromoteViewModel
import app.currency2.ClientTabType
import app.live.ui3.RewardDialogFactory
import app.diagnostics.LogConfig2
import app.storage.KvStore
import app.storage.UiUtils
import app.tabs.TabHelper
import tabstyle.TabStyles
import app.util3.Logger2 as Logger
import app.util3.StringDecoder2
import app.util3.ViewClicks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.AnchorConfigData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

@BindEventBus
class LiveWallFragment : BaseFragment() {
    companion object {
        const val defaultIndex: Int = 0
    }
    private var searchButton: ImageView? = null
    var helpIcon: ImageView? = null
    /**
     * Holds the current reward dialog so it is dismissed before being replaced and on destroy.
     */
    private var loadingDialog: Dialog? = null
    val tabTypes = ArrayList<Int>()
    /**
     * Activity-scoped; if no activity is attached at first access, the lazy caches null and
     * nothing is observed.
     */
    private val viewModelLazy by lazy {
        activity?.let { ViewModelProvider(it).get(LiveHomeViewModel::class.java) }
    }

    /**
     * 是否已曝光
     */
    private var exposureReported = false

    /**
     * 在tab栏上对应的通过id做为值的index
     */
    var selectedTabPosition = defaultIndex

    @JvmField var initialTabSelected = false

    /**
     * Updated by updateTabTitle only on the s5i and t1y tabs and sent with ShowDialogOnClick's
     * report.
     */
    var currentTabName: String = StringDecoder2.decode("")

    private var liveWallViewModel: PromoteViewModel? = null

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var pagerAdapter: LiveWallPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(errorWrapper: ErrorWrapper) {
        // The payload must be a RankPopup and a tab must be selected, otherwise the event is
        // dropped.
        if (errorWrapper.code == 4191) {
            val rankPopup = errorWrapper.data as? RankPopup ?: return
            val tabId = tabTypes.getOrNull(selectedTabPosition) ?: return
            // The flag defaults to true. The dialog is shown only on the s5i or t1y tab while the
            // page is visible; otherwise the flag is set to true, which onResume checks before
            // rebuilding the popup from storage.
            if (KvStore.getBooleanOrDefault(StringDecoder2.decode("ntomg_w_ehsoadesea_gv_"), true)
                && (tabId == R.string.s5i || tabId == R.string.t1y) && isPageVisible) {
                showRoomDialog(rankPopup)
            } else {
                KvStore.putValue(true, StringDecoder2.decode("ntomg_w_ehsoadesea_gv_"))
            }
        }
    }

    private fun showRoomDialog(rankPopup: RankPopup) {
        // Clearing the flag stops onResume from reshowing the popup; the next 4191 event then only
        // re-arms the flag instead of showing.
        KvStore.putValue(false, StringDecoder2.decode("ntomg_w_ehsoadesea_gv_"))
        loadingDialog?.dismiss()
        loadingDialog = RewardDialogFactory.showRewardDialog(requireActivity(), rankPopup)
        // Runs only when the saved uid is in popUids; the lifecycle scope cancels it when the
        // fragment is destroyed.
        if(rankPopup.popUids?.contains(UserSession.getSavedUid()) == true){
            lifecycle.coroutineScope.launch(block = RankRoomCallback(rankPopup))
        }
    }

    override fun bindViews() {
        tabLayout = rootView?.findViewById(R.id.i_i)
        searchButton = rootView?.findViewById(R.id.i_b)
        helpIcon = rootView?.findViewById(R.id.k0y)
        viewPager = rootView?.findViewById(R.id.i_f)

        helpIcon?.let {
            // Applies the current value at once; the observer below follows later changes.
            UiUtils.setVisibleIfTrue(it, PayEntryState.visible.value == true)
        }
        PayEntryState.visible.observe(this, HelpIconObserver(this))

        if (activity != null) {
            // The activity-backed providers scope PromoteViewModel to the host activity, so its
            // fragments share one instance; reading value creates it now.
            liveWallViewModel = ViewModelLazy(
                PromoteViewModel::class,
                FragmentViewModelStoreProvider(this),
                FragmentViewModelFactoryProvider(this),
                FragmentCreationExtrasProvider(this)
            ).value
        }
    }

    override fun setupTabs() {
        tabLayout?.let {
            TabStyles.applyStyle(it, getTabStyle())
        }
        // Without an activity there is no adapter, and updateTabFragments returns early.
        pagerAdapter = if (activity == null) null else LiveWallPagerAdapter(childFragmentManager, lifecycle, tabTypes)
        viewPager?.adapter = pagerAdapter
        // Set once from the current count and kept at least 1: 4 tabs give 3, so every other page
        // stays alive; 0 or 1 tabs give 1.
        viewPager?.offscreenPageLimit = (tabTypes.size - 1).coerceAtLeast(1)
        tabLayout?.let {
            // autoRefresh rebuilds titles from tabTypes whenever the adapter reports changes;
            // smoothScroll animates tab clicks.
            viewPager?.let { vp ->
                tabLayoutMediator = TabLayoutMediator(it, vp, true, true) { tab, position -> tab.setText(tabTypes[position]) }
            }
        }

        TabHelper.setupTabs(tabLayout, false)

        viewPager?.registerOnPageChangeCallback(PageChangeListener(this))

        // Throws unless bindViews found both the tab layout and the pager, since the mediator is
        // only built when both exist.
        tabLayoutMediator!!.attach()
        updateTabFragments()
    }

    override fun getLayoutId(): Int = R.layout.owh


    override fun bindClickListeners() {
        ViewClicks.setDebouncedClick(searchButton, OpenLiveActivityOnClick(this))
        ViewClicks.setDebouncedClick(helpIcon, ShowDialogOnClick(this))
    }

    override fun observeViewModel() {
        viewModelLazy?.anchorConfig?.observe(this, AnchorConfigHandler())
        GameMapperRegistry.privateRoomConverter.subscribe(lifecycle.coroutineScope) { featureRecord, enable ->
            Logger.d(StringDecoder2.decode("LrrnGaiptFeemvugo"), StringDecoder2.decode("ptmoairPsdnvipfen etiUa:ise=ro") + featureRecord)
            // Only the normal permission is acted on: a true value is stored and s5k is inserted
            // at index 1 if absent, which needs at least one tab already listed.
            if (featureRecord?.payload == PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NORMAL) {
                KvStore.putBoolean(StringDecoder2.decode("opto_epvmanorei_r"), true)
                if (!tabTypes.contains(R.string.s5k)) tabTypes.add(1, R.string.s5k)//只有私密房类型主播这个tab切再添加，其他主播不操作tab中
                updateTabFragments()
            }
        }
    }

    private inner class AnchorConfigHandler : (AnchorConfigData) -> Unit {
        override fun invoke(data: AnchorConfigData) {
            val haveShowSearch = data.haveShowSearch()
            searchButton?.let {
                UiUtils.setVisibleIfTrue(it, haveShowSearch)
            }
            if (haveShowSearch) {
                reportExposure()
            }


            // Appended in the fixed order s5i, s5k, t1y, tcn after any existing tabs; e.g. only
            // the live and moment flags on an empty list give [s5i, tcn].
            if(data.showLiveTab()){
                tabTypes.add(R.string.s5i)
            }
            if(data.showPrivateTab()){
                tabTypes.add(R.string.s5k)
            }
            if(data.showPartyTab()){
                tabTypes.add(R.string.t1y)
            }
            if(data.showMomentTab()){
                tabTypes.add(R.string.tcn)
            }
            updateTabFragments()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(searchRefreshEvent: SearchRefreshEvent) {
        Logger.log(StringDecoder2.decode("LrrnGaiptFeemvugo"), StringDecoder2.decode("shr ertrheeearnsc cnfae"))
        searchButton?.let {
            UiUtils.setVisibleIfTrue(it, true)
        }
        reportExposure()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(event: MomentAddEvent) {
        // Picks the last tcn index; with no tcn tab, count stays 0 and the first page is shown.
        var count = 0
        for ((index, item) in tabTypes.withIndex()) {
            if (item == R.string.tcn) {
                count = index
            }
        }
        viewPager?.setCurrentItem(count)
    }

    override fun onResume() {
        super.onResume()
        updateTabTitle()
        try {
            // Same flag as liveRoomEvent; when set, the stored popup JSON is parsed and shown only
            // if the saved uid is in popUids, and any exception is only logged.
            if (KvStore.getBoolean(StringDecoder2.decode("ntomg_w_ehsoadesea_gv_"))) {
                var rankPopupStr = KvStore.getStringWithDefault(StringDecoder2.decode("in____ieuoaktrsmcngnadai"), StringDecoder2.decode(""))
                if (rankPopupStr == null || rankPopupStr.isEmpty()) return
                val rankPopup = JsonUtil.gson.fromJson(rankPopupStr, RankPopup::class.java)
                if (rankPopup?.popUids?.contains(UserSession.getSavedUid()) == true) {
                    showRoomDialog(rankPopup)
                }
            }
        } catch(e: Exception) {
            Logger.d(StringDecoder2.decode("molgm-s"), StringDecoder2.decode("cIwSe:kRgoca horsveah rSkrn") + e.printStackTrace())
        }
    }

    fun selectTab(index: Int) {
        // Only t1y and s5i push a (number, client tab type) pair to the collector; other or
        // missing tabs send nothing.
        val typeId = tabTypes.getOrNull(index)
        if(typeId == R.string.t1y){
            liveWallViewModel?.collector?.invoke(Pair(2, ClientTabType.CLIENT_TAB_TYPE_PARTY.value))
        } else if(typeId == R.string.s5i){
            liveWallViewModel?.collector?.invoke(Pair(0, ClientTabType.CLIENT_TAB_TYPE_LIVE.value))
        }
    }


    fun reportExposure() {
        // Reports at most once per instance, and only with the button shown and the page visible;
        // each caller is another chance to report.
        if (searchButton?.isShown == true && !exposureReported && isPageVisible) {
            exposureReported = true
            EventReporter.reportSearchEmpty(StringDecoder2.decode("show"), UserSession.getUserType())
        }
    }

    override fun onVisible() {
        super.onVisible()
        reportExposure()
        if (!initialTabSelected) {
            selectTab(selectedTabPosition)
            initialTabSelected = true
        }
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    fun updateTabFragments() {
        // setupTabs calls this once the adapter exists, picking up tabs collected earlier.
        if (pagerAdapter == null) return

        // count equals the tab's index and rises for every tab, added or not; e.g. [s5i, tcn] with
        // s5i already present adds only tcn at position 1.
        var count = 0
        for (tabType in tabTypes) {
            val tagType = when (tabType) {
                R.string.tcn -> StringDecoder2.decode("mte_mgaonpe")
                R.string.t1y -> StringDecoder2.decode("lp_irgaey_etavp")
                R.string.s5i -> StringDecoder2.decode("lv_idgieo_eeavp")
                R.string.s5h -> StringDecoder2.decode("fwe_lgaoopl")
                R.string.s5k -> StringDecoder2.decode("ptgae_viearp")
                else -> StringDecoder2.decode("")
            }

            // The resource id is the item id, so a tab that already has a fragment is skipped, not
            // duplicated.
            if (!pagerAdapter!!.containsItem(tabType.toLong())) {
                Logger.log(StringDecoder2.decode("LrrnGaiptFeemvugo"), "aIAaedLGNs EmdPRVbda_=IEte " + tabType + " Tlpevy=ie" + tagType)
                val fragmentCreator: () -> Fragment = when (tagType) {
                    StringDecoder2.decode("lp_irgaey_etavp") -> GameFragmentProvider
                    StringDecoder2.decode("mte_mgaonpe") -> MomentFragmentProvider
                    StringDecoder2.decode("ptgae_viearp") -> LiveVideoFragmentFactory
                    StringDecoder2.decode("gpmega_ae") -> MainAnchorGameWallProvider
                    else -> NoFragmentProvider
                }
                pagerAdapter?.addFragment(count, tabType.toLong(), fragmentCreator)
            }
            count++
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    fun updateTabTitle() {
        // A missing selection falls to the else branch; only s5i and t1y also set currentTabName.
        when (tabTypes.getOrNull(selectedTabPosition)) {
            R.string.s5i -> {
                currentTabName = StringDecoder2.decode("llvtsi_ie")
                LogConfig2.setIds(StringDecoder2.decode("laevwlil"), null, 2)
            }
            R.string.s5h -> LogConfig2.setIds(StringDecoder2.decode("llveki_ie"), null, 2)
            R.string.t1y -> {
                currentTabName = StringDecoder2.decode("p_aiytltrs")
                LogConfig2.setIds(StringDecoder2.decode("patyr"), null, 2)
            }
            R.string.tcp -> LogConfig2.setIds(StringDecoder2.decode("v_dbaiote"), null, 2)
            R.string.tcn -> LogConfig2.setIds(StringDecoder2.decode("tq_nsmarte_embaou"), null, 2)
            R.string.s5k -> LogConfig2.setIds(StringDecoder2.decode("ptlal_viearw"), null, 2)
            else -> LogConfig2.setIds(StringDecoder2.decode("laevwlil"), null, 2)
        }
    }
}
