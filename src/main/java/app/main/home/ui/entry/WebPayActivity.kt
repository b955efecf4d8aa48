/*
 * Opens a web page inside an activity, with pay-specific reporting when it is opened with the
 * "web_pay" source and a non-empty url. Launcher packs the url, back-button flag, source and the
 * two pay texts into intent extras. initPresenter reads them back under the same scrambled keys
 * and hands them to a PayWebFragment or SimpleWebFragment. The activity then serves as that
 * fragment's StringCallback for links and titles, and receives main-thread bus events for game
 * launches, quality review and gift results. isWebPay() is recomputed from source and url on each
 * call, so those two fields decide reporting, cache clearing and finishing throughout.
 */
package app.main.home.ui.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventBuilder
import event.QualityReviewEvent
import app.call.state.SendGiftStatusEvent
import app.codec.ByteDecoder
import app.config2.LiveState
import game.GameInfoEvent
import app.call.state.ReportValueAdapterFactory
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.events5.Subscribe as BindEventBus
import app.live.audit2.LiveRoomController
import app.live.room.StringCallback
import com.normetra.lib.ralratia.RalraTia.ServiceLocator
import app.splash.ConfirmBackCallback
import app.splash.DispatchRunnable2
import app.storage.UiUtils
import app.support.CommonHelpers
import app.log.Logs
import app.ui2.ViewHelper
import app.imageload.GlideOptionsFactory
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.OverlayPermissionChecker
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import app.web.BaseWebFragment
import app.web.PayWebFragment
import app.web.SimpleWebFragment
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.web.JsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.AppServices

@BindEventBus
class WebPayActivity : AppServices(), StringCallback {
    /**
     * Page addresses and launch helpers. Each constant before page() is built by
     * GlideOptionsFactory.buildWithPrefix from a fresh StringBuilder, so no two share a buffer.
     */
    companion object {
        /** The log tag: the class's simple name (ClickDebounceDismiss reads it). */
        @JvmField
        val TAG: String = WebPayActivity::class.java.simpleName

        /** The web pages' host prefix itself, that the pages below extend (SearchActivity, LiveRoomBridge). */
        @JvmField val baseUrl: String = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "")
        @JvmField val getPkInfo = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-cteosoniht")
        @JvmField val isPopTaskGuide = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/oicrhep-cnra")
        @JvmField val getProfileInfo = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ov2rlcehvel-n-a")
        @JvmField val getRoomBackground = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ovcehll-enra")
        @JvmField val FieldAppenders = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/otonebcrsxa--rauhn")
        @JvmField val getRoomHourRank = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-lue=l3erevvs?")
        @JvmField val getRoomId = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-soghitresetr")
        @JvmField val getLiveModelType = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-wokrmeod")
        @JvmField val getRoomType = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/--rohdpittgcsifwnisie")
        @JvmField val getRoleLabel = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ocrtrmoheanrocpeni--")
        @JvmField val getSwitchConfig = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-stenecernisuocr-")
        @JvmField val getAnchorAvatarUrl = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-gaemmlal")
        @JvmField val getAnchorNickname = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/tii-desrivfnne")
        @JvmField val getAnchorUid = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-esremectgn")
        @JvmField val getTicketInfo = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/eorctcdtnaau-")
        @JvmField val getToken = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/edtfc-kedaearb")
        @JvmField val HashCodes = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/esrdhtddaaaor-br")
        @JvmField val getVideoCallPrice = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/eiyntysmrh-oatp")
        @JvmField val keyNh = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ensrirkvgarne-s")

        /**
         * Companion initializers and init blocks run in textual order. This block therefore runs
         * after the fields above and before those below, so the service's init() is done before
         * clientVersion reads getVersionCode() from the same service.
         */
        init {
            AppUtils.unscramble("h:sa./tlsstsyepppta-/")
            AppServices.ServiceHolder.getService().init()
        }

        @JvmField val isRoomTypeOne = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/oaa-tryuhcqinl")
        @JvmField val isNewGameUser = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/eacer-nvesegnlahibx-")
        @JvmField val isPkLive = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-rndeaerobc")
        @JvmField val isSwitchEnabled = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/msitcae-iteanp")
        @JvmField val isManager = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/gmna-eyyc")
        @JvmField val sessionKey = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/iesnoncndr-rigw")
        @JvmField val isVideoMode = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-ene-ggheamrfecex")
        @JvmField val isShowMicList = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ca2-ysrivla-asb")
        @JvmField val isRoomTypeZero = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/-acregteeghenmneac-x")
        @JvmField val HashHelper = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/oiacasr-htdna-ykl")
        /**
         * The service's version code as decimal text, read once when the companion is first
         * loaded.
         */
        @JvmField val clientVersion: String = AppServices.ServiceHolder.getService().getVersionCode().toString()
        @JvmField val setChatMsgHistory = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ms/saalici-epturneet")
        @JvmField val setCurMusicInfo = GlideOptionsFactory.buildWithPrefix(StringBuilder(), "/ms/tht-roieesaeipitncinaapl")
        /**
         * The pages below are pages of the web host, each the host's page of its name (WebRoutes in the
         * backend stand-in serves them).
         */
        @JvmStatic
        fun page(name: String): String = "$baseUrl/page?name=$name"

        /** The page that the live and follow tabs' top icon opens. */
        @JvmField val KEY_PAGE = page("key_page")
        /** The help page that the trader list, the help icon and the action link open. */
        @JvmField val PAGE_URL = page("page_url")
        /** The blue gems exchange page that the recharge dialog's promo entry opens. */
        @JvmField val PAGE_TYPE = page("page_type")
        /** The pages that the Me tab's entries open, one per entry icon (ConfigHolder). */
        @JvmField val PAGE_MSL = page("page_msl")
        @JvmField val PAGE_MWM = page("page_mwm")
        @JvmField val PAGE_MWL = page("page_mwl")
        @JvmField val PAGE_MWJ = page("page_mwj")
        @JvmField val PAGE_MWQ = page("page_mwq")
        @JvmField val PAGE_MWU = page("page_mwu")
        @JvmField val PAGE_MWW = page("page_mww")
        @JvmField val PAGE_MW0 = page("page_mw0")
        @JvmField val PAGE_MZ3 = page("page_mz3")
        @JvmField val PAGE_MZ6 = page("page_mz6")
        @JvmField val PAGE_N6Z = page("page_n6z")
        @JvmField val PAGE_N60 = page("page_n60")
        @JvmField val PAGE_ND6 = page("page_nd6")
        @JvmField val PAGE_ND5 = page("page_nd5")
        @JvmField val PAGE_NDR = page("page_ndr")
        @JvmField val PAGE_NBS = page("page_nbs")
        @JvmField val PAGE_QUALITY_REVIEW = page("page_quality_review")
        /** The game rules page that the game tab's rules button opens. */
        @JvmField val homePage = page("home_page")
        /** The page that the pay dialogs' buttons open. */
        @JvmField val DEFAULT_TYPE = page("default_type")
        /** The pay page that a game's launch opens before the game page (GameLauncher). */
        @JvmField val DEFAULT_TARGET = page("default_target")
        /** The pay page that the Me tab's card entry opens (CardPageOpenRef). */
        @JvmField val DEFAULT_ENTRY = page("default_entry")
        /** The page that the game tab's top-up button opens (OpenDialogAction). */
        @JvmField val tabPage = page("tab_page")

        /** Launcher.start in the callers' form with default arguments (see there). */
        fun start(context: Context?, url: String, showBackButton: Boolean, source: String?, extraParam: String?, payParam: String?, mask: Int) =
            Launcher.start(context, url, showBackButton, source, extraParam, payParam, mask)
    }

    /**
     * Wall-clock millis when the page started, set in initPresenter only if url is non-null.
     * releaseResources subtracts it, so with a null url the reported duration is the raw current
     * time.
     */
    var startTime2 = 0L
    var source: String? = null
    var url: String? = null
    /**
     * Each view is looked up with findViewById on first access and then cached, with no locking.
     * Reading one before the layout from getLayoutId is set would cache a missing view for the
     * activity's lifetime.
     */
    private val backButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.kx6) } // 返回按钮
    private val titleView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.j6o) }
    private val toolbarView by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.i1d) }
    private val animationView by lazy(LazyThreadSafetyMode.NONE) { findViewById<LottieAnimationView>(R.id.kpj) }
    private val containerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<FrameLayout>(R.id.ia7) }
    /**
     * Read only in onResume. When true on a web-pay page, coming back to the activity closes it
     * after a short delay. Nothing in this class sets it.
     */
    var finishOnResume = false

    /**
     * 当前显示的Fragment
     */
    var currentFragment: BaseWebFragment? = null

    /**
     * 支付相关的源界面及参数
     */
    var payParam = AppUtils.unscramble("")
    /**
     * Both pay texts start from AppUtils.unscramble with no text. initPresenter replaces them with
     * the intent extras, keeping that default when an extra is absent.
     */
    var extraParam = AppUtils.unscramble("")


    /**
     * Must run before onInitViews and releaseResources, which read source and url set here.
     */
    override fun initPresenter() {
        if (CommonHelpers.isInterviewee()) {
            setSecureScreen(true)
        }
        OverlayPermissionChecker.webDebugSetup()
        // These keys are the same scrambled literals Launcher.start writes, so a key changed on
        // one side must change on the other.
        url = intent.getStringExtra(AppUtils.unscramble("s_alrttur"))
        payParam = intent.getStringExtra(AppUtils.unscramble("we_ypt")) ?: AppUtils.unscramble("")
        extraParam = intent.getStringExtra(AppUtils.unscramble("paa_t_gdyi")) ?: AppUtils.unscramble("")
        source = intent.getStringExtra(AppUtils.unscramble("wvs_ennetneeemeca__b"))
        // 统计支付相关的H5界面
        if (source == "web_pay" && url?.isNotEmpty() == true) {
            // Same condition as isWebPay(), reporting the pay page's opening with the two pay
            // texts.
            reportLongDefaults(
                AppUtils.unscramble("wa_bpeeg"),
                AppUtils.unscramble("wah_spw_eobge"),
                pay_page = extraParam,
                pay_type = payParam,
            )
        }
        // Starts from the back-button flag Launcher stores under this key (default true when
        // absent). A query parameter in the url may override it below, and the result only decides
        // toolbar visibility.
        var isDark = intent.getBooleanExtra(AppUtils.unscramble("snelratb_ihva_w_eoitt"), true)
        url?.let {
            startTime2 = System.currentTimeMillis()
            val builder = EventBuilder(AppUtils.unscramble("s_pabt_tegreaw"))
            builder.putParam(AppUtils.unscramble("from"), source)
            Logs.Defaults.flush(builder, false, 3)
            // 根据url参数决定是否显示toolbar
            val key = AppUtils.unscramble("stbw__rloaooh")
            // The guard skips parsing for an empty url or empty key. Uri.getQueryParameter throws
            // UnsupportedOperationException on a non-hierarchical uri, hence the try.
            if (it.isNotEmpty() && key.isNotEmpty()) {
                try {
                    // String.toBoolean() is true only for "true" in any case. A parameter value of
                    // "1" or "yes" therefore hides the toolbar, while a missing parameter leaves
                    // the extra's value.
                    Uri.parse(it).getQueryParameter(key)?.let { value -> isDark = value.toBoolean() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        toolbarView?.visibility = if (!isDark) View.GONE else View.VISIBLE
        Logger2.d(AppUtils.unscramble("WtyibtiecvA"), AppUtils.unscramble("url=") + url)
        // Outside web pay the page goes to a PayWebFragment, and for web pay to a
        // SimpleWebFragment. Both get identical arguments under the intent keys, with null url and
        // source sent as the unscrambled default.
        if (!isWebPay()) {
            val bundle = Bundle()
            bundle.putString(AppUtils.unscramble("s_alrttur"), url ?: AppUtils.unscramble(""))
            bundle.putString(AppUtils.unscramble("wvs_ennetneeemeca__b"), source ?: AppUtils.unscramble(""))
            bundle.putString(AppUtils.unscramble("paa_t_gdyi"), extraParam)
            bundle.putString(AppUtils.unscramble("we_ypt"), payParam)
            val fragment = PayWebFragment()
            fragment.arguments = bundle
            currentFragment = fragment
            fragment.webListener = this
            // commitAllowingStateLoss lets the replace go through even after state is saved, at
            // the cost of the transaction possibly not surviving a restore.
            supportFragmentManager.beginTransaction().replace(R.id.jxb, fragment).commitAllowingStateLoss()
        } else {
            val bundle = Bundle()
            bundle.putString(AppUtils.unscramble("s_alrttur"), url ?: AppUtils.unscramble(""))
            bundle.putString(AppUtils.unscramble("wvs_ennetneeemeca__b"), source ?: AppUtils.unscramble(""))
            bundle.putString(AppUtils.unscramble("paa_t_gdyi"), extraParam)
            bundle.putString(AppUtils.unscramble("we_ypt"), payParam)
            // currentFragment and webListener are set before the commit, so handleBack and the
            // gift callback can reach the fragment as soon as it is attached.
            val fragment = SimpleWebFragment()
            fragment.arguments = bundle
            currentFragment = fragment
            fragment.webListener = this
            supportFragmentManager.beginTransaction().replace(R.id.jxb, fragment).commitAllowingStateLoss()
        }
    }

    override fun onInitData() {
        // Bound to this activity's lifecycle, so the dispatcher only consults the callback while
        // the activity is started and drops it on destroy.
        onBackPressedDispatcher.addCallback(this, ConfirmBackCallback(this))
        backButton?.setOnClickListener { handleBack() }
    }

    override fun getLayoutId(): Int {
        return R.layout.p2d
    }

    override fun onInitViews() {
        // The lottie entry appears only for the "super_win" source while LiveState.sessionActive
        // is true. Otherwise the view keeps its layout visibility.
        if (source == "super_win" && LiveState.sessionActive) {
            ViewHelper.show(animationView)
            animationView.setDebouncedClick(SuperWinRuleClickListener(this))
        }
    }

    /**
     * Reads the raw back-button extra, ignoring any override from the url query that initPresenter
     * applies to the toolbar.
     */
    override fun isDarkTheme(): Boolean {
        return intent.getBooleanExtra(AppUtils.unscramble("snelratb_ihva_w_eoitt"), true)
    }

    override fun onInitListeners() {

    }

    override fun releaseResources() {
        super.releaseResources()
        // Reports the page's close with the source and the time since startTime2 as text. For
        // example, opened at 1000 and released at 4500 gives "3500".
        val builder = EventBuilder(AppUtils.unscramble("dobeypt_rgewas_e"))
        builder.putParam(AppUtils.unscramble("from"), source)
        builder.putParam(AppUtils.unscramble("diartnuo"), (System.currentTimeMillis() - startTime2).toString())
        Logs.Defaults.flush(builder, false, 3)
        // Pairs with ByteDecoder.bind in startQualityDialogEvent.
        ByteDecoder.deInit()
        Logger2.i(AppUtils.unscramble("WtyibtiecvA"), AppUtils.unscramble("dl -sqeeberawe"))
        if (isWebPay()) {
            EventBus.post(ReportValueAdapterFactory()) //关闭支付界面，通知相关页面更新数据
        }
    }

    /**
     * 处理返回事件
     */
    fun handleBack() {
        // Back is consumed in order: first hide the overlay container if visible, then step back
        // in the web history, and only when neither applies finish the activity.
        if (containerView?.isShown == true) {
            ViewHelper.hide(containerView)
        } else if (currentFragment?.webView?.canGoBack() == true) {
            currentFragment?.webView?.goBack()
        } else {
            finish()
        }
    }

    /**
     * 是否支付统计页面
     */
    fun isWebPay(): Boolean {
        // Needs both a "web_pay" source and a non-empty url. A null url fails the check, because
        // the safe call yields null, not true.
        return (source == "web_pay" && url?.isNotEmpty() == true)
    }

    /**
     * Called by the fragment with a link to hand off. On a web-pay page it first reports the jump
     * with the url and posts DispatchRunnable2 to the main handler, then starts an intent built
     * from the scrambled action and the parsed uri.
     */
    override fun onSearchText(url: String?) {
        try {
            if (isWebPay()) {
                reportLongDefaults(
                    AppUtils.unscramble("wa_bpeeg"),
                    AppUtils.unscramble("wau_jpp_embge"),
                    pay_page = extraParam,
                    pay_type = payParam,
                    params = UiUtils.buildJson {
                        it.addProperty(AppUtils.unscramble("ulr"), url)
                    }
                )
                mainHandler.post(DispatchRunnable2(this, 0))
            }
            val uri = Uri.parse(url)
            val intent = Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"), uri)
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure in the block lands here, including startActivity's
            // ActivityNotFoundException when nothing can handle the intent. The failure is
            // reported for web pay with the exception message, and the url is passed in the
            // anchor_avatar_url slot.
            Logger2.e(AppUtils.unscramble("WtyibtiecvA"), AppUtils.unscramble("dbrll-tree i  quwataf.sd") + url)
            if (isWebPay()) {
                reportLongDefaults(
                    AppUtils.unscramble("wa_bpeeg"),
                    AppUtils.unscramble("waurb_e_mrje_egpopr"),
                    params = e.message.toString(),
                    pay_page = extraParam,
                    pay_type = payParam,
                    anchor_avatar_url = url,
                )
            }
            // The user sees the toast whether or not the page is a pay page.
            ToastUtils.showShort(getString(R.string.sc9))
        }
    }

    override fun onErrorMessage(message: String?) {
        titleView?.text = message
    }

    /**
     * Delivered on the main thread, so the game activity is launched from the UI thread. Missing
     * url, name and id become the unscrambled default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameOpen(event: GameInfoEvent) {
        val info = event.gameInfo
        //跳转游戏界面
        GameWebActivity.Launcher.start(
            this,
            info.gameUrl ?: AppUtils.unscramble(""),
            info.type,
            info.gameName ?: AppUtils.unscramble(""),
            info.gameId ?: AppUtils.unscramble(""),
            AppUtils.unscramble("hglema_al"),
            info.showMinifyIcon
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Outside web pay, LiveRoomController's cache is cleared on every resume, not just the
        // first.
        if (!isWebPay()) {
            ServiceLocator.getService(LiveRoomController::class.java).clearCache()
        }
        if (isWebPay() && finishOnResume) {
            // 延迟100ms后关闭界面
            lifecycleScope.launch {
                // Launched in lifecycleScope, so if the activity is destroyed within the 100 ms
                // the coroutine is cancelled before calling finish.
                delay(100)
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startQualityDialogEvent(event: QualityReviewEvent) {
        // Binds this activity to ByteDecoder whenever a quality review event arrives.
        // releaseResources undoes it with deInit.
        ByteDecoder.bind(this)
    }

    /**
     * 礼物支付成功时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        // Acts only on an "intimacy_space" message whose send result is "success". Other gift
        // events are ignored.
        if (event.message == "intimacy_space" && event.result.sendResult == "success") {
            Logger2.i(AppUtils.unscramble("WtyibtiecvA"), AppUtils.unscramble("odE tnvvSteGteefn=inne") + event)
            ViewHelper.hide(containerView)
            //回调给H5礼物发送成功
            val baseFragment = currentFragment as? PayWebFragment
            // The cast succeeds only when initPresenter created a PayWebFragment, that is, for
            // pages not opened as web pay.
            if (baseFragment != null) {
                // The request echoes the js interface's event id and name, falling back to 0 and
                // the unscrambled default when the interface is null, plus a fixed scrambled
                // payload.
                val data = JsHelper.buildRequestJson(
                    baseFragment.jsInterface?.eventId ?: 0,
                    baseFragment.jsInterface?.eventName ?: AppUtils.unscramble(""),
                    AppUtils.unscramble("{t\"\":c}u\"gc\"\"mus1\"\",ess:s\"ssa t")
                )
                // The data is placed between a scrambled prefix and a closing parenthesis and
                // loaded into the fragment's web view.
                baseFragment.webView?.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + data + ")")
            }
        }
    }


    /**
     * Builds the activity's intent. Each extra key here must match the one read back in
     * initPresenter.
     */
    object Launcher {
        @JvmOverloads
        @JvmStatic
        fun start(
            context: Context?,
            url: String,
            showBackButton: Boolean = true,
            source: String = AppUtils.unscramble(""),
            extraParam: String = AppUtils.unscramble(""),
            payParam: String = AppUtils.unscramble("")
        ) {
            getPkInfo
            val intent = Intent(context, WebPayActivity::class.java)
            intent.putExtra(AppUtils.unscramble("s_alrttur"), url)
            intent.putExtra(AppUtils.unscramble("snelratb_ihva_w_eoitt"), showBackButton)
            intent.putExtra(AppUtils.unscramble("wvs_ennetneeemeca__b"), source)
            intent.putExtra(AppUtils.unscramble("paa_t_gdyi"), extraParam)
            intent.putExtra(AppUtils.unscramble("we_ypt"), payParam)
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }

        /**
         * The callers' form of start with default arguments: each bit of mask marks one parameter,
         * from 4 (showBackButton) to 32 (payParam), as taking its default; a null text does too.
         */
        @JvmStatic
        fun start(context: Context?, url: String, showBackButton: Boolean, source: String?, extraParam: String?, payParam: String?, mask: Int) {
            // For example, mask 12 (4 plus 8) forces showBackButton to true and source to the
            // default. extraParam and payParam pass through unless null, and mask 0 passes
            // everything as given apart from nulls.
            start(
                context, url,
                if (mask and 4 != 0) true else showBackButton,
                if (mask and 8 != 0 || source == null) AppUtils.unscramble("") else source,
                if (mask and 16 != 0 || extraParam == null) AppUtils.unscramble("") else extraParam,
                if (mask and 32 != 0 || payParam == null) AppUtils.unscramble("") else payParam
            )
        }
    }

}
