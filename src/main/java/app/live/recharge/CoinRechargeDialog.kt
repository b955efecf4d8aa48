/*
 * Runs the coin recharge dialog on top of BasePayDialog. bindViews finds the views and reports an
 * exposure event. It fills the title and subtitle by EventScene, and a second time for users who
 * have not recharged. It can also show the source user's header, the direct-pay entry, a
 * custom-amount input and a promo entry. Products arrive through onProductLoaded, which stores
 * coinData, fills ProductAdapter and sets the VIP strip and pay button.
 * ProductAdapter.selectedIndex is shared state read by the row click, pay button and load paths.
 * Close and back both end in finishOrPay. The companion showCount counts dialogs across instances
 * and is posted in PayDialogCloseEvent from onDestroy.
 */
package app.live.recharge

import account.AccountManager
import app.data.UserInfoRepository
import app.adapter.ViewHolder
import adapters.MultiItemAdapter
import app.events4.reportLongDefaults
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import fragments.HostActivity
import app.diagnostics.LogConfig2
import billing.BillingHelper
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import app.ui.click.setOnClickAction
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayDialogLayoutBean
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import app.storage.buildJson
import common.dp
import common.inRange
import common.localPriceText
import common.setVisible
import config.PayUiConfig
import app.display.ScreenMetrics
import app.call.state.CoinUpdateEvent
import event.PayDialogCloseEvent
import event.PromoState
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.UiUtils
import mcommon.CurrencyType
import app.live.model.Success
import feed.FeedSource
import app.currency2.CurrencyAmount
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.torraren.reward.PayLauncher
import payevent.ProductRefreshEvent
import app.events4.EventReporter
import pay4.PayRequest
import res.ProductBackgrounds
import app.resources.StringResources
import session.PaySession
import app.text.span.StrikethroughBuilder
import store.ChatPriceConfig
import store.PrefsProvider
import app.analytics2.EventBuilder
import ui.gone
import app.ui2.invisible
import app.ui2.setSize
import app.ui2.setMargins as updateMargins
import ui.visible
import util.AppFlags
import app.util3.AppUtils
import util.DisplayUtils
import app.util3.Logger2 as Logger
import util.PayConfig
import util.PriceQuery
import util.StringCodec
import app.util3.ToastUtils

/**
 * 付费弹窗
 */
@BindEventBus
class CoinRechargeDialog : BasePayDialog() {

    /**
     * Layout resource handed to the base class through getLayoutId.
     */
    @JvmField
    val layoutId: Int = R.layout.ovd

    override fun getLayoutId(): Int = layoutId

    /**
     * Null until onProductLoaded stores the loaded products. The pay button passes it into
     * PaymentParamModel, and finishOrPay scans its products for a seven-pay guide.
     */
    @JvmField
    var coinData: CoinProductsData? = null
    /**
     * True only until the first onProductLoaded call on this instance. Its string form goes into
     * that report and it is then cleared, so later reloads report false.
     */
    @JvmField
    var firstLoad = true

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var productList: RecyclerView
    lateinit var payButton: Button
    /**
     * Set only when the custom-amount flag is on and the ViewStub is inflated. While it is null,
     * the pay button reads the amount as 0 and pays for the selected row.
     */
    @JvmField
    var coinInput: EditText? = null
    lateinit var headerLayout: ConstraintLayout
    lateinit var userInfoLayout: ConstraintLayout
    lateinit var avatarView: ImageView
    lateinit var nickNameText: TextView
    lateinit var directPayButton: ImageView


    lateinit var closeButton: ImageView
    lateinit var vipIconLeft: ImageView
    lateinit var vipBadge: ImageView
    /**
     * Found in the same inflated stub as coinInput.
     */
    @JvmField
    var inputHint: TextView? = null
    /**
     * Filled with four strings in bindViews. One is picked at random as the header line for most
     * scenes that show the source user.
     */
    @JvmField
    val normalTitles: ArrayList<String> = ArrayList()
    /**
     * Filled with five strings. Picked for LiveWall and LiveRoomPay, and for PhotoWallVideo when
     * the cached source user is live.
     */
    @JvmField
    val vipTitles: ArrayList<String> = ArrayList()
    lateinit var rewardSpacer: View
    lateinit var extraRewardText: TextView

    lateinit var instantRewardText: TextView

    lateinit var vipRewardLayout: ConstraintLayout

    lateinit var rewardIcon: ImageView

    lateinit var titleText: TextView

    lateinit var countdownText: TextView

    /**
     * Created in bindViews. Until then every productAdapter?. call in setupData and
     * onProductLoaded does nothing, so those calls depend on bindViews having run first.
     */
    @JvmField
    var productAdapter: ProductAdapter? = null

    /**
     * Shown in place of a random title when payExtraInfo says the payment follows a finished meet
     * match.
     */
    @JvmField
    val meetMatchHint: String =
        StringCodec.decode("Itkciioaey tptt, bw aw  \ud83dot l\ude19egc\ud83dehb y\ude19na nmlahu ")

    /**
     * Counts every dialog whose views are set up. The counter lives in the companion, so it keeps
     * rising across instances for the life of the process.
     */
    override fun initViews() {
        super.initViews()
        showCount++
    }

    /**
     * Looks up views, builds the title lists and adapter, and picks texts by scene and recharge
     * state. The later steps overwrite earlier text: scene texts, then first-recharge texts, then
     * review-version texts.
     */
    override fun bindViews() {
        rootView?.apply {
            titleView = findViewById(R.id.jgy)
            subtitleView = findViewById(R.id.jft)
            closeButton = findViewById(R.id.kyv)
            payButton = findViewById(R.id.k4t)
            directPayButton = findViewById(R.id.ky3)
            vipRewardLayout = findViewById(R.id.kbp)

            val contentLayout: ConstraintLayout? = findViewById<ConstraintLayout?>(R.id.k8m)
            headerLayout = findViewById(R.id.i1k)
            val headerImage: ImageView? = findViewById<ImageView?>(R.id.i3b)
            userInfoLayout = findViewById(R.id.kc3)
            avatarView = findViewById(R.id.ivAvatar)
            nickNameText = findViewById(R.id.j4q)
            vipIconLeft = findViewById(R.id.kyt)
            vipBadge = findViewById(R.id.kyr)
            val coinTitleText: TextView? = findViewById<TextView?>(R.id.j7j)
            instantRewardText = findViewById(R.id.jir)
            val extraRewardLabel: TextView? = findViewById<TextView?>(R.id.j4f)
            extraRewardText = findViewById(R.id.j4c)

            rewardSpacer = findViewById(R.id.jry)

            productList = findViewById(R.id.iuq)
            rewardIcon = findViewById(R.id.kyg)
            titleText = findViewById(R.id.jd5)

            countdownText = findViewById(R.id.jda)

        }
        super.bindViews()

        // With no context both lists stay empty. In that case (0 until 0).random() throws later,
        // and runCatching turns that into the fallback text.
        context?.let {
            normalTitles.add(it.getString(R.string.tq3))
            normalTitles.add(it.getString(R.string.tq7))
            normalTitles.add(it.getString(R.string.tq6))
            normalTitles.add(it.getString(R.string.tq4))

            vipTitles.add(it.getString(R.string.tq9))
            vipTitles.add(it.getString(R.string.tqe))
            vipTitles.add(it.getString(R.string.tqd))
            vipTitles.add(it.getString(R.string.tqb))
            vipTitles.add(it.getString(R.string.tqc))
        }
        // Removing FLAG_DIM_BEHIND in these two scenes leaves the room under the dialog undimmed.
        if (scene.sceneCode == EventScene.LiveRoomPay.sceneCode || scene.sceneCode == EventScene.PartyPartOpen.sceneCode) {
            dialog?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        val sceneName = scene.name
        val sequence = PaySession.sequence.toString()
        // The extra JSON gets the link id only when directPayLinkId is non-empty; otherwise an
        // empty object is reported.
        val extra = buildJson { b ->
            if (payExtraInfo.directPayLinkId.isNotEmpty()) {
                b.addProperty(StringCodec.decode("dt__eyi_nckaripidl"), payExtraInfo.directPayLinkId)
            }
        }
        // The exposure report carries the same PaySession.sequence as the pay click report, so the
        // two events can be matched.
        reportLongDefaults(
            StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_adonwww_ohys"), sceneName,
            extra = extra,
            productType = StringCodec.decode("tcpniy_oe"),
            page = pageTag,
            source = StringCodec.decode("cpiego_an"),
            sequence = sequence
        )
        EventReporter.reportViewEvent()

        // Registers item types 0 and 1 with separate row layouts. selectedIndex starts at 0 here,
        // and setNewData may move it to a saved product.
        val adapter = ProductAdapter(0, null).apply {
            selectedIndex = 0
            addItemType(0, R.layout.m7j)
            addItemType(1, R.layout.m7l)
            backgroundResIds = ProductBackgrounds.itemBackgrounds()
            vipCardBackgrounds = ProductBackgrounds.vipCardBackgrounds()
        }
        productAdapter = adapter
        productList.adapter = adapter


        // The wallet count drives updateTitle, which hides the countdown row when the count is
        // negative.
        val time = AccountManager.wallet.getCount()
        val timeText = getString(R.string.tg1)
        // Each branch replaces a price-bearing subtitle only when price >= 0; for example, price
        // -1 keeps the laid-out subtitle. RandomMatch and PartyPartOpen skip updateTitle, so their
        // countdown row stays as laid out until a CoinUpdateEvent arrives.
        when (scene) {
            EventScene.UnlockPicGem -> {
                titleView.text = getString(R.string.tkn)
                if (price >= 0) subtitleView.text = getString(R.string.tjz, price.toString())
                updateTitle(time, timeText)
            }

            EventScene.CallVideo, EventScene.ChatVideo -> {
                titleView.text = getString(R.string.tkn)
                if (price >= 0) subtitleView.text = getString(R.string.tj0, price.toString())
                updateTitle(time, timeText)
            }

            EventScene.CallAudio, EventScene.ChatAudio, EventScene.InfoVideo -> {
                titleView.text = getString(R.string.tkn)
                if (price >= 0) subtitleView.text = getString(R.string.tjv, price.toString())
                updateTitle(time, timeText)
            }

            EventScene.FreeCall -> {
                titleView.text = getString(R.string.tq5)
                subtitleView.text = getString(R.string.tjw)
                updateTitle(time, timeText)
            }

            EventScene.NotEnoughGemsBannerByServer -> {
                titleView.text = getString(R.string.tld)
                subtitleView.text = getString(R.string.tle)
                updateTitle(time, timeText)
            }

            EventScene.VideoChoose -> {
                titleView.text = getString(R.string.tp8)
                subtitleView.text = getString(R.string.tp_)
                updateTitle(time, timeText)
            }

            EventScene.LiveRoomSendGift, EventScene.IMSendGift, EventScene.CallVideoSendGift, EventScene.PrivateRoomSendGift -> {
                titleView.text = getString(R.string.t4q)
                subtitleView.gone()
                updateTitle(time, timeText)
            }

            EventScene.RandomMatch -> {
                titleView.text = getString(R.string.tte)
                subtitleView.text = getString(R.string.tkp)
            }

            EventScene.PartyPartOpen -> {
                titleView.text = getString(R.string.tqz)
                subtitleView.gone()
            }

            else -> {
                titleView.text = getString(R.string.tkq)
                subtitleView.text = getString(R.string.tkk)
                updateTitle(time, timeText)
            }
        }

        // This runs after the scene texts, so for users who have not recharged these texts win.
        // For example, CallVideo ends with tk7/tp9, not tkn/tj0. These branches format price with
        // no non-negative check.
        if (!AccountManager.hasRecharged()) {
            when (scene) {
                EventScene.CallVideo, EventScene.ChatVideo, EventScene.InfoVideo,
                EventScene.RecordVideo, EventScene.FriendFollow, EventScene.FriendFollowMe,
                EventScene.Guest, EventScene.FakeCall -> {
                    titleView.text = getString(R.string.tk7)
                    subtitleView.text = getString(R.string.tp9, price.toString())
                }

                EventScene.CallAudio, EventScene.ChatAudio, EventScene.RecordAudio -> {
                    titleView.text = getString(R.string.tk7)
                    subtitleView.text = getString(R.string.tj1, price.toString())
                }

                EventScene.ChatFunLock -> {
                    titleView.text = getString(R.string.t07)
                    subtitleView.text = getString(R.string.t03)
                }

                EventScene.FollowGirlFunLock, EventScene.LiveWallFunLock -> {
                    titleView.text = getString(R.string.t0u)
                    subtitleView.text = getString(R.string.t0o)
                }

                EventScene.FollowRoomFunLock, EventScene.PartyWallFunLock -> {
                    titleView.text = getString(R.string.t10)
                    subtitleView.text = getString(R.string.t1z)
                }

                EventScene.ChatSecGems, EventScene.InfoGreeting -> {
                    titleView.text = getString(R.string.tqf)
                    // The chat price comes from ChatPriceConfig, not from the dialog's price.
                    val chatPrice = ChatPriceConfig.getPrice()
                    subtitleView.text = String.format(
                        StringResources.getString(R.string.tqh),
                        chatPrice
                    )
                }

                else -> {}
            }
        }


        // The user header replaces the normal header only when all of these hold: a non-empty
        // source tag, the config flag is on, the scene is neither RandomMatch nor PartyPartOpen,
        // it is not the review version, and a cached user exists.
        if (getSourceTag().isNotEmpty() && PayUiConfig.showUserInfo) {
            if (scene != EventScene.RandomMatch && scene != EventScene.PartyPartOpen && !AppUtils.checkReviewVersion()) {
                val userInfo = UserInfoRepository.getCachedUser(getSourceTag())
                userInfo?.let {
                    headerLayout.gone()
                    userInfoLayout.visible()

                    // The header line is chosen in priority order: free IM exhausted, then
                    // meet-match finish, then a random title from the list that fits the scene.
                    nickNameText.text = if (payExtraInfo.isFreeImExhaust) {
                        getString(R.string.tqa)
                    } else if (payExtraInfo.isPayFromMeetMatchFinish) {
                        meetMatchHint
                    } else {
                        runCatching {
                            if (scene != EventScene.LiveWall && scene != EventScene.LiveRoomPay) {
                                if (scene == EventScene.PhotoWallVideo && UserInfoRepository.getCachedUser(getSourceTag())?.isLivingStatus == true) {
                                    vipTitles[(0 until vipTitles.size).random()]
                                } else {
                                    normalTitles[(0 until normalTitles.size).random()]
                                }
                            } else {
                                vipTitles[(0 until vipTitles.size).random()]
                            }
                        }.getOrDefault(StringCodec.decode(""))
                    }

                    ImageLoader.loadImage(
                        requireContext(),
                        avatarView,
                        it.avatarUrl
                    )
                }
            }
        }


        // This runs last, so in the review version these strings replace every scene and
        // first-recharge text. nickNameText is set even when the user layout is hidden.
        if (AppUtils.checkReviewVersion()) {
            titleView.text = getString(R.string.s39)
            subtitleView.text = getString(R.string.s3e)
            nickNameText.text = getString(R.string.s3e)
        }

        // With no item animator, the full rebind done by notifyDataSetChanged on each selection
        // plays no change animation.
        productList.itemAnimator = null


        // The direct-pay entry appears only on MeGems, and only when inRange accepts the window
        // type between 1 and 2. Type 1 uses one image and any other accepted type uses the other.
        if (inRange(PayConfig.directPayWindowType(), 1, 2)) {
            if (scene == EventScene.MeGems) {
                setVisible(directPayButton, true)
                directPayButton.setImageResource(if (PayConfig.directPayWindowType() == 1) R.mipmap.n2d else R.mipmap.n2b)
            }
        }

        // The callback writes into the adapter's priceView, which convert points at the low-pay
        // row's price text. If no such row is bound yet, nothing is written here, and convert
        // fills the empty text itself when it binds the row.
        val localProductId = PayConfig.localProductId()
        if (localProductId > 0) {
            PriceQuery.query(localProductId, lifecycle.coroutineScope, { readyId: Int ->
                productAdapter?.priceView?.text = localPriceText(readyId)
            })
        }

        // A ViewStub leaves its parent once inflated, so the parent check means the custom-amount
        // view is inflated at most once.
        if (AppFlags.isCustomAmountEnabled()) {
            rootView?.findViewById<ViewStub>(R.id.jyg)?.let { viewStub ->
                if (viewStub.parent != null) {
                    val inflatedView = viewStub.inflate() as ConstraintLayout?

                    coinInput = inflatedView?.findViewById(R.id.kma)
                    inputHint = inflatedView?.findViewById(R.id.j4b)

                    coinInput?.addTextChangedListener(
                        CoinInputWatcher(this)
                    )
                }
            }
        }

        // The promo entry is shown and reported as shown, and its click goes to PayButtonHandler.
        // Its balance text is loaded in a coroutine tied to this dialog's lifecycle.
        if (rootView != null && PromoState.isEnabled) {
            Logger.d(StringCodec.decode("PatgynearmF"), StringCodec.decode("slaEhenrDnBdueomtwio"))
            val promoLayout: ConstraintLayout? = rootView?.findViewById(R.id.k6p)
            val promoText: TextView? = rootView?.findViewById(R.id.j4u)
            promoLayout.visible()
            val statusValue: String = StringCodec.decode("show")
            val trackEvent = EventBuilder(StringCodec.decode("pale_bmg_pg_yaeesu")).apply {
                put(StringCodec.decode("e_otncneaivt"), statusValue)
            }
            EventReporter.report(trackEvent)
            promoLayout.setOnClickAction(PayButtonHandler(this))
            lifecycleScope.launch(Dispatchers.Main) {
                bindPromoText(promoText)
            }
        }
    }


    /**
     * Wires the close, row, pay and direct-pay clicks. It needs bindViews to have run: the
     * lateinit views would throw otherwise, and a null productAdapter would skip the row listener.
     */
    override fun setupData() {
        super.setupData()

        closeButton.setOnClickAction {
            reportLongDefaults(
                StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_enl_cwswooyda"), scene.name,
                productType = StringCodec.decode("tcpniy_oe"),
                page = pageTag,
                source = StringCodec.decode("cpiego_an")
            )
            finishOrPay(this)
        }

        // A row click moves the shared selectedIndex and rebinds every row so only one selected
        // mark shows, then relabels the pay button. The VIP reward strip is not recomputed here.
        productAdapter?.onItemClickListener = app.adapter.BaseAdapter.OnItemClickListener { _, _, position ->
            productAdapter?.let { adapter ->
                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                updateButton((adapter.data.getOrNull(position) as PayDialogLayoutBean?)?.product)
            }
        }


        payButton.setOnClickAction {
            EventReporter.report(EventBuilder(StringCodec.decode("aot_dradtc_")))
            // Blank, missing or non-numeric input gives 0, which means no custom amount. For
            // example, " 5000 " parses to 5000 and "abc" to 0.
            val realEdit = coinInput?.text?.toString()?.trim()?.toIntOrNull() ?: 0
            val isCustomAmount: Boolean = realEdit > 0

            // With a custom amount, firstOrNull picks the product from the whole list and ignores the
            // selected row.
            val currentProduct: Product? = if (isCustomAmount) {
                productAdapter?.data?.let { items ->
                    (items.firstOrNull() as PayDialogLayoutBean?)?.product
                }
            } else {
                productAdapter?.let { adapter ->
                    val index = adapter.selectedIndex
                    val items = adapter.data
                    val selectedItem = items.getOrNull(index) as PayDialogLayoutBean?
                    selectedItem?.product
                }
            }

            // VIP products report one product type string and every other product reports the
            // default one.
            val productTypeExtend =
                StringCodec.decode(if (currentProduct?.productType == PRODUCTTYPE_VIP) "tvep_pyi" else "tcpniy_oe")

            reportLongDefaults(
                StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_knl_cwcwoiyda"), scene.name,
                productType = productTypeExtend,
                page = pageTag,
                source = StringCodec.decode("cpiego_an"),
                sequence = PaySession.sequence.toString()
            )

            // With no product, the user sees a toast and a failure report is sent, and no payment
            // starts.
            if (currentProduct == null) {
                Logger.e(StringCodec.decode("PatgynearmF"), StringCodec.decode("oBnklulayinoiCaf Ptct"))
                ToastUtils.showShortRes(R.string.tmm)

                reportLongDefaults(
                    StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_kowceywrnc__oardirl"), scene.name,
                    extra = StringCodec.decode("e_uuodlp_rnorrrtlc"),
                    productType = productTypeExtend,
                    page = pageTag,
                    source = StringCodec.decode("cpiego_an")
                )
                return@setOnClickAction
            }

            val currentActivity = requireContext()
            // Billing preparation and the scene's LogConfig2 ids happen before the minimum check,
            // so they also run for amounts that are then refused.
            BillingHelper.prepare()
            if (scene == EventScene.NotEnoughGemsBannerByServer) {
                LogConfig2.setIds(null, StringCodec.decode("cnedlla"), 1)
            }
            // 自定义金币数低于下限时只提示不支付
            if (isCustomAmount && realEdit < 4100) {
                ToastUtils.showShortRes(R.string.nzl)
                return@setOnClickAction
            }

            // customCoins is sent only for a custom amount; otherwise it is 0 and the chosen
            // product alone sets the purchase. A missing productId becomes the decoded empty
            // value.
            viewModel.getPaymentService().launchPayment(
                currentActivity,
                PaymentParamModel(
                    payTagId = pageTag,
                    productId = currentProduct.productId ?: StringCodec.decode(""),
                    productsData = coinData!!,
                    payScene = scene,
                    targetUid = getSourceTag(),
                    productType = productTypeExtend,
                    wType = StringCodec.decode("cpiego_an"),
                    callChannelId = payExtraInfo.callChannelId,
                    customCoins = if (isCustomAmount) realEdit else 0,
                )
            )
        }

        // Reads the activity first and returns if the dialog is detached. Window type 0 only shows
        // a toast. Any other type marks payExtraInfo as a direct pay with that type, closes this
        // dialog and opens the pay fragment with the same scene, source and extra info.
        directPayButton.setOnClickAction {
            val activity = getActivity() ?: return@setOnClickAction
            val winType = PayConfig.directPayWindowType()
            if (winType == 0) {
                ToastUtils.showShort(getString(R.string.s2e))
            } else {
                payExtraInfo.isDirectPayAct = true
                payExtraInfo.windowType = winType
                dismissAllowingStateLoss()
                PayLauncher.showPayFragment(
                    activity,
                    scene,
                    getSourceTag(),
                    payExtraInfo
                )
            }
        }

    }

    /**
     * Constant order id for this dialog type.
     */
    override fun getOrderId(): String = StringCodec.decode("cpiego_an")

    /**
     * Every PayRequest this dialog configures asks for a refresh.
     */
    override fun configureRequest(request: PayRequest) {
        request.refresh = true
    }

    /**
     * The back callback is registered with this dialog as lifecycle owner, so it is removed when
     * the dialog is destroyed. It sends the same report as the close button and then calls
     * finishOrPay. If the dialog is not a ComponentDialog, back keeps its default behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                reportLongDefaults(
                    StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_enl_cwswooyda"), scene.name,
                    productType = StringCodec.decode("tcpniy_oe"),
                    page = pageTag,
                    source = StringCodec.decode("cpiego_an")
                )
                finishOrPay(this@CoinRechargeDialog)
            }
        })
        return dialog
    }

    /**
     * showCount and scene are copied into locals first. Inside apply those names would refer to
     * the event's own properties, so showCount = showCount would copy the event's value onto
     * itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        val count = showCount
        val closedScene = scene
        EventBusHelper.post(PayDialogCloseEvent().apply {
            showCount = count
            this.scene = closedScene
        })
    }

    /**
     * Handles loaded products. It reports the load (hasC as status, plus whether any low-pay
     * product exists), stores coinData, dismisses the loading dialog and hands the products to the
     * adapter. It then sets the VIP strip and pay button from whatever row setNewData left
     * selected.
     */
    override fun onProductLoaded(
        data: CoinProductsData,
        hasC: Boolean,
    ) {
        val hasLowOrder = data.coinProducts!!.any { it.isLowPayType() }
        val sceneName = scene.name
        val status = hasC.toString()
        val firstLoadText = firstLoad.toString()
        val payMethod = data.payMethod()
        val sequence = PaySession.sequence.toString()
        val extra = buildJson { PayJsonBuilder(data, hasLowOrder)(it) }
        reportLongDefaults(
            StringCodec.decode("piadw_nwyo"), StringCodec.decode("pi_uuwptyw_nd_coacdosr"), sceneName, status,
            extra = extra,
            productType = StringCodec.decode("tcpniy_oe"),
            page = pageTag,
            source = StringCodec.decode("cpiego_an"),
            firstLoad = firstLoadText,
            payMethod = payMethod,
            sequence = sequence
        )
        firstLoad = false


        coinData = data
        productAdapter?.hasFirstPay = data.hasFirstPayProduct
        loadingDialog.dismiss()

        productAdapter?.setNewData(data.coinProducts!!.map { PayDialogLayoutBean(it) })

        // The VIP strip shows only when the selected row is a VIP product at index 0 to 2.
        // updateVipLayout positions the badge only for 0 and 2, so a VIP at index 1 shows the
        // strip with its texts but keeps the last badge placement.
        productAdapter?.data?.let { products ->
            var handled = false
            products.forEachIndexed { index, element ->
                val product = (element as PayDialogLayoutBean).product
                if (product.productType == PRODUCTTYPE_VIP) {
                    val adapter = productAdapter
                    if (adapter != null && index == adapter.selectedIndex && inRange(index, 0, 2)) {
                        updateVipLayout(index, product)
                        handled = true
                    }
                }

            }
            if (!handled) {
                vipRewardLayout.gone()
            }
        } ?: run {
            vipRewardLayout.gone()
        }

        // Read after setNewData, because that call may have moved selectedIndex to the saved
        // product.
        val item = productAdapter?.let { adapter ->
            adapter.data.getOrNull(adapter.selectedIndex) as PayDialogLayoutBean?
        }

        val selectedProduct = item?.product

        updateButton(selectedProduct)
    }

    /**
     * A null product hides the button. Otherwise the label shows the coin count when it is
     * positive, for example 500 formats tq_ with "500", and falls back to t48 for 0 or less. The
     * first assignment is only the default label.
     */
    fun updateButton(product: Product?) {
        payButton.text = getString(R.string.tq2)
        if (product == null) {
            payButton.gone()
        } else {
            payButton.visible()
            val coinValue = product.displayCoins
            if (coinValue > 0) payButton.text = getString(R.string.tq_, coinValue.toString())
            else payButton.text = getString(R.string.t48)
        }
    }

    /**
     * Positions the reward spacer in thirds of the product list's width. With a 900 px list, ace
     * is 300, so index 0 gets 150 px minus 10dp and index 2 gets 750 px plus 10dp. The badge
     * starts at 0.31666666 of the screen width, about 342 px on a 1080 px screen.
     */
    fun updateVipLayout(index: Int, product: Product) {
        val isVip = product.productType == PRODUCTTYPE_VIP
        if (isVip) {
            vipRewardLayout.visible()
            val ace = productList.width / 3.0f
            val context = extraRewardText.context
            extraRewardText.text = "+" + (product.productExtend?.extraRewardAmount ?: StringCodec.decode(""))
            instantRewardText.text =
                (product.productExtend?.instantRewardAmount ?: StringCodec.decode("")) + StringCodec.decode(" + ")

            when (index) {
                0 -> {
                    vipBadge.setSize(dp(175).toInt(), dp(19).toInt())
                    rewardSpacer.updateMargins((ace / 2).toInt() - dp(10).toInt(), 0, 0, 0)
                    val badgeStart = ScreenMetrics.screenWidth * 0.31666666f
                    vipBadge.updateMargins(badgeStart.toInt(), dp(10).toInt(), 0, 0)
                    ImageLoader.loadResource(context, vipBadge, R.mipmap.n7k)
                    ImageLoader.loadResource(context, vipIconLeft, R.mipmap.n7j)
                }
                2 -> {
                    vipBadge.setSize(dp(152).toInt(), dp(19).toInt())
                    rewardSpacer.updateMargins((ace / 2 + ace * 2).toInt() + dp(10).toInt(), 0, 0, 0)
                    val badgeStart = ScreenMetrics.screenWidth * 0.31666666f
                    vipBadge.updateMargins(badgeStart.toInt(), dp(10).toInt(), 0, 0)
                    ImageLoader.loadResource(context, vipBadge, R.mipmap.mzv)
                    ImageLoader.loadResource(context, vipIconLeft, R.mipmap.mzx)
                }
            }
        } else {
            vipRewardLayout.gone()
        }
    }


    /**
     * Invisible keeps each view's space, so the header layout does not shift when the count goes
     * negative. The texts are still updated, for example to "-1".
     */
    fun updateTitle(time: Int, timeText: String) {
        if (time < 0) {
            countdownText.invisible()
            titleText.invisible()
            rewardIcon.invisible()
        } else {
            countdownText.visible()
            titleText.visible()
            rewardIcon.visible()
        }
        titleText.text = timeText
        countdownText.text = time.toString()
    }

    /**
     * The promo entry opens the blue gems exchange page (PayButtonHandler clears its flag), so its
     * text is the blue diamond balance, read and formatted as the game tab's blue diamond text is.
     * A failed request leaves the text as laid out.
     */
    private suspend fun bindPromoText(promoText: TextView?) {
        val result = withContext(Dispatchers.IO) {
            FeedSource.instance.getCurrencyList(listOf(CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND))
        }
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val balance = (result.value as List<CurrencyAmount>)
                .firstOrNull { it.currencyType == CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND } ?: return
            promoText?.text = UiUtils.formatLargeNumber(balance.amount)
        }
    }

    /**
     * Delivered on the main thread. It redraws the countdown row with the event's value, using the
     * same hide rule as the initial wallet count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: CoinUpdateEvent) {
        val timeText: String = getString(R.string.tg1)
        updateTitle(event.value, timeText)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: ProductRefreshEvent) {
        // The base dialog's product request, sent again.
        startPayRequest()
    }

    /**
     * Binds product rows. It holds the selection shared with the dialog, whether a first-pay
     * product exists (set before setNewData), and priceView, the low-pay price text that the
     * dialog's price query writes into.
     */
    class ProductAdapter(layoutResId: Int, data: MutableList<PayDialogLayoutBean?>?) : MultiItemAdapter(layoutResId, data) {
        @JvmField
        var selectedIndex: Int = 0
        @JvmField
        var hasFirstPay = false
        lateinit var backgroundResIds: ArrayList<Int>
        @JvmField
        var priceView: TextView? = null
        lateinit var vipCardBackgrounds: HashMap<String, Int>

        /**
         * Every branch sets both states of a view, because recycled holders keep whatever the
         * previous row left in them.
         */
        override fun convert(holder: ViewHolder?, item: Any?) {
            val bean = item as PayDialogLayoutBean?
            val product = bean?.product
            if (product != null && holder != null) {
                Logger.d("fg", StringCodec.decode("crvne:ot") + product.productId)
                val bestOfferIcon: ImageView? = holder.getView(R.id.k06)
                val productBg: ImageView = holder.getView(R.id.ko1)
                val subTitleText: TextView = holder.getView(R.id.jft)
                val selectedMark: View? = holder.getView(R.id.kw0)
                val lowPayBg: View? = holder.getView(R.id.ky_)
                val itemContainer: View = holder.getView(R.id.kwz)
                val freeCardText: TextView = holder.getView(R.id.jbx)
                val freeCardIcon: ImageView? = holder.getView(R.id.ktm)
                val coinText: TextView = holder.getView(R.id.j6c)
                val lowPayPriceText: TextView? = holder.getView(R.id.j47)
                val discountText: TextView? = holder.getView(R.id.jbq)

                // VIP rows get a struck-through discount amount and the VIP background. Other rows
                // choose their background by item type: type 1 uses a drawable and the rest use a
                // mipmap.
                if (product.vipType()) {
                    discountText.visible()
                    if (discountText != null) {
                        val builder = StrikethroughBuilder.Factory.create()
                        builder.startSegment(product.formatDiscountAmountText())
                        builder.appendStrikethrough()
                        builder.flushSegment()
                        discountText.text = builder.target
                    }
                    itemContainer.setBackgroundResource(R.mipmap.mgp)
                } else {
                    discountText.gone()
                    if (holder.itemViewType == 1) {
                        itemContainer.setBackgroundResource(R.drawable.hu8)
                    } else {
                        itemContainer.setBackgroundResource(R.mipmap.mgk)
                    }
                }

                // With a free-call card label, the coin text sits 2dp from the top; without one it
                // is pushed down to 11dp.
                if (product.freeCallCardNum > 0) {
                    freeCardText.visible()
                    freeCardIcon.visible()
                    freeCardText.text = "+" + product.freeCallCardNum
                    setTopMargin(coinText, DisplayUtils.dp2px(context, 2.0f))
                } else {
                    freeCardText.gone()
                    freeCardIcon.gone()
                    setTopMargin(coinText, DisplayUtils.dp2px(context, 11.0f))
                }

                // This runs after the free-card check, so a best_offer row always hides the card
                // label and keeps the 2dp margin.
                if (product.productExtend?.tag == "best_offer") {
                    bestOfferIcon.visible()
                    freeCardText.gone()
                    freeCardIcon.gone()
                    setTopMargin(coinText, DisplayUtils.dp2px(context, 2.0f))
                } else {
                    bestOfferIcon.gone()
                }

                if (holder.adapterPosition == selectedIndex) {
                    selectedMark.visible()
                } else {
                    selectedMark.gone()
                }

                val subTitle = product.productExtend?.subTitle
                if (!subTitle.isNullOrEmpty()) {
                    subTitleText.text = subTitle
                    subTitleText.visible()
                } else {
                    subTitleText.gone()
                }

                holder.setText(R.id.j6c, product.displayCoins.toString())
                val skuPrice = product.skuPrice
                // A missing skuPrice falls back to the unit symbol joined to the original pay
                // amount.
                holder.setText(R.id.jcb, skuPrice ?: (product.unitSymbol + product.getOriginPayAmount()))

                // 有首充商品时，低价档位单独展示价格
                if (hasFirstPay) {
                    if (product.isLowPayType()) {
                        priceView = lowPayPriceText
                        lowPayBg?.setBackgroundResource(R.drawable.hnv)
                        val containerParams = itemContainer.layoutParams as ConstraintLayout.LayoutParams
                        containerParams.bottomMargin = dp(22).toInt()
                        itemContainer.layoutParams = containerParams
                        val bgParams = productBg.layoutParams as ConstraintLayout.LayoutParams
                        bgParams.topMargin = dp(2).toInt()
                        productBg.layoutParams = bgParams
                        lowPayPriceText?.visible()
                        if (lowPayPriceText != null && lowPayPriceText.text.isEmpty()) {
                            lowPayPriceText.text = localPriceText(PayConfig.localProductId())
                        }
                    } else {
                        lowPayBg?.setBackgroundResource(0)
                        val containerParams = itemContainer.layoutParams as ConstraintLayout.LayoutParams
                        containerParams.bottomMargin = 0
                        itemContainer.layoutParams = containerParams
                        val bgParams = productBg.layoutParams as ConstraintLayout.LayoutParams
                        bgParams.topMargin = dp(9).toInt()
                        productBg.layoutParams = bgParams
                        lowPayPriceText?.gone()
                        if (lowPayPriceText == priceView) {
                            priceView = null
                        }
                    }
                }

                // A VIP row with a card type takes its background from vipCardBackgrounds, and an
                // unknown type leaves 0, which clears the background. Other rows index
                // backgroundResIds, shifted by one when there is no first-pay product. For
                // example, position 0 uses entry 1, and any position past the list's end uses mxe.
                var position = holder.bindingAdapterPosition
                var backgroundRes = 0
                val vipCardType = if (product.vipType()) product.productExtend?.vipCardType else null
                if (vipCardType != null) {
                    vipCardBackgrounds[vipCardType]?.let { backgroundRes = it }
                } else {
                    if (!hasFirstPay) {
                        position++
                    }
                    backgroundRes = if (backgroundResIds.size > position) backgroundResIds[position] else R.mipmap.mxe
                }
                productBg.setBackgroundResource(backgroundRes)
            }
        }

        /**
         * The last product whose id matches the saved one becomes selected, unless it is tagged
         * best_offer. With no match, selectedIndex keeps its previous value. The superclass
         * receives a fresh ArrayList, not the caller's list.
         */
        override fun setNewData(newData: List<Any?>) {
            // 按本地保存的商品ID恢复选中项
            val savedProductId = PrefsProvider.prefs.value.getString(
                StringCodec.decode("lcpdoyta_i_n_sia"),
                StringCodec.decode("")
            )
            newData.forEachIndexed { index, element ->
                val product = (element as PayDialogLayoutBean).product
                if (product.productId == savedProductId) {
                    if (product.productExtend?.tag != "best_offer") {
                        selectedIndex = index
                    }
                }
            }

            val copiedData = ArrayList<Any?>().apply {
                addAll(newData)
            }
            super.setNewData(copiedData)
        }

        companion object {
            @JvmStatic
            fun setTopMargin(view: TextView, top: Int) {
                // Sets the top margin and zeroes the other three margins, along with the start and end margins.
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, top, 0, 0)
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Holds state and logic shared by every dialog instance.
     */
    companion object {
        @JvmField
        var showCount: Int = 0

        /**
         * If any loaded product is a seven-pay guide, the activity is present and payExtraInfo
         * does not ban it, the dialog closes and reopens the pay fragment with window type 0 and
         * the guide flag set. Otherwise it only closes, and also finishes the activity when that
         * activity is a HostActivity.
         */
        @JvmStatic
        fun finishOrPay(payDialog: CoinRechargeDialog) {
            val sevenPayGuide = payDialog.coinData?.coinProducts?.firstOrNull {
                it.sevenPayGuide()
            }
            if (sevenPayGuide != null && payDialog.getActivity() != null && !payDialog.payExtraInfo.banSevenPay) {
                payDialog.payExtraInfo.windowType = 0
                payDialog.payExtraInfo.isShowSevenPayGuide = true
                payDialog.dismissAllowingStateLoss()
                PayLauncher.showPayFragment(
                    payDialog.requireActivity(),
                    payDialog.scene,
                    payDialog.getSourceTag(),
                    payDialog.payExtraInfo
                )
            } else {
                payDialog.dismissAllowingStateLoss()
                if (payDialog.getActivity() is HostActivity) {
                    payDialog.getActivity()?.finish()
                }
            }
        }
    }
}

/**
 * The productType value that marks VIP products in the dialog and the VIP strip.
 */
private const val PRODUCTTYPE_VIP = "type_vip"
