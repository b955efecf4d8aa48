/*
 * Shows a coin recharge dialog that binds its views, reports a show event, fills a product list
 * and starts a payment for the selected product. bindViews() creates the adapter, styles the title
 * area and may start a countdown. onProductLoaded() then pushes fetched products into the adapter
 * and productsData. Card selection in the adapter calls bindProductRewards(), which places the VIP
 * reward strip. The confirm button hands the selected product to viewModel.startPayment, while the
 * close button and the back key both go through closeDialog(). The countdown shares state with
 * other dialogs through LiveRoomDialog.firstLoad, LiveRoomDialog.countdownFinished and a KvStore
 * timestamp, and onDestroy() consumes the finished flag.
 */
package app.live.recharge

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.data.UserSession
import app.torraren.reward.PayLauncher
import app.events.CommonUtils
import app.diagnostics.LogConfig2
import androidx.activity.OnBackPressedCallback
import androidx.activity.ComponentDialog
import app.events5.Subscribe as BindEventBus
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.main.home.ui.entry.PaySceneActivity
import app.image.ImageLoader
import app.live.content.LiveRoomDialog
import app.dispatch4.PlaceholderHolder
import app.live.room3.LivePipView
import com.alibaba.fastjson.JSONObject
import pay4.PayRequest
import app.storage.KvStore
import app.storage.buildJson
import app.storage.containsInt
import app.ui.dpToPxFloat
import app.ui2.setVisibleIfTrue
import app.ui2.hide
import app.ui2.setMargins
import app.ui2.setSize
import app.ui2.setTopMargin
import app.ui2.show
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.StringCodec
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses members inherited from BasePayDialog: rootView, payExtraInfo, scene, pageTag, sourceTag,
 * viewModel and startPayRequest().
 */
@BindEventBus
class CoinRechargeDialog2 : BasePayDialog() {

    // ── 以下是界面上各区域的控件引用，在 bindViews() 中通过 findViewById 绑定 ──

    lateinit var countdownText: TextView                  // 倒计时文案
    /**
     * bindProductRewards() sets the left margin from the product list width, so the strip sits
     * near card 0 or card 2.
     */
    lateinit var rewardLayoutView: View                   // 奖励区域，根据选中卡片动态调整左边距
    lateinit var confirmButton: TextView                  // 确认支付按钮
    lateinit var instantRewardText: TextView              // 即时奖励金额文案
    lateinit var productList: RecyclerView                // 钻石档位列表，由 productAdapter 渲染
    lateinit var closeButton: ImageView                   // 关闭按钮

    /** 产品列表的适配器，在 bindViews() 中初始化。 */
    var productAdapter: LiveRoomDialog? = null

    lateinit var titleText: TextView                      // 主标题文案
    lateinit var vipLayout: ConstraintLayout              // VIP 权益区域
    lateinit var bannerImage: ImageView                   // 顶部背景大图
    /**
     * The top margin switches between 606 dp when a VIP card is selected and 517 dp otherwise;
     * bindViews() picks the background resource from the user status or the coupon branch.
     */
    lateinit var buttonBackground: View                   // 按钮背景，位置和素材会动态变化
    lateinit var instantRewardIcon: ImageView             // 即时奖励图标
    lateinit var animationView: LottieAnimationView       // Lottie 动画
    lateinit var extraRewardIcon: ImageView               // 额外奖励图标
    lateinit var subtitleText: TextView                   // 副标题文案
    /**
     * Filled once in bindViews() with the launch count from UserSession.prefs and not updated
     * anywhere else in this class.
     */
    lateinit var balanceText: TextView                    // 标题区域的数值
    lateinit var extraRewardText: TextView                // 额外奖励金额文案

    /** 是否为弹窗首次加载商品列表，首次回调 onProductLoaded 后置为 false。 */
    var isFirstLoad = true

    /** 倒计时剩余秒数。 */
    var countdownSeconds = AppUtils.getAnchorCountCountdownSeconds()

    /** 创建弹窗时的用户状态。 */
    val sourceType = AppUtils.getUserStatusEnum()

    /**
     * Holds the last data from onProductLoaded(). closeDialog() searches it for a seven-day guide
     * product, and the confirm handler passes it into PaymentParamModel; until the first load it
     * is a freshly constructed CoinProductsData.
     */
    var productsData: CoinProductsData = CoinProductsData()

    init {
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog trnenPFtai<mmynt>ioair"))
    }

    override fun getLayoutId(): Int {
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog aIrnettmrguomyPndFoayLeaitt"))
        return R.layout.ovq
    }

    /**
     * Copies the coupon into the outgoing request only when payExtraInfo carries one. The user
     * status is read at request time, so it can differ from sourceType, which was captured when
     * the dialog was created.
     */
    override fun configureRequest(request: PayRequest) {
        request.also {
            payExtraInfo.couponInfo?.apply {
                it.couponId = couponId
                it.hasCoupon = true
            }
            it.userStatus = AppUtils.getUserStatusEnum()
        }
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog iPaortgrrFcxynoatnaaEitemPmfmn"))
    }

    /**
     * Order matters here: every lateinit view is assigned first because the block below reads
     * them. If rootView is null they stay unassigned and the first read throws
     * UninitializedPropertyAccessException. super.bindViews() runs last, after the adapter is
     * attached.
     */
    override fun bindViews() {
        rootView?.apply {
            vipLayout = findViewById(R.id.kbp)
            buttonBackground = findViewById(R.id.jut)
            bannerImage = findViewById(R.id.kxg)
            animationView = findViewById(R.id.ie7)
            balanceText = findViewById(R.id.j6b)
            titleText = findViewById(R.id.jgy)
            subtitleText = findViewById(R.id.j4q)
            countdownText = findViewById(R.id.jgq)
            instantRewardIcon = findViewById(R.id.kyt)
            extraRewardIcon = findViewById(R.id.kyr)
            findViewById<TextView>(R.id.j7j)
            instantRewardText = findViewById(R.id.jir)
            findViewById<TextView>(R.id.j4f)
            extraRewardText = findViewById(R.id.j4c)
            rewardLayoutView = findViewById(R.id.jry)
            productList = findViewById(R.id.iu1)
            confirmButton = findViewById(R.id.j6z)
            findViewById<SVGAImageView>(R.id.iw9)
            closeButton = findViewById(R.id.kyv)
        } // apply
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog VaortiPnnemmdtbyernaFisiw"))

        // Adapter setup, the show report, title styling and the countdown are all skipped when the
        // dialog has no context; the adapter reports card selections back through
        // bindProductRewards().
        context?.let { ctx ->
            productAdapter = LiveRoomDialog(ctx, payExtraInfo.couponInfo) { i, product -> bindProductRewards(i, product) }
            var str = StringCodec.decode("")
            // Builds the show-event params. A JSON failure is only printed, and the report still
            // goes out with str at its initial value.
            try {
                str = JSONObject().also { params ->
                    params.put(StringCodec.decode("apyetTc"), sourceType)
                    params.put(StringCodec.decode("cyniTeop"), AppUtils.getCountryCode())
                    payExtraInfo.couponInfo?.let { params.put(StringCodec.decode("cnpuodoI"), it.couponId) }
                    // The direct pay link id is added only when it is non-empty.
                    if (payExtraInfo.directPayLinkId.length > 0)
                        params.put(StringCodec.decode("dt__eyi_nckaripidl"), payExtraInfo.directPayLinkId)
                }.toJSONString()
            } catch (e: Exception) { e.printStackTrace() }
            val eventSceneName = scene.name
            val tag = pageTag
            // The picture-in-picture state is sent as the string "true" or "false".
            val fromPip = LivePipView.isPipStarted.toString()
            reportLongDefaults(
                eventName = StringCodec.decode("piadw_nwyo"),
                eventType = StringCodec.decode("pi_adonwww_ohys"),
                eventSceneName = eventSceneName,
                param = str,
                productType = StringCodec.decode("tcpniy_oe"),
                pageTag = tag,
                origin = StringCodec.decode("ptponr_oegmoai"),
                fromPip = fromPip,
            )
            EventReporter.reportViewEvent()
            Logger2.d(
                StringCodec.decode("dgalni-gto"),
                StringCodec.decode("Poog rthaorttc:maeawteSoirsrp mSnPityFon") + StringCodec.decode("cntne=ot") + str + StringCodec.decode(",")
            )
            // The adapter is attached before any products arrive; onProductLoaded() fills its list
            // later.
            productList.adapter = productAdapter
            productList.itemAnimator = null
            (productList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            balanceText.text = UserSession.prefs.getLaunchCount().toString()

            // 根据用户状态切换标题文案和背景图
            when (AppUtils.getUserStatusEnum()) {
                // Statuses 1, 2 and 5 each pick their own title, subtitle and button background,
                // and leave the banner and animation untouched. The status is read fresh here
                // rather than taken from sourceType.
                1 -> {
                    titleText.text = getString(R.string.s7m)
                    subtitleText.text = getString(R.string.tws)
                    buttonBackground.setBackgroundResource(R.mipmap.mlo)
                }
                2 -> {
                    titleText.text = getString(R.string.s7l)
                    subtitleText.text = getString(R.string.twy)
                    buttonBackground.setBackgroundResource(R.mipmap.mlu)
                }
                5 -> {
                    titleText.text = getString(R.string.s7g)
                    subtitleText.text = getString(R.string.twr)
                    buttonBackground.setBackgroundResource(R.mipmap.mlo)
                }
                else -> { // 其他状态：有优惠券时换成优惠券样式并隐藏动画
                    // Any other status changes the style only when a coupon exists; without one,
                    // the layout's own texts and images remain.
                    if (payExtraInfo.couponInfo != null) {
                        titleText.text = getString(R.string.twl)
                        subtitleText.text = getString(R.string.twg)
                        bannerImage.setImageResource(R.mipmap.mh3)
                        buttonBackground.setBackgroundResource(R.drawable.hqv)
                        animationView.pauseAnimation()
                        animationView.hide()
                    }
                }
            } // when userStatus

            if (AppUtils.getAnchorCountCountdownSeconds().containsInt(1, 2)) {
                // 读取上一次保存的开始时间，扣掉已经过去的秒数
                val savedStartTime = KvStore.getLong(StringCodec.decode("katyaecpst___y"))
                // Subtracts the time already elapsed. Example: with 60 configured seconds and a
                // start saved 25 seconds ago, 60 - 25 = 35 seconds remain; integer division drops
                // milliseconds, so 25.9 s counts as 25.
                if (savedStartTime > 0L) {
                    countdownSeconds -= ((System.currentTimeMillis() - savedStartTime) / 1000).toInt()
                }
                // A fresh timestamp is written when none was saved, or when the old countdown ran
                // out and LiveRoomDialog.firstLoad is still set. An expired countdown therefore
                // restarts only once, and later dialogs skip it because countdownSeconds stays at
                // zero or below.
                if (savedStartTime == 0L || (countdownSeconds < 0 && LiveRoomDialog.firstLoad)) {
                    KvStore.putValue(System.currentTimeMillis(), StringCodec.decode("katyaecpst___y"))
                    countdownSeconds = AppUtils.getAnchorCountCountdownSeconds()
                }
                // Cleared for every later dialog, whichever branch ran above.
                LiveRoomDialog.firstLoad = false
                // The loop runs on the lifecycle coroutine scope, so it is cancelled when the
                // lifecycle is destroyed; countdownFinished is set only if the loop reaches its
                // end first.
                if (countdownSeconds > 0) {
                    countdownText.setVisibleIfTrue(true)
                    lifecycle.coroutineScope.launch {
                        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog smFnToaermantrPgtyiet"))
                        (countdownSeconds downTo 0).forEach { sec ->
                            countdownText.text = CommonUtils.formatTimeSeconds(sec)
                            // Each value, 0 included, stays on screen for one second. Example:
                            // with 3 seconds left the text shows 3, 2, 1, 0, and the flag is set
                            // about four seconds after launch.
                            delay(1000L)
                        }
                        // Shared flag that onDestroy() reads and clears.
                        LiveRoomDialog.countdownFinished = true
                    }
                }
            }
        } // context?.let

        super.bindViews()
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog VytaiemrnantPmiFwnioetri"))
    }

    /**
     * 选中产品卡片时调用。
     * VIP 产品：显示 vipLayout，调整按钮背景上边距，并按卡片位置（0 或 2）设置奖励文案、图标与左边距；
     * 非 VIP 产品：按钮背景恢复上边距并隐藏 vipLayout。
     */
    fun bindProductRewards(i: Int, product: Product) {
        // Only the exact productType "type_vip" counts as VIP.
        if (product.productType == "type_vip") {
            vipLayout.show()
            setTopMargin(606.dpToPxFloat().toInt(), buttonBackground)
            // Each card is taken as one third of the list width. Example: a 900 px list gives 300
            // px per card, so card 0 gets 150 px minus 10 dp and card 2 gets 150 + 600 = 750 px
            // plus 10 dp.
            val productAdapterWidth = productList.width / 3.0f
            // When productExtend is null, both texts fall back to a decoded default wrapped in the
            // same prefix or suffix.
            extraRewardText.text = "+" + (product.productExtend?.extraRewardAmount ?: StringCodec.decode(""))
            instantRewardText.text = (product.productExtend?.instantRewardAmount ?: StringCodec.decode("")) + StringCodec.decode(" + ")
            // Only cards 0 and 2 have a layout. Any other index keeps the icons, icon size and
            // margin from the previous selection, while the texts above still update.
            when (i) {
                0 -> {
                    extraRewardIcon.setSize(175.dpToPxFloat().toInt(), 19.dpToPxFloat().toInt())
                    rewardLayoutView.setMargins((productAdapterWidth / 2).toInt() - 10.dpToPxFloat().toInt(), 0, 0, 0)
                    ImageLoader.loadResource(extraRewardIcon.context, extraRewardIcon, R.mipmap.n7k)
                    ImageLoader.loadResource(instantRewardIcon.context, instantRewardIcon, R.mipmap.n7j)
                }
                2 -> {
                    extraRewardIcon.setSize(152.dpToPxFloat().toInt(), 19.dpToPxFloat().toInt())
                    rewardLayoutView.setMargins((productAdapterWidth / 2 + productAdapterWidth * 2).toInt() + 10.dpToPxFloat().toInt(), 0, 0, 0)
                    ImageLoader.loadResource(extraRewardIcon.context, extraRewardIcon, R.mipmap.mzv)
                    ImageLoader.loadResource(instantRewardIcon.context, instantRewardIcon, R.mipmap.mzx)
                }
            } // when
        } else {
            // For a non-VIP product the button background goes back to the 517 dp top margin.
            setTopMargin(517.dpToPxFloat().toInt(), buttonBackground)
            vipLayout.hide()
        } // if
        Logger2.d(
            StringCodec.decode("dgalni-gto"),
            StringCodec.decode("Poog lnaorterrFhaynaetn:aBinemPmd n") +
                StringCodec.decode("\$-Poog\$ln=rytahB\$\$Pnne1noea\$rmnuFd-tiranimarae") + "0"
        )
    }

    /**
     * Returns a fixed decoded constant, the same string this class passes as origin in its reports
     * and as wType in the payment params.
     */
    override fun getOrderId(): String {
        val s = StringCodec.decode("ptponr_oegmoai")
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog oemFndatmnynwprwoiiyteTraP"))
        return s
    }

    /** 收到产品刷新事件后重新请求产品列表。 */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: PlaceholderHolder) {
        // Runs on the main thread. The event's content is never read; only its arrival triggers a
        // new product request.
        startPayRequest()
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog oFaortderFocynnrtnsauitemPmrhP"))
    }

    /**
     * 产品数据返回后上报并刷新列表；有优惠券时为选中的 VIP 卡片绑定奖励信息，
     * 没有匹配的卡片则隐藏 vipLayout 并恢复按钮背景位置。
     */
    override fun onProductLoaded(data: CoinProductsData, isRefresh: Boolean) {
        // Report values are captured before isFirstLoad is cleared below, so fgt is "true" only
        // for this dialog's first load.
        val eventSceneName = scene.name
        val tag = pageTag
        val category = isRefresh.toString()
        val fgt = isFirstLoad.toString()
        val feature = data.payMethod()
        val fromPip = LivePipView.isPipStarted.toString()
        val param = buildJson { json ->
            val cardProducts = data.coinProducts!!.filter { it.cardType!!.length > 0 }
            // Requires coinProducts and every cardType to be non-null. Only products with a
            // non-empty cardType are joined into the param, and the property is left out when
            // there are none.
            if (!cardProducts.isEmpty()) {
                json.addProperty(StringCodec.decode("vay_tce_dppri"), cardProducts.joinToString(StringCodec.decode(",")))
            }
            json.addProperty(StringCodec.decode("ay_ttecp"), StringCodec.decode("ayt_ectp_") + sourceType)
        }
        reportLongDefaults(
            eventName = StringCodec.decode("piadw_nwyo"),
            eventType = StringCodec.decode("pi_uuwptyw_nd_coacdosr"),
            eventSceneName = eventSceneName,
            category = category,
            param = param,
            productType = StringCodec.decode("tcpniy_oe"),
            pageTag = tag,
            origin = StringCodec.decode("ptponr_oegmoai"),
            fgt = fgt,
            feature = feature,
            fromPip = fromPip,
        )
        isFirstLoad = false
        // Without an adapter, which happens when bindViews() had no context, the data is reported
        // but neither stored nor shown.
        val adapter = productAdapter
        if (adapter != null) {
            productsData = data
            adapter.productsData = data
            // The list is replaced, not merged, so a refresh drops products that are no longer
            // returned.
            adapter.products.apply { clear(); addAll(data.coinProducts!!) }
            // Without a coupon the VIP strip is left as it was; with one it is re-bound for the
            // current selection. Example: a VIP product at selectedIndex 2 binds card 2, while a
            // non-VIP product at the selected index hides the strip and restores 517 dp.
            if (payExtraInfo.couponInfo != null) {
                var added = false
                data.coinProducts!!.forEachIndexed { index, product ->
                    if (product.productType == "type_vip" && adapter.selectedIndex == index && index.containsInt(0, 2)) {
                        bindProductRewards(index, product)
                        added = true
                    }
                }
                if (!added) {
                    vipLayout.hide()
                    setTopMargin(517.dpToPxFloat().toInt(), buttonBackground)
                }
            }
            // Does a full refresh because the whole list was swapped.
            adapter.notifyDataSetChanged()
        }
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog usrmFndtyiecnomtaroPteaerntpirL"))
    }

    /**
     * 关闭弹窗；若产品中有七日支付引导档位且未被禁用，则拉起支付渠道页，
     * 否则在支付场景页中直接结束该页面。
     */
    fun closeDialog() {
        // The dialog is dismissed first, allowing state loss; the close report and the follow-up
        // navigation run afterwards.
        dismissAllowingStateLoss()
        val eventSceneName = scene.name
        val tag = pageTag
        val param = StringCodec.decode("ayt_ectp_") + sourceType
        reportLongDefaults(
            eventName = StringCodec.decode("piadw_nwyo"),
            eventType = StringCodec.decode("pi_enl_cwswooyda"),
            eventSceneName = eventSceneName,
            param = param,
            productType = StringCodec.decode("tcpniy_oe"),
            pageTag = tag,
            origin = StringCodec.decode("ptponr_oegmoai"),
        )

        // The first product flagged by sevenPayGuide() wins. The guide page opens only while the
        // dialog still has an activity and payExtraInfo does not ban it, reusing payExtraInfo with
        // windowType 0 and the guide flag set.
        val product = productsData.coinProducts!!.firstOrNull { it.sevenPayGuide() }
        if (product != null && activity != null && !payExtraInfo.banSevenPay) {
            payExtraInfo.windowType = 0
            payExtraInfo.isShowSevenPayGuide = true
            PayLauncher.showPayFragment(requireActivity(), scene, sourceTag, payExtraInfo)
        } else if (activity is PaySceneActivity) {
            activity?.finish()
        }
        Logger2.d(
            StringCodec.decode("dgalni-gto"),
            StringCodec.decode("Poog e:rneoemrcgomPPn Faayslaitt") + StringCodec.decode("\$fOl\$ris=tflu\$rNi") + "0"
        )
    }

    override fun setupData() {
        // Base setup runs first, then click handlers are attached to the already bound views.
        super.setupData()
        confirmButton.setDebouncedClick {
            val eventSceneName = scene.name
            val tag = pageTag
            val fromPip = LivePipView.isPipStarted.toString()
            val param = StringCodec.decode("ayt_ectp_") + sourceType
            reportLongDefaults(
                eventName = StringCodec.decode("piadw_nwyo"),
                eventType = StringCodec.decode("pi_knl_cwcwoiyda"),
                eventSceneName = eventSceneName,
                param = param,
                productType = StringCodec.decode("tcpniy_oe"),
                pageTag = tag,
                origin = StringCodec.decode("ptponr_oegmoai"),
                fromPip = fromPip,
            )

            val adapter = productAdapter
            // Takes the adapter's selected product when the index is below the list size;
            // otherwise, or with no adapter, it is null. Example: 3 products with selectedIndex 3
            // gives null.
            val selectedProduct = adapter?.let { a -> a.products.takeIf { list -> list.size > a.selectedIndex }?.get(a.selectedIndex) }
            // VIP products get one category string and all others another; the same value goes
            // into the reports and into PaymentParamModel.
            val category = if (selectedProduct?.productType == "type_vip") StringCodec.decode("tvep_pyi") else StringCodec.decode("tcpniy_oe")
            // With no selection the handler logs an error, shows a toast and sends a failure
            // report, and no payment starts.
            if (selectedProduct == null) {
                Logger2.e(StringCodec.decode("PoogaorttmramnFnePiy"), StringCodec.decode("oBnklulayinoiCaf Ptct"))
                ToastUtils.showLongRes(R.string.tmm)
                reportLongDefaults(
                    eventName = StringCodec.decode("piadw_nwyo"),
                    eventType = StringCodec.decode("pi_kowceywrnc__oardirl"),
                    eventSceneName = scene.name,
                    param = StringCodec.decode("e_uuodlp_rnorrrtlc"),
                    productType = category,
                    pageTag = pageTag,
                    origin = StringCodec.decode("ptponr_oegmoai"),
                )
                Logger2.d(
                    StringCodec.decode("dgalni-gto"),
                    StringCodec.decode("Poog t mFnratmayns:rPotiytearaP") + StringCodec.decode("pceu=Tdotpry") + category
                )
            } else {
                // LogConfig2 ids are set before paying only for this server-driven banner scene.
                if (scene == EventScene.NotEnoughGemsBannerByServer) {
                    LogConfig2.setIds(null, StringCodec.decode("cnedlla"), 1)
                }

                val userstatus = AppUtils.getUserStatusEnum()
                // Status 0 without a coupon only shows a toast. Payment starts for any other
                // status, or whenever a coupon is present; the status is read again here rather
                // than taken from sourceType.
                if (userstatus == 0 && payExtraInfo.couponInfo == null) {
                    ToastUtils.showShort(getString(R.string.s2e))
                } else {
                    // A null productId becomes a decoded default, and the coupon id is filled from
                    // payExtraInfo only when it holds a coupon.
                    viewModel.startPayment(
                        requireContext(),
                        PaymentParamModel(
                            pageTag, selectedProduct.productId ?: StringCodec.decode(""),
                            productsData, scene, sourceTag,
                            productType = category, wType = StringCodec.decode("ptponr_oegmoai"), userStatus = userstatus,
                            callChannelId = payExtraInfo.callChannelId,
                            couponId = payExtraInfo.couponInfo?.couponId ?: StringCodec.decode("")
                        )
                    )
                }
                Logger2.d(
                    StringCodec.decode("dgalni-gto"),
                    StringCodec.decode("Poog t mFnratmayns:rPotiytearaP") + StringCodec.decode("pceu=Tdotpry") +
                        category + StringCodec.decode(",") + "apTty=ce" + userstatus
                )
            }
        }

        // The close button shares closeDialog() with the back key.
        closeButton.setDebouncedClick { closeDialog() }
        Logger2.d(
            StringCodec.decode("dgalni-gto"),
            StringCodec.decode("Poog ieytait omirmesPreinrLFa:ntnn") +
                StringCodec.decode("\$-Poog\$ieiuPimne=nmrinayFi\$-nL\$ot\$art1nraetrs") + 0
        )
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The back callback is registered against this fragment's lifecycle and only when the
        // created dialog is a ComponentDialog; any other dialog type keeps its default back
        // handling.
        val customeDlg = super.onCreateDialog(bundle).also { d ->
            // 返回键与关闭按钮走同一关闭流程
            (d as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeDialog()
                }
            })
        }
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog eiaortalrFoeynnatnoatiDemPmrgC"))
        return customeDlg
    }

    override fun onDestroy() {
        super.onDestroy()
        // 倒计时结束后，重置充值活动类型
        if (LiveRoomDialog.countdownFinished) {
            // The reset is skipped without error when the user config, activities or rechargeAct
            // is null, but the flag is still cleared below so the next dialog starts with it
            // unset.
            AppConfig.getUserConfig()?.activities?.rechargeAct?.actType = 0
            LiveRoomDialog.countdownFinished = false
        }
        Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog saorttPnnrmmetoyerDaFnyio"))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            Logger2.d(StringCodec.decode("dgalni-gto"), StringCodec.decode("Poog nyta<tmrcantPmiF>nioeirl"))
        }
    }
}
