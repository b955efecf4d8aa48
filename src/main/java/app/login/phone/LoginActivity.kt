/*
 * Presents the sign-in choices (phone, guest, fast, Google and the i9o button's SDK flow) and lets
 * the presenter and auth helpers report results back through the LoginView callbacks. Views are
 * bound in onInitViews, and onInitData then attaches click listeners to them, so that order is
 * required. onInitListeners reads the intent extras, creates LoginPresenterImpl, which attaches
 * itself, and starts the Google helper. Every login tap first passes checkPolicyAccepted, which is
 * gated by the persisted passwordShown flag. onDestroy undoes the registrations made earlier in
 * CountryRegistry and ConfigManager.successCallbacks.
 */
package app.login.phone

import kotlinx.coroutines.Dispatchers

import app.analytics.Analytics
import app.events5.Subscribe
import app.home.account.bind.ui.BindAccountActivity
import appinfo.AppInfo
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import app.auth2.AccountSyncManager
import app.auth2.FacebookAuth
import app.auth2.GoogleAuth
import app.base2.DebugStateActivity
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.Country
import com.normetra.app.live.lib_commons.model.login.hasGetLoginMethodList
import com.normetra.ext.model.ThirdInfo
import com.normetra.lib.cloudconfig.core.ConfigManager
import com.normetra.lib.frame.network.model.NetException
import com.normetra.lib.images.InflaterProvider
import app.bridge4.UserProfile
import data.ConfigRepository
import env.AppEnv
import app.ui3.LongClickDispatcher
import dialogs.DialogContents
import app.imageload.AppUtils
import app.analytics2.EventBuilder
import loginflags.LoginFeatureFlags
import app.live.dispatch.toStateHolder
import app.ui5.LoadCallback
import app.ui5.AgreementSpan
import app.ui5.BackPressCallback
import app.ui5.ClickableProfileSpan
import handlers.ConfigResultObserver
import handlers.ConfirmClickListener
import app.ui5.DebounceClickListener
import handlers.DeferredLoginTask
import app.ui5.ClickDispatcher
import app.ui5.ClickableNameSpan
import handlers.LoginStateCollector
import handlers.PolicyLinkAction
import app.ui5.PrivacySpan
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.chat.compose.ChatUtils
import loginconfig.LoginConfig
import loginflags.DeferredLogin
import app.login.view.LoginEventListener
import app.login.view.LoginPresenter as LoginPresenterImpl
import app.login.view.LoginView
import app.login.view.CountryRegistry
import app.pay.PayPageLauncher
import logging.LogHelper
import app.event.EventParams
import flags.BoolParam
import prompts.IntentDialogContent
import app.anchor.util.AnchorConfigHelper
import app.events4.EventReporter
import app.data.UserSession
import app.holder2.SettingsHolder
import app.analytics4.AnalyticsReporter
import app.login.LoginManager
import app.event.EventParams as TrackEvent
import tracking.LoginTrack
import app.storage.ActivityUtils
import app.storage.UiUtils
import util.AppLifecycle
import app.util3.ViewClicks
import app.util3.DialogFactory
import app.util3.Logger2 as Logger
import util.LoginFlags
import util.SkipLoginConfig
import app.util3.SpanHighlighter
import app.util3.ToastUtils
import util.decoded
import app.base.LayoutDirDialog

/**
 * Implements LoginView so the presenter can call back into this screen, and View.OnClickListener
 * so one onClick handles most buttons.
 */
@Subscribe
class LoginActivity :
    DebugStateActivity(),
    LoginView,
    View.OnClickListener {
    private var ivBack: ImageView? = null
    private var ivClose: ImageView? = null
    private var viewPhoneLogin: View? = null
    @JvmField
    var viewOtherLogin: View? = null
    private var viewSkip: View? = null
    @JvmField
    var tvTitle: TextView? = null
    private var tvHint: TextView? = null
    /**
     * The lateinit views are assigned only in onInitViews; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvLoginEmail: TextView
    private lateinit var tvLoginSms: TextView
    /**
     * Tapping this view runs Google sign-in through handleClick, and onInitViews hides it when
     * LoginConfig reports Google login disabled.
     */
    lateinit var tvLoginPwd: TextView
    private lateinit var tvLoginGuest: TextView
    private var ivLongPress: ImageView? = null
    @JvmField
    var layoutThird: LinearLayout? = null
    /**
     * This LoginManager is separate from presenter and is used only by showThirdInfo to run the
     * login calls.
     */
    private val presenterLazy =
        lazy {
            LoginManager(
                this,
            )
        }
    private lateinit var tvAgreement: TextView
    private lateinit var tvPolicy: TextView
    private var viewFooter: View? = null
    @JvmField
    var tvSkipLink: TextView? = null

    /**
     * The loading dialog is built once, and getLoadingDialog always returns that same instance to
     * every show and dismiss call.
     */
    private val dialogLazy =
        lazy {
            PayPageLauncher.createLoadingDialog(
                this,
            )
        }
    /**
     * These defaults stand until onInitListeners overwrites them from the intent extras. They are
     * later forwarded to PhoneLoginActivity and BindAccountActivity.
     */
    private var showBack = false
    private var autoLogin = false
    private var showPhoneOption = true
    /**
     * The extras can set fromPage and toPage to null, which is why the event code below uses "from
     * ?:" before putting them.
     */
    private var fromPage: String? = "".decoded()
    private var toPage: String? = "".decoded()

    /**
     * Created on first use in trackLoginStart. onDestroy stops its token tracker and clears its
     * activity.
     */
    private var facebookHelper: FacebookAuth? = null
    @JvmField
    var googleSignIn: GoogleAuth? = null
    /**
     * Set only through attach, which the LoginPresenterImpl constructor triggers in
     * onInitListeners.
     */
    private lateinit var presenter: LoginEventListener

    private var countries: List<Country>? = null
    /**
     * Stays null until loadAgreement runs. Null and false both hide tvLoginEmail, because only an
     * exact true shows it.
     */
    private var agreed: Boolean? = null

    private lateinit var ivPwdToggle: ImageView
    /**
     * Read from SettingsHolder when the activity is constructed, defaulting to false, and written
     * back by updatePasswordToggle. While it is false, checkPolicyAccepted shows its dialog and
     * returns false, so no login starts. For example, a stored true lets a tap on tvLoginSms open
     * PhoneLoginActivity straight away.
     */
    var passwordShown = SettingsHolder.cache.value.getBoolean("amlrtgCekcenie".decoded(), false)

    override fun getBackgroundRes(): Int = R.drawable.h0_

    /**
     * Whichever layout is chosen by role, onInitViews looks up the same ids in it.
     */
    override fun getLayoutId(): Int =
        if (UserSession.isAnchorRole()) R.layout.maf else R.layout.mah

    override fun isImmersive(): Boolean = false

    override fun isNightMode(): Boolean = false

    /**
     * Loads agreed here because onInitViews and refreshAgreement read it to decide whether
     * tvLoginEmail is shown.
     */
    override fun initPresenter() {
        loadAgreement()
        LoginFlags.setShowing(false)
    }

    private var configListener: LoadCallback? = null

    /**
     * The click listeners below all route to onClick. The skip link is the exception and gets its
     * own debounced listener.
     */
    override fun onInitData() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        tvLoginEmail.setOnClickListener(this)
        tvLoginPwd.setOnClickListener(this)
        tvLoginGuest.setOnClickListener(this)
        viewPhoneLogin?.setOnClickListener(this)
        tvLoginSms.setOnClickListener(this)
        ivPwdToggle.setOnClickListener(this)
        viewSkip?.setOnClickListener(this)
        ivBack?.setOnClickListener(this)

        // The instance is kept in configListener so that onDestroy can remove exactly this object
        // from the shared callback list.
        val listener = LoadCallback(this@LoginActivity)
        configListener = listener
        if (!ConfigManager.successCallbacks.contains(listener)) {
            ConfigManager.successCallbacks.add(listener)
        }

        val skipLink = tvSkipLink
        if (skipLink != null) {
            skipLink.setOnClickListener(
                DebounceClickListener(
                    skipLink,
                    this@LoginActivity,
                ),
            )
        }
    }

    /**
     * Binds every view field; until this runs, onInitData and refreshAgreement cannot touch the
     * lateinit views.
     */
    override fun onInitViews() {
        ivLongPress = findViewById(R.id.i4i)
        ivBack = findViewById(R.id.i1r)
        ivBack?.visibility = View.VISIBLE
        tvHint = findViewById(R.id.i1y)
        tvLoginEmail = findViewById(R.id.i9o)
        tvLoginSms = findViewById(R.id.i9r)
        tvLoginPwd = findViewById(R.id.i9u)
        tvLoginGuest = findViewById(R.id.i9t)
        tvAgreement = findViewById(R.id.i9n)
        tvPolicy = findViewById(R.id.i9s)
        ivPwdToggle = findViewById(R.id.kr1)
        ivClose = findViewById(R.id.i6g)
        layoutThird = findViewById(R.id.i8m)
        tvSkipLink = findViewById(R.id.je_)
        viewPhoneLogin = findViewById(R.id.jaa)
        tvTitle = findViewById(R.id.j2k)
        viewOtherLogin = findViewById(R.id.k9s)
        viewSkip = findViewById(R.id.kks)
        viewFooter = findViewById(R.id.i9v)

        // Makes the initial toggle icon match the persisted passwordShown state before any tap.
        if (passwordShown) {
            ivPwdToggle.setImageResource(R.mipmap.ngw)
        } else {
            ivPwdToggle.setImageResource(R.mipmap.ngz)
        }

        try {
            val agreementText = resources.getString(R.string.tda)
            val spannableText = SpannableStringBuilder()
            spannableText.append(agreementText)
            // The two spans cover fixed character ranges, 9 to 23 and 28 to 42, of R.string.tda.
            // Text of another length moves the links. If the string is shorter than 42, setSpan
            // throws, the empty catch swallows it, and tvAgreement keeps its layout text.
            spannableText.setSpan(
                PrivacySpan(this@LoginActivity),
                9,
                23,
                0,
            )
            spannableText.setSpan(
                AgreementSpan(this@LoginActivity),
                28,
                42,
                0,
            )

            // LinkMovementMethod is what makes taps on the ClickableSpans reach their handlers.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
            tvAgreement.setText(
                spannableText,
                TextView.BufferType.SPANNABLE,
            )
        } catch (e: Exception) {
        }

        try {
            val tvPolicy1 = resources.getString(R.string.td8)
            val policyText = resources.getString(R.string.td9)
            val spannableText = SpanHighlighter(tvPolicy1)

            // The link text is appended, then the factory's span is set over it.
            spannableText.append(policyText)
            // Unlike the fixed offsets above, this span is placed over the appended policyText
            // itself, so its position follows the strings.
            spannableText.highlight(
                policyText,
                PolicyLinkAction(this@LoginActivity, 0),
            )

            tvPolicy.setMovementMethod(LinkMovementMethod.getInstance())
            tvPolicy.setText(
                spannableText,
                TextView.BufferType.SPANNABLE,
            )
        } catch (e: Exception) {
        }

        // Assigning flags replaces all paint flags, so isAntiAlias is set again on the next line.
        tvSkipLink?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        tvSkipLink?.paint?.isAntiAlias = true

        LoginConfig.getInstance().refresh()
        if (!LoginConfig.getInstance().isGoogleLoginEnabled()) {
            tvLoginPwd.visibility = View.GONE
        }
        // When no agreement check is required, passwordShown is forced true and persisted, so
        // checkPolicyAccepted passes without showing its dialog.
        if (!LoginFeatureFlags.agreementCheckRequired) {
            passwordShown = true
            updatePasswordToggle()
        }

        LoginConfig.getInstance().refresh()
        if (agreed == true) {
            tvLoginEmail.visibility = View.VISIBLE
        } else {
            tvLoginEmail.visibility = View.GONE
        }
        // Only ever shows the SMS button; with the flag off, the button keeps whatever visibility
        // the layout gives it.
        if (LoginFeatureFlags.phoneLoginEnabled) {
            tvLoginSms.visibility = View.VISIBLE
        }
        val debugEnabled = AppEnv.isDebug()
        val tag = "NgtyivLiotcAiwne".decoded()
        LogHelper.logLabeled("i=sabL", StringBuilder(), debugEnabled, tag)
        // The long-press handler on ivLongPress is attached only in debug builds.
        if (debugEnabled) {
            ivLongPress?.setOnLongClickListener(LongClickDispatcher(this, 1))
        }
        viewFooter?.let {
            UiUtils.setVisibleIfTrue(it, SkipLoginConfig.isVisible())
        }

        // The channel config result is observed with this activity as lifecycle owner, and the
        // fetch runs in the lifecycle coroutine scope, which is cancelled when the activity is
        // destroyed.
        val holder = toStateHolder(ConfigRepository.get().fetch(AppInfo.channel()))
        holder.data.observe(this, ConfigResultObserver)
        holder.launch(lifecycle.coroutineScope)

        kotlin.jvm.internal.kg_2.mJ().ab()
    }

    /**
     * Reads the entry options, may show an intent-driven dialog, creates the presenter and starts
     * collecting login state.
     */
    override fun onInitListeners() {
        AnalyticsReporter.reportTarget(fromPage, "t_nliighdor".decoded())
        // Adds this screen to CountryRegistry once; onDestroy removes it again.
        val views = CountryRegistry.items
        if (!views.contains(this@LoginActivity)) {
            views.add(this@LoginActivity)
        }
        val extra = intent
        if (extra != null) {
            // These extra keys are the same ones openPhoneLogin writes, so a chain of login
            // screens keeps the same options.
            autoLogin = extra.getBooleanExtra("deugb".decoded(), false)
            showBack = extra.getBooleanExtra("bpio_dhenn".decoded(), false)
            showPhoneOption = extra.getBooleanExtra("ssopih_kw".decoded(), true)
            fromPage = extra.getStringExtra("from".decoded())
            toPage = extra.getStringExtra("toenk".decoded())
            val titleRes = extra.getIntExtra("dereer_dertp_oteiegl".decoded(), -1)
            // The default of -1 and any value of 0 or less mean no dialog; only a positive
            // resource id shows one.
            if (titleRes > 0) {
                // the dialog content closes the dialog through this reference
                val dialogRef = Ref.ObjectRef<LayoutDirDialog>()
                val dialog =
                    DialogFactory.createCenteredDialog(
                        this,
                        DialogContents.create(
                            this,
                            IntentDialogContent(this@LoginActivity, titleRes, dialogRef),
                        ),
                        false, false, false, false, false, false, 0f, 508
                    )
                // Assigned after creation and before show, so the content already holds the dialog
                // when the user can first interact with it.
                dialogRef.element = dialog
                dialog.show()
            }
        }
        // With showPhoneOption and showBack both true, the back icon becomes INVISIBLE. With
        // showPhoneOption false and showBack true, the hint text changes. When showBack is false,
        // neither changes.
        if (showPhoneOption) {
            if (showBack) {
                ivBack?.visibility = View.INVISIBLE
            }
        } else if (showBack) {
            tvHint?.setText(R.string.sff)
        }
        // the presenter registers itself through attach
        LoginPresenterImpl(
            this,
            this,
        )
        // presenter is lateinit and is only assigned in attach. showBindResult relies on that
        // having happened during the constructor call above. onDestroy also calls it, so it must
        // be set before the activity can be destroyed.
        presenter.showBindResult(fromPage, toPage, showBack)

        // Ensures a Google helper exists before onActivityResult or startGoogleSignIn needs it.
        if (this.googleSignIn == null) this.googleSignIn = GoogleAuth(this@LoginActivity)

        // LoginStateCollector runs on the IO dispatcher but inside the lifecycle scope, so it
        // stops with the activity.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = LoginStateCollector(this@LoginActivity))
    }

    override fun showCountries(countries: List<Country>) {
        // Keeps the last list the presenter delivered, replacing any earlier one.
        this.countries = countries
    }

    override fun onStatus(message: String?) {
        ToastUtils.show(message)
    }

    override fun showThirdInfo(
        type: Int,
        info: ThirdInfo?,
    ) {
        // LoginManager is created on the first call that reaches here.
        val p by presenterLazy
        // Types 0 and 4 go through loadProfile (guest) and syncAccount (fast). Only 4 passes true as
        // the fourth argument. Types 2 and 3 need info for its token. Any other type does nothing.
        when (type) {
            0 -> {
                // error handler, not passed to login()
                val onError: (Throwable) -> Unit = { getLoadingDialog().dismiss() }
                // The two lambdas after the flag differ only in passing the decoded tag or null.
                // The last two dismiss the loading dialog that the guest and fast buttons show.
                p.login(
                    "ddi".decoded(),
                    null,
                    null,
                    false,
                    {
                        AccountSyncManager.SingletonHolder.instance.loadProfile("rroeste".decoded())
                    },
                    {
                        AccountSyncManager.SingletonHolder.instance.loadProfile(null)
                    },
                    { getLoadingDialog().dismiss() },
                    { getLoadingDialog().dismiss() },
                )
            }

            3 -> {
                // Types 3 and 2 return here without calling login when info is null.
                info ?: return
                // error handler, not passed to login()
                val onError: (Throwable) -> Unit = { e ->
                    if (e is NetException && e.code == "4041") {
                        googleSignIn?.onFailure("t_rekoronre".decoded())
                    }
                    Logger.e(
                        "NgtyivLiotcAiwne".decoded(),
                        "rsol kdoe.tlic noeecsurggutq    hcoeeeucnoargr".decoded(),
                    )
                }
                // Uses the same method tag as the i9u and kks buttons in handleClick, plus
                // info.token. The last two callbacks do nothing, unlike types 0 and 4.
                p.login(
                    "geoglo".decoded(),
                    info.token,
                    null,
                    false,
                    {
                        AccountSyncManager.SingletonHolder.instance
                            .bindThirdParty(
                                info,
                                "rroeste".decoded(),
                            )
                    },
                    {
                        AccountSyncManager.SingletonHolder.instance
                            .bindThirdParty(
                                info,
                                null,
                            )
                    },
                    {},
                    {},
                )
            }

            2 -> {
                info ?: return
                // error handler, not passed to login()
                val onError: (Throwable) -> Unit = {}
                // Same shape as type 3, but with the method tag that the i9o button uses in
                // handleClick.
                p.login(
                    "foecbkao".decoded(),
                    info.token,
                    null,
                    false,
                    {
                        AccountSyncManager.SingletonHolder.instance
                            .bindThirdParty(
                                info,
                                "rroeste".decoded(),
                            )
                    },
                    {
                        AccountSyncManager.SingletonHolder.instance
                            .bindThirdParty(
                                info,
                                null,
                            )
                    },
                    {},
                    {},
                )
            }

            4 -> {
                // error handler, not passed to login()
                val onError: (Throwable) -> Unit = { getLoadingDialog().dismiss() }
                p.login(
                    "ddi".decoded(),
                    null,
                    null,
                    true,
                    {
                        AccountSyncManager.SingletonHolder.instance.syncAccount("rroeste".decoded())
                    },
                    {
                        AccountSyncManager.SingletonHolder.instance.syncAccount(null)
                    },
                    { getLoadingDialog().dismiss() },
                    { getLoadingDialog().dismiss() },
                )
            }
        }
    }

    override fun onBindSuccess(
        userId: String?,
        token: String?,
        method: String?,
        externalId: String?,
        nextPage: String?,
    ) {
    }

    /**
     * Hands every bind detail, together with this screen's showBack, showPhoneOption and fromPage,
     * to BindAccountActivity. This screen then finishes, so going back from the bind screen does
     * not return here.
     */
    override fun onBindFailed(
        userId: String?,
        token: String?,
        method: String?,
        externalId: String?,
        nextPage: String?,
    ) {
        BindAccountActivity.start(
            this,
            userId,
            token,
            method,
            externalId,
            showBack,
            showPhoneOption,
            nextPage,
            fromPage,
        )
        finish()
    }

    override fun attach(presenter: LoginEventListener) {
        // A presenter that is not a LoginEventListener throws ClassCastException here.
        this.presenter = presenter as LoginEventListener
    }

    /**
     * i1r and i1s close the screen, i68 needs two presses, kr1 flips passwordShown, and i9r goes
     * straight to the policy check. Any other id takes the deferred-login path when no user id is
     * stored and DeferredLogin is enabled, and otherwise goes to handleClick.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.i1r) {
            finish()
        } else if (v.id == R.id.i1s) {
            AnalyticsReporter.reportFlow(fromPage)
            finish()
        } else if (v.id == R.id.i68) {
            (Analytics.event("l_ecn_ooksiilglcc".decoded()) as TrackEvent).build()
            exitOnDoubleBack()
        } else if (v.id == R.id.kr1) {
            passwordShown = !passwordShown
            updatePasswordToggle()
        } else if (v.id == R.id.i9r) {
            LoginTrack.onMethodClick("phneo".decoded(), hasGetLoginMethodList.toString())
            if (checkPolicyAccepted("phneo".decoded())) {
                // Disabling the view for 800 ms keeps a quick double tap from opening
                // PhoneLoginActivity twice.
                ViewClicks.disableClickFor(800L, v)
                openPhoneLogin()
            }
        } else {
            val userIdFromSetting = ChatUtils.get(UserProfile::class.java).getUserId()
            // TextUtils.isEmpty treats a null id and an empty id alike, so both take the deferred
            // path.
            if (TextUtils.isEmpty(userIdFromSetting) && DeferredLogin.enabled.value) {
                Logger.e("NgtyivLiotcAiwne".decoded(), "l_indoigndo_".decoded())
                // The isShowing check stops repeated taps from calling show again on the shared
                // dialog.
                if (!getLoadingDialog().isShowing) {
                    getLoadingDialog().show()
                }
                val event = EventBuilder("l_indoigndo_".decoded())
                event.put("vi_dewi".decoded(), v.id.toString())
                val flagKey = "isgfoanl_i_ts".decoded()
                event.put(
                    BoolParam.put(
                        v.id == R.id.jaa,
                        event,
                        flagKey,
                        "dliec_itdn",
                    ),
                    DeferredLogin.configValue(),
                )
                EventReporter.report(event)
                // The flag starts false and is shared with DeferredLoginTask, which receives the
                // tapped view so it can act on it later.
                val handled = Ref.BooleanRef()
                lifecycle.coroutineScope.launch(block = DeferredLoginTask(this@LoginActivity, handled, v))
            } else {
                val tag = "NgtyivLiotcAiwne".decoded()
                LogHelper.logLabeled("l h=wdi ndtdigio", StringBuilder(), userIdFromSetting, tag)
                handleClick(v)
            }
        }
    }

    /**
     * Every branch follows the same steps: record the tap, pass checkPolicyAccepted, disable the
     * view for 800 ms, then start that method. kks shares the Google branch with i9u, and ids that
     * match no branch do nothing.
     */
    fun handleClick(v: View) {
        if (v.id == R.id.i9o) {
            LoginTrack.onMethodClick("foecbkao".decoded(), hasGetLoginMethodList.toString())
            if (checkPolicyAccepted("foecbkao".decoded())) {
                ViewClicks.disableClickFor(800L, v)
                trackLoginStart()
            }
        } else if (v.id == R.id.i9u || v.id == R.id.kks) {
            LoginTrack.onMethodClick("geoglo".decoded(), hasGetLoginMethodList.toString())
            if (checkPolicyAccepted("geoglo".decoded())) {
                ViewClicks.disableClickFor(800L, v)
                startGoogleSignIn()
            }
        } else if (v.id == R.id.i9t) {
            LoginTrack.onMethodClick("guste".decoded(), hasGetLoginMethodList.toString())
            if (checkPolicyAccepted("guste".decoded())) {
                ViewClicks.disableClickFor(800L, v)
                // The guest and fast branches show the loading dialog first. It is dismissed
                // through onTimeout, onReset or the login callbacks in showThirdInfo.
                getLoadingDialog().show()
                AccountSyncManager.SingletonHolder.instance
                    .loadProfile("c_octkesererh".decoded())
            }
        } else if (v.id == R.id.jaa) {
            LoginTrack.onMethodClick("fast".decoded(), hasGetLoginMethodList.toString())
            if (checkPolicyAccepted("fast".decoded())) {
                ViewClicks.disableClickFor(800L, v)
                getLoadingDialog().show()
                AccountSyncManager.SingletonHolder.instance
                    .syncAccount("c_octkesererh".decoded())
            }
        }
    }

    /**
     * Reuses an existing helper, starts its sign-in request and then records the start event with
     * fromPage.
     */
    fun startGoogleSignIn() {
        if (googleSignIn === null) {
            googleSignIn = GoogleAuth(this@LoginActivity)
        }
        googleSignIn?.requestSignIn(true)

        val from = fromPage
        val event = Analytics.event("l_lng_ientgobgoo".decoded()) as TrackEvent
        event.put("from".decoded(), from ?: "".decoded())
        event.put("scnee".decoded(), "c_octkesererh".decoded())
        event.build()
    }

    /**
     * Creates FacebookAuth once, resets FacebookAuth.signedIn, then sets the helper's application
     * id and client token on FacebookSdk before initializing it. Any Throwable from sdkInitialize
     * is printed and reported with code -1 rather than crashing the tap.
     */
    fun trackLoginStart() {
        if (facebookHelper === null) {
            facebookHelper = FacebookAuth(this@LoginActivity)
        }
        val helper = facebookHelper
        if (helper != null) {
            FacebookAuth.signedIn = false
            val activity = helper.activity
            // After onDestroy, helper.activity is null, so the SDK setup is skipped.
            if (activity != null) {
                com.facebook.FacebookSdk.setApplicationId(helper.userIds)
                com.facebook.FacebookSdk.setClientToken(helper.token)
                try {
                    com.facebook.FacebookSdk.sdkInitialize(activity.applicationContext, helper.sdkInitListener)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    AnalyticsReporter.reportError(-1, e.message, "fgl_onbi".decoded(), "".decoded())
                }
            }
        }

        val from = fromPage
        val event = Analytics.event("l_bbietfkn_cgoaono".decoded()) as TrackEvent
        event.put("from".decoded(), from ?: "".decoded())
        event.put("scnee".decoded(), "c_octkesererh".decoded())
        event.build()
    }

    fun openPhoneLogin() {
        // Local copies send the values as they are at tap time. This activity stays open
        // underneath.
        val autoLogin = autoLogin
        val showBack = showBack
        val showPhoneOption = showPhoneOption
        val fromPage = fromPage
        val toPage = toPage

        val intent =
            Intent(
                this,
                PhoneLoginActivity::class.java,
            )
        intent.putExtra("deugb".decoded(), autoLogin)
        intent.putExtra("bpio_dhenn".decoded(), showBack)
        intent.putExtra("ssopih_kw".decoded(), showPhoneOption)
        intent.putExtra("from".decoded(), fromPage)
        intent.putExtra("toenk".decoded(), toPage)
        startActivity(intent)
        val from = this.fromPage
        val event = Analytics.event("l_eohtpnnniobg_".decoded()) as TrackEvent
        event.put("scnee".decoded(), "c_octkesererh".decoded())
        event.put("from".decoded(), from ?: "".decoded())
        event.build()
    }

    /**
     * Forwards every result to both helpers first. Only request 444 with RESULT_OK then closes
     * this screen.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookHelper?.loginHelper?.onActivityResult(requestCode, resultCode, data)
        googleSignIn?.onActivityResult(requestCode, resultCode)
        if (requestCode == 444 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onTimeout() {
        // Dismisses only while AppLifecycle still treats this activity as valid, so no dialog call
        // is made on an invalid activity.
        if (!AppLifecycle.isInvalid(this)) {
            getLoadingDialog().dismiss()
        }
    }

    /**
     * The presenter asks for a reset when a login attempt ends with code 2 or 3: the loading
     * dialog goes, so the login options can be tapped again.
     */
    override fun onReset() {
        onTimeout()
    }

    fun getLoadingDialog(): Dialog = dialogLazy.value

    /**
     * Records the current flag and channel. When passwordShown is false and the activity is alive,
     * it shows a bottom sheet and returns false, so the caller's login does not start. For
     * example, a tap on i9r with the flag false records "false", shows the sheet and skips
     * openPhoneLogin.
     */
    fun checkPolicyAccepted(channel: String): Boolean {
        val event = Analytics.event("l_e_kaeennoecmihcgrtg".decoded()) as TrackEvent
        event.put("icekChs".decoded(), passwordShown.toString())
        event.put("path".decoded(), channel)
        event.build()
        if (!passwordShown) {
            if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                val builder =
                    AlertDialog
                        .Builder(this)
                val popWin =
                    InflaterProvider
                        .from(this)
                        .inflate(R.layout.p3l, null)
                var iv_back = popWin.findViewById<ImageView>(R.id.i68)
                var tv_btn = popWin.findViewById<TextView>(R.id.jk8)
                var tv_hint = popWin.findViewById<TextView>(R.id.jkh)
                try {
                    val tvPolicy1 = resources.getString(R.string.shr)
                    val spannableText = SpannableStringBuilder()
                    spannableText.append(tvPolicy1)
                    // Links the first 14 and the last 14 characters of R.string.shr. A string
                    // shorter than 14 makes setSpan throw, the empty catch swallows it, and the
                    // hint keeps its layout text.
                    spannableText.setSpan(
                        ClickableProfileSpan(this),
                        0,
                        14,
                        0,
                    )
                    spannableText.setSpan(
                        ClickableNameSpan(this),
                        tvPolicy1.length - 14,
                        tvPolicy1.length,
                        0,
                    )

                    tv_hint.setMovementMethod(LinkMovementMethod.getInstance())
                    tv_hint.setText(
                        spannableText,
                        TextView.BufferType.SPANNABLE,
                    )
                } catch (e: Exception) {
                }

                val dialog = builder.create()
                dialog.show()
                // Touching outside does not close the sheet; it closes only through its own button
                // or back icon handlers.
                dialog.setCanceledOnTouchOutside(false)
                val windows = dialog.window
                if (windows != null) {
                    // An empty BitmapDrawable replaces the dialog's default window background, so
                    // only the inflated layout is visible.
                    windows.setBackgroundDrawable(BitmapDrawable())
                    windows.setContentView(popWin)
                    val layoutParams = windows.attributes
                    // Sizes the window to the full screen width with wrapped height and anchors it
                    // to the bottom edge.
                    layoutParams.width = AppUtils.getScreenWidth(this)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = Gravity.BOTTOM
                    windows.attributes = layoutParams
                }
                // The confirm button handler receives the channel that was checked, this activity
                // and the dialog.
                tv_btn.setOnClickListener(
                    ConfirmClickListener(
                        channel,
                        this,
                        dialog,
                        0,
                    ),
                )
                iv_back.setOnClickListener(
                    ClickDispatcher(
                        0,
                        dialog,
                        channel,
                    ),
                )
            }
        }

        return passwordShown
    }

    /**
     * Dismisses the loading dialog, drops the Google retry action, stops any Facebook token
     * tracking and clears the helper's activity. It then lets the presenter clean up and leaves
     * CountryRegistry and the config callback list before super.onDestroy.
     */
    override fun onDestroy() {
        onTimeout()
        googleSignIn?.retryAction = {}
        val helper = facebookHelper
        if (helper != null) {
            val tokenTracker = helper.pendingCallback
            if (tokenTracker != null && tokenTracker.isTracking) {
                tokenTracker.stopTracking()
            }
            FacebookAuth.signedIn = false
            helper.activity = null
        }
        presenter.onDestroy()
        val views = CountryRegistry.items
        if (views.contains(this@LoginActivity)) {
            views.remove(this@LoginActivity)
        }
        configListener?.let {
            ConfigManager.successCallbacks.remove(it)
            configListener = null
        }
        super.onDestroy()
    }

    /**
     * Starts at 0, so the first press measures the time since boot and normally shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * 双击退出
     */
    fun exitOnDoubleBack() {
        val currentTime = SystemClock.elapsedRealtime()
        // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500 is
        // 1500 ms later, not over 2000, so the app exits. A press at 12500 instead shows the toast
        // again.
        if (currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = SystemClock.elapsedRealtime()
            ToastUtils.showRes(R.string.n0l)
        } else {
            AppLifecycle.exitApp()
        }
    }

    /**
     * Reads a boolean from the AnchorConfigHelper config with true as the fallback, so agreed is
     * never null after this runs.
     */
    private fun loadAgreement() {
        val appConfig =
            AnchorConfigHelper.getConfig(
                "base".decoded(),
                "l__incopgeifngyot".decoded(),
            )
        this.agreed =
            appConfig.getBoolean(
                "a_ol_llwniobgf".decoded(),
                true,
            )
    }

    /**
     * A true state hides ivClose, and nothing here makes it visible again. Every call persists the
     * state under the same key that the field initializer reads.
     */
    fun updatePasswordToggle() {
        if (passwordShown) {
            ivClose?.visibility = View.GONE
        }
        if (passwordShown) {
            ivPwdToggle.setImageResource(R.mipmap.ngw)
        } else {
            ivPwdToggle.setImageResource(R.mipmap.ngz)
        }
        SettingsHolder.cache.value
            .putBoolean(
                "amlrtgCekcenie".decoded(),
                passwordShown,
            )
    }

    companion object {
        // Read as a static field by the spans, callbacks and coroutines in app.ui5 and app.ui3;
        // both are 0.
        @JvmField
        val zeroCode = 0

        @JvmField
        val FLAG = 0

        @JvmStatic
        fun refreshAgreement(activity: LoginActivity) {
            activity.loadAgreement()
            LoginConfig.getInstance().refresh()
            if (activity.agreed == true) {
                activity.tvLoginEmail.visibility = View.VISIBLE
            } else {
                activity.tvLoginEmail.visibility = View.GONE
            }
        }
    }
}
