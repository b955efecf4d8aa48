/*
 * Shows a screen for choosing a VIP card and buying coin products, with a banner pager, a matching
 * tab strip and a coin product grid. The host base class calls the lifecycle hooks, and both
 * initPresenter and onInitViews call bindViews, so the views are found once by whichever hook runs
 * first. initPresenter registers result handlers on PaymentViewModel and then starts the fetch;
 * applyCardModel takes a VipCardModel and sets the selected index, the banner, the tabs and the
 * current page. The selected index, card model and tab titles are shared between the tab listener,
 * applyCardModel, onResume and the handler classes that receive the activity. Event bus payment
 * callbacks mark the user as a repeat buyer and may reload products.
 */
package com.normetra.app.live.internal.activity

import app.data.UserSession
import adapter.ProductAdapter
import adapter.VipCardBannerAdapter
import app.live.content.VipCardListAdapter
import app.events4.EventReporter
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.click.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.MonthlyCardList
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.widget.list.WrapGridLayoutManager
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import android.view.LayoutInflater
import com.youth.banner.Banner
import analytics.CallStats
import app.upload2.StatusViewUtils
import config.AppSwitches
import app.display.ScreenMetrics
import app.events5.Subscribe as BindEventBus
import app.storage.KvStore
import app.storage.UiUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pay4.PayExtraParams
import pay4.PayRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.LoadProductsTask
import payment.PaymentViewModel
import session.ReportSession

import app.util3.AppUtils
import app.util3.Logger2
import vipcard.BannerPageRefresh
import app.live.room.VipCardPayResultHandler
import vipcard.RenewButtonClick
import app.live.room.VipCardInfoClick
import app.live.room.VipCardPageListener
import app.live.room.VipCardPurchaseClick
import app.live.room.VipCardCloseClick
import app.live.room.VipCoinPaymentHandler

/**
 * VIP 卡片选择页。
 * - eventScene：页面场景，用于埋点上报。
 * - 页面退出：触发埋点上报。
 */
@BindEventBus
class VipCardActivity : BaseActivity() {
    /**
     * Set by bindViews once all view fields are assigned, so later calls skip the lookups.
     */
    var viewsBound = false

    /**
     * The lateinit views below are assigned only in bindViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerView: Banner<MonthlyCardList, VipCardBannerAdapter>
    lateinit var cardNameText: TextView
    lateinit var headerImage: ImageView
    lateinit var topImage: ImageView
    lateinit var backIcon: ImageView
    lateinit var payButton: View
    lateinit var tabLayout: TabLayout
    lateinit var cardRecycler: RecyclerView
    lateinit var emptyView: View
    lateinit var statusText: TextView
    lateinit var titleText: TextView
    lateinit var linkText: TextView
    lateinit var priceText: TextView
    lateinit var originalPriceText: TextView
    lateinit var dividerView: View
    lateinit var discountText: TextView
    lateinit var descriptionText: TextView
    lateinit var bottomBar: View
    lateinit var tipText: TextView
    lateinit var countdownText: TextView
    lateinit var benefitsView: View
    lateinit var validityText: TextView
    lateinit var dateText: TextView
    lateinit var coinProductList: RecyclerView
    lateinit var renewButton: TextView

    /**
     * Set by applyCardModel; onResume reads the card at selectedIndex from it.
     */
    var cardModel: VipCardModel? = null
    var coinProductsData: CoinProductsData? = null

    // 复购标识，初始取自当前用户信息，购买成功后置为 true
    var isRepurchase: Boolean = UserSession.getUserInfo()?.isRepurchase ?: false

    // 当前选中的卡片索引
    var selectedIndex = 0
    /**
     * Created on the first applyCardModel call; later calls reuse it and only swap its data.
     */
    var bannerAdapter: VipCardBannerAdapter? = null
    /**
     * Holds the last BannerPageRefresh job so a new launch can cancel the previous one first.
     */
    var coroutineJob: Job? = null

    val cardAdapterLazy: Lazy<VipCardListAdapter> = lazy { VipCardListAdapter(this) }
    /**
     * Getter defers to viewModelLazy, so the ViewModel is created on first access, not during
     * construction.
     */
    val viewModel: PaymentViewModel get() = viewModelLazy.value
    val productAdapter: ProductAdapter get() = productAdapterLazy.value
    val productAdapterLazy: Lazy<ProductAdapter> = lazy { ProductAdapter(this) }

    /**
     * Built once per instance and used as the page source in both reports and in the
     * PayExtraParams of the fetch.
     */
    val pageSource: String = run {
        AppUtils.unscramble("") +
        AppUtils.unscramble("") +
        AppUtils.unscramble("va_pcdir")
    }

    /**
     * Stays UNKNOWN unless the launching intent carries an EventScene extra; its name is sent in
     * the open and close reports.
     */
    var eventScene: EventScene = EventScene.UNKNOWN

    /**
     * Read from KvStore with a default value; the non-null assertion throws if the store still
     * returns null.
     */
    val targetCardType: String =
        KvStore.getStringWithDefault(AppUtils.unscramble("vaetidub__clraaft_dp"), AppUtils.unscramble("s_haetrm_rcnpuoydl"))!!

    var autoPlay = true
    /**
     * Titles the tabs were last built from; applyCardModel compares new titles with these to
     * decide on a rebuild.
     */
    var tabTitles: List<String>? = null

    val viewModelLazy: Lazy<PaymentViewModel> = lazy { ViewModelProvider(this).get(PaymentViewModel::class.java) }
    /**
     * Keeps the banner and tab strip in step and restyles the selected tab's custom view.
     */
    val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // The banner moves only when its page differs from the tab, so a tab selected
                // because the banner already moved does not set the banner again.
                val changed = tab.position != bannerView.currentItem
                if (changed) {
                    bannerView.setCurrentItem(tab.position)
                }
                Logger2.logDebug(AppUtils.unscramble("xidvsai-AyrhtCpctVi"), AppUtils.unscramble("tlacc i bk") + tab.position + "," + changed)
                // 更新 TabView 选中状态
                app.ui2.ViewHelper.show(tab.customView?.findViewById<View?>(R.id.jtp))
                tab.customView?.findViewById<TextView?>(R.id.jgy)?.setTextColor(StatusViewUtils.getColor(R.color.dpv))
            }
        }

        // Hides the indicator view and switches the title to the unselected colour, undoing what
        // onTabSelected set.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // 更新 TabView 选中状态
            tab?.customView?.findViewById<View?>(R.id.jtp)?.visibility = View.INVISIBLE
            tab?.customView?.findViewById<TextView?>(R.id.jgy)?.setTextColor(StatusViewUtils.getColor(R.color.dpw))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun applyBackground() {
    }

    /**
     * Binds views, sends an open report, reads the scene from the intent, registers observers,
     * then starts loading.
     */
    override fun initPresenter() {
        bindViews()
        CallStats.reportList(AppUtils.unscramble("VriiAtdytaCcipv"), AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""))
        intent.getStringExtra(AppUtils.unscramble("pormyFa")) ?: AppUtils.unscramble("")
        intent.getStringExtra(AppUtils.unscramble("ttrdiaeUg")) ?: AppUtils.unscramble("")
        // A missing extra, or one that is not an EventScene, leaves eventScene at UNKNOWN.
        val sceneExtra = intent.getSerializableExtra(AppUtils.unscramble("pcyenase_")) as? EventScene
        if (sceneExtra != null) {
            eventScene = sceneExtra
        }
        ReportSession.refresh()
        val credit = eventScene.name
        // This open report uses eventScene, so it must come after the extra is read.
        EventReporter.reportSixFieldsDefaults(
            AppUtils.unscramble("piadw_nwyo"), AppUtils.unscramble("pi_adonwww_ohys"), credit,
            AppUtils.unscramble("tvep_pyi"),
            pageSource,
            AppUtils.unscramble("va_ppeig"),
            0
        )
        EventReporter.flush()
        // Both observers use this activity as lifecycle owner and are registered before
        // fetchTraderModel starts the request.
        viewModel.cardLiveData.observe(this, Observer(VipCardPayResultHandler(this)))
        viewModel.orderLiveData.observe(this, Observer(VipCoinPaymentHandler(this)))
        viewModel.fetchTraderModel(
            this,
            fromPage = AppUtils.unscramble("tvep_pyi"),
            request = PayRequest(
                PayExtraParams(
                    pageSource,
                    AppUtils.unscramble("va_ppeig")
                )
            )
        )
    }

    /**
     * Attaches click actions; the views must already be bound, since the handlers are passed the
     * activity.
     */
    override fun onInitData() {
        ViewHelper.setOnClickAction(topImage, VipCardCloseClick(this))
        ViewHelper.setOnClickAction(payButton, VipCardPurchaseClick(this))
        ViewHelper.setOnClickAction(backIcon, VipCardInfoClick(this))
        ViewHelper.setOnClickAction(renewButton, RenewButtonClick(this))
    }

    override fun getLayoutId() = R.layout.p28

    override fun onInitViews() {
        bindViews()
        // Adds the strike-through paint flag, keeping the flags already set on linkText.
        linkText.paintFlags = linkText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Lets up to 30 views of view type 0 wait for reuse; removing the item animator also drops
        // change animations on rebind.
        cardRecycler.setRecycledViewPool(RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 30) })
        cardRecycler.itemAnimator = null
        cardRecycler.adapter = cardAdapterLazy.value

        // Two-column vertical grid for the coin products.
        coinProductList.layoutManager = WrapGridLayoutManager(this, 2, RecyclerView.VERTICAL, false, false)
        coinProductList.adapter = productAdapter
    }

    /**
     * Sends a close report after the base release runs, using the same scene and page source as
     * the open report.
     */
    override fun releaseResources() = super.releaseResources().also {
        EventReporter.reportSixFieldsDefaults(
            AppUtils.unscramble("piadw_nwyo"), AppUtils.unscramble("pi_enl_cwswooyda"), eventScene.name,
            AppUtils.unscramble("tvep_pyi"),
            pageSource,
            AppUtils.unscramble("va_ppeig"),
            0
        )
    }

    /**
     * Returns at once after the first complete run, since viewsBound is set only after the last
     * lookup.
     */
    fun bindViews() {
        if (viewsBound) return
        val root = rootView
        headerImage = root.findViewById(R.id.ky_)
        topImage = root.findViewById(R.id.ksv)
        backIcon = root.findViewById(R.id.kzr)
        tabLayout = root.findViewById(R.id.iz2)
        bannerView = root.findViewById(R.id.ia0)
        validityText = root.findViewById(R.id.jdx)
        cardNameText = root.findViewById(R.id.jlo)
        priceText = root.findViewById(R.id.jln)
        benefitsView = root.findViewById(R.id.jut)
        originalPriceText = root.findViewById(R.id.j8k)
        dividerView = root.findViewById(R.id.jr8)
        discountText = root.findViewById(R.id.ji0)
        descriptionText = root.findViewById(R.id.j4h)
        bottomBar = root.findViewById(R.id.jtf)
        countdownText = root.findViewById(R.id.j4i)
        titleText = root.findViewById(R.id.ja2)
        coinProductList = root.findViewById(R.id.ipe)
        tipText = root.findViewById(R.id.jhp)
        renewButton = root.findViewById(R.id.j5l)
        cardRecycler = root.findViewById(R.id.i_6)
        emptyView = root.findViewById(R.id.ke3)
        payButton = root.findViewById(R.id.jtd)
        dateText = root.findViewById(R.id.j4v)
        statusText = root.findViewById(R.id.jcb)
        linkText = root.findViewById(R.id.jfo)
        viewsBound = true
    }

    /**
     * 以应用包名构造 Uri 并启动对应页面
     */
    fun startPackageIntent() {
        // Any exception from building or starting the intent, such as no activity matching it, is
        // printed and ignored.
        try {
            val intent = Intent(AppUtils.unscramble("aitsLIESTn.nPOAESs.ATTriCINeILdADoTIPG_gtNSd_"), Uri.parse(AppUtils.unscramble("pgkca:ae") + DatingApplication.instance.packageName))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on each resume, so returning from system settings updates the button.
     */
    override fun onResume() {
        super.onResume()
        // ----- 通知权限检查 -----
        // 选中的卡片已购买且未开启通知时显示 renewButton
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val model = cardModel
        val monthly = model?.monthlyCardList?.getOrNull(selectedIndex)
        // Shown only when the selected card is purchased and notifications are off; with no card
        // at selectedIndex, visibility stays as it was.
        monthly?.let { UiUtils.setVisible(renewButton, !enabled && it.isPurchased) }
    }

    /**
     * VIP 购买成功：满足条件时重新拉取商品，并标记为复购
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        // Only "vip" callbacks count; product kind 1 also reloads products unless the AppSwitches
        // switch is on.
        if (cmd.callbackType == "vip") {
            if (cmd.productKind == 1 && !AppSwitches.isSwitchEnabled()) {
                val model = viewModel
                val scene = AppUtils.unscramble("puscyseasc_")
                // Runs in viewModelScope, so the reload outlives this method but is cancelled when
                // the ViewModel is cleared.
                model.viewModelScope.launch(block = LoadProductsTask(model, scene))
            }
            // Set for every "vip" callback, whatever the product kind.
            isRepurchase = true
        }
    }

    /**
     * 页面启动入口
     */
    class Launcher {
        companion object {
            /** 启动 VIP 卡片页 */
            @JvmStatic
            fun startWithDefaults(context: Context?, fromPage: String? = AppUtils.unscramble(""), scene: EventScene, sourceTag: String? = AppUtils.unscramble(""), eventId: String = AppUtils.unscramble("")) {
                // A null context starts nothing.
                if (context == null) return
                // initPresenter reads the scene back with getSerializableExtra;
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page.
                val intent = Intent(context, VipCardActivity::class.java).apply {
                    putExtra(AppUtils.unscramble("pormyFa"), fromPage)
                    putExtra(AppUtils.unscramble("aranvrAltohaUcr"), sourceTag)
                    putExtra(AppUtils.unscramble("pcyenase_"), scene)
                    putExtra(AppUtils.unscramble("ttrdiaeUg"), eventId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context?.startActivity(intent)
            }
        }
    }

    companion object {

        /**
         * Applies a loaded card model: picks the selected card, fills or refreshes the banner,
         * rebuilds tabs if their titles changed, then moves banner and tab to the selection.
         */
        @JvmStatic
        fun applyCardModel(activity: VipCardActivity, model: VipCardModel, preferTargetCard: Boolean) {
            activity.cardModel = model
            app.ui2.ViewHelper.show(activity.statusText)
            app.ui2.ViewHelper.show(activity.linkText)
            app.ui2.ViewHelper.show(activity.emptyView)

            // indexOfFirst gives -1 when no card has the target type; with preferTargetCard true,
            // that -1 stays.
            activity.selectedIndex = model.monthlyCardList.indexOfFirst { it.cardType == activity.targetCardType }
            // Without a preference, a card marked as the current position wins, else index 0; e.g.
            // cards [A, B(current), C] select 1.
            if (!preferTargetCard) {
                // 未指定卡片时选中标记为当前位置的卡片，没有则选第一张
                val currentIndex = model.monthlyCardList.indexOfFirst { it.isCurrentPosition }.takeIf { it != -1 } ?: 0
                if (activity.selectedIndex != currentIndex) {
                    activity.selectedIndex = currentIndex
                }
            }

            val adapter = activity.bannerAdapter
            if (adapter == null) {
                activity.bannerAdapter = VipCardBannerAdapter(activity, model)
                val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                // Screen width over system density, minus 300, halved, minus 18; with width 1080
                // and density 3.0 this is (360 − 300) / 2 − 18 = 12, and width 960 gives −8,
                // raised to 6.
                val margin = ((ScreenMetrics.screenWidth / displayMetrics.density - 300) / 2 - 18).toInt()
                val pageMargin = if (margin < 6) 6 else margin
                activity.bannerView.setBannerGalleryEffect(18, pageMargin, 1.0f)
                    .isAutoLoop(false)
                    .addOnPageChangeListener(VipCardPageListener(activity))
                    .setAdapter(activity.bannerAdapter, false)
            } else {
                // Later models reuse the adapter and only replace its model and list, so the
                // gallery setup and page listener are attached once.
                adapter.cardModel = model
                adapter.setDatas(model.monthlyCardList)
            }
            Logger2.logDebug(AppUtils.unscramble("xidvsai-AyrhtCpctVi"), AppUtils.unscramble("ce xgihu rnedacn ") + activity.selectedIndex)

            val list: ArrayList<String> = ArrayList()
            for (item in model.monthlyCardList) {
                try {
                    val cardType: String = item.cardType
                    val label: String
                    // Maps each of four known card types to a tab title; other types give an empty
                    // label and get no tab, so tab and card positions match only when every type
                    // is known.
                    if (AppUtils.unscramble("s_haetrm_rcnpuoydl") == cardType) {
                        label = AppUtils.unscramble("S hetrynolpMu")
                    } else if (AppUtils.unscramble("lytcxo_uhdnuym_lrra") == cardType) {
                        label = AppUtils.unscramble("LytxounryluMh ")
                    } else if (AppUtils.unscramble("nse_erld_cuyerkea_ww") == cardType) {
                        label = AppUtils.unscramble("Ns wUree")
                    } else if (AppUtils.unscramble("s_lrryuedkeacpe_w") == cardType) {
                        label = AppUtils.unscramble("S lryeepWkue")
                    } else {
                        label = AppUtils.unscramble("")
                    }
                    if (label.isNotEmpty()) {
                        list.add(label)
                    }
                } catch (e: Exception) {
                    LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger2, AppUtils.unscramble("xolgs-h"))
                    // The first failing card stops the loop, so later cards get no tab.
                    break
                }
            }

            val tabs = activity.tabLayout
            // 标题未变化时不重建 Tab
            if (activity.tabTitles?.size != list.size || !activity.tabTitles?.filter { !list.contains(it) }.isNullOrEmpty()) {
                activity.tabTitles = list

                // The listener is added before the tabs, so adding the selected tab fires
                // onTabSelected, which styles it and moves the banner.
                tabs.addOnTabSelectedListener(activity.tabListener)
                tabs.removeAllTabs()

                list.forEachIndexed { index, s ->
                    val tab: TabLayout.Tab = tabs.newTab()
                    val view: View = LayoutInflater.from(activity).inflate(R.layout.mae, null)
                    (view.findViewById<TextView>(R.id.jgy)).text = s
                    tab.setCustomView(view)
                    // Only the tab whose index equals selectedIndex is added as selected; with -1,
                    // none is.
                    tabs.addTab(tab, index == activity.selectedIndex)
                }
            }

            if (model.monthlyCardList.isNotEmpty()) {
                val index: Int = activity.selectedIndex
                // A negative index leaves the banner page unchanged.
                if (index >= 0) {
                    activity.bannerView.setCurrentItem(index)
                    // For index 0, the previous refresh job is cancelled and a new one starts in
                    // the lifecycle scope, which ends with the activity.
                    if (activity.selectedIndex == 0) {
                        activity.coroutineJob?.cancel()
                        activity.coroutineJob = activity.lifecycle.coroutineScope.launch(block = BannerPageRefresh(activity, 0, preferTargetCard))
                    }
                }
            }
            // getTabAt returns null for a negative or out-of-range index, so no tab is selected
            // then.
            val currentTab = activity.tabLayout.getTabAt(activity.selectedIndex)
            if (currentTab != null) {
                activity.tabLayout.selectTab(currentTab)
            }
        }
    }
}
