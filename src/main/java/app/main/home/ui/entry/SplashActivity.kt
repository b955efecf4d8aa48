/*
 * Routes each launch of the app: it inspects the incoming intent for app links, deep links and
 * push-notification extras and forwards them to HomeActivity, or else shows a cached splash ad
 * (image, GIF, MP4 or SVGA) with a countdown before the login and setup coroutine takes over.
 * onCreate runs one-time work (install and launch events, RTC engine start-up, cloud config,
 * device reports) and then either calls startSplash directly or, on the first launch in the
 * process, leaves dispatch to onResume, which posts a DispatchRunnable. startSplash, onNewIntent
 * and onResume all pass through checkPrerequisites, handleIntent, deferUntilReady and
 * loadSplashData, and deferUntilReady switches to loginSetupCoroutine whenever no token is stored.
 * The companion flags are static, so they live as long as the process, while the instance flags
 * stop the same work from being started twice within one activity.
 */
package app.main.home.ui.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.torraren.reward.LaunchTracker
import app.bridge.AppFlags
import app.bridge4.UserProfile
import app.call2.NimManager
import app.chat.compose.ChatUtils
import app.chat.msg.AppInit
import app.config2.AppSettings
import app.data.UserSession
import app.device.AppUtils2
import app.diagnostics.CallStateHolder
import app.log.Logs
import app.events4.EventReporter
import app.home.HomeActivity
import app.image.AnimationTarget
import app.image.DrawableTarget
import intent.IntentHandler
import app.live.room.LoginFlow
import app.live.room.loginSetupCoroutine
import app.live.rtc.RtcManager
import app.live.upload.CloudConfigLoader
import app.model4.PushPayload
import app.prefs2.JsonUtil
import app.session2.SessionManager
import app.settings2.PrefStore
import app.splash.AppHomeReport
import app.splash.DeviceInfoReport
import app.splash.DeviceReporter
import app.splash.DispatchRunnable
import app.splash.FinishOnBackCallback
import app.splash.PrivacyConsentCallback
import app.splash.SkipCountdownUpdater
import app.splash.SplashCountdownEnd
import app.splash.SplashJumpAction
import app.splash.SplashSkipAction
import app.splash3.SplashImgType
import app.splash3.SplashScreen
import scopes.AppScopes
import app.storage.ActivityUtils
import app.storage.KvStore
import app.support.Analytics
import app.ui2.ViewHelper.hide
import app.ui2.ViewHelper.show
import update.UpdateChecker
import app.upload2.CountdownCallback
import app.user.UserStore
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.InstallerUtil
import app.util3.Logger2
import app.util3.PackageNameResolver
import app.util3.setDebouncedClick
import com.bumptech.glide.Glide
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.base.common.constant.AVChatExtras
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.ParserConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页 Activity。
 * <p>
 * 展示开屏广告（如有），处理深度链接与推送跳转，随后进入主页。
 */
class SplashActivity : AppCompatActivity() {

    /**
     * The same loader instance is handed to every loginSetupCoroutine launch made by
     * deferUntilReady and loadSplashData.
     */
    val dataLoader = LoginFlow()
    /**
     * Set to true just before loginSetupCoroutine is launched; loadSplashData returns early while
     * it is true, so the setup coroutine is not started a second time from that path.
     */
    var loadInProgress: Boolean = false
    /**
     * Holds the splash-ad countdown job from showSplashAd; onDestroy cancels it so its callbacks
     * do not run against a destroyed activity.
     */
    var splashJob: Job? = null
    /**
     * Set only in onCreate on the first launch in the process; onNewIntent restarts the splash
     * flow only while it is false, and onResume uses it to choose between posting and running
     * DispatchRunnable.
     */
    var splashShown: Boolean = false
    /**
     * True until the first onResume of this instance, so the missing-user check in onResume runs
     * only on later resumes.
     */
    var firstResume: Boolean = true
    /**
     * Makes sure RtcManager.initEngineAsync is requested at most once per instance, whether the
     * request comes from onCreate or from deferUntilReady.
     */
    var timeoutScheduled: Boolean = false
    /**
     * Stops handleIntent from queuing more than one wait-for-SDK callback while the IM SDK is not
     * ready.
     */
    var retryScheduled: Boolean = false
    /**
     * Main-thread handler for DispatchRunnable; onDestroy removes all of its pending callbacks.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // ============ UI ============
    lateinit var splashImage: ImageView
    lateinit var animView: AnimEffectView
    lateinit var skipView: TextView
    lateinit var splashLayout: ConstraintLayout
    /**
     * Assigned only in showSplashAd; reading it before an ad has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashAd: SplashScreen

    companion object {
        /**
         * Static, so it stays true only until the first onResume of any SplashActivity in this
         * process; later instances start the splash flow from onCreate instead.
         */
        @JvmField var firstLaunch: Boolean = true
        /**
         * Written by checkPrerequisites when the intent carries a splash-prefixed link or an app
         * link that could not be handled yet because the prerequisites failed.
         */
        @JvmField var pendingUri: Uri? = null
        /**
         * Static flag set by tryHandleDeepLink after the first matching link has been reported.
         */
        @JvmField var linkHandled: Boolean = false
    }

    // ============ 生命周期 ============
    override fun onCreate(bundle: Bundle?) {
        // Clearing the window background before super.onCreate avoids drawing the theme background
        // under the splash layout; on the first launch it is replaced with a drawable further
        // down.
        window.setBackgroundDrawable(null)
        // Forces a left-to-right layout so the splash views keep their positions under
        // right-to-left locales.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        super.onCreate(bundle)
        // Fullscreen, with content laid out behind the system bars, so the ad image can fill the
        // whole screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        setContentView(R.layout.j1s)
        splashImage = findViewById(R.id.i2l)
        animView = findViewById(R.id.k24)
        skipView = findViewById(R.id.jfa)
        splashLayout = findViewById(R.id.ire)
        // Both clicks are debounced so a quick double tap cannot start skip or jump twice.
        skipView.setDebouncedClick(SplashSkipAction(this))
        splashLayout.setDebouncedClick(SplashJumpAction(this))
        // Back presses go to FinishOnBackCallback, bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, FinishOnBackCallback(this))
        val buildInfo = PackageNameResolver.getBuildInfo(this)
        val enabled = PrefStore.isHlsEnabled()
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("oaaEa=ttEderlegnseerbnCeg,") + enabled + AppUtils.unscramble(
                ",ie=nvsor"
            ) + buildInfo
        )

        // Runs on the IO dispatcher in the lifecycle scope, so the report is cancelled if the
        // activity is destroyed first.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = AppHomeReport(2, null) as suspend CoroutineScope.() -> Unit)
        val context = DatingApplication.instance
        // Equal first-install and last-update times mean the app has not been updated since it was
        // installed; together with the preference flag, which defaults to true, this limits the
        // install event to a fresh install.
        val packageInfoFG = context.packageManager.getPackageInfo(context.packageName, 0)
        if (packageInfoFG.firstInstallTime == packageInfoFG.lastUpdateTime && PrefStore.prefs.getBoolean(
                AppUtils.unscramble(
                    "irpfoin_te_ss"
                ),
                true
            )
        ) {
            // Uses GlobalScope so the delayed report still runs after this activity finishes; the
            // flag is cleared only after the event is sent, so a process that dies within the 5000
            // ms delay tries again on the next launch.
            GlobalScope.launch {
                delay(5000)
                val context2 = DatingApplication.instance
                val installerPackage = InstallerUtil.getInstallerPackage(context2)
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("ilrsonua=etScl") + installerPackage
                )

                val installEvent = EventBuilder(AppUtils.unscramble("irpfoin_te_ss"))
                installEvent.putParam(AppUtils.unscramble("ilussnoaect_rl"), installerPackage)
                installEvent.send(true, true)
                PrefStore.prefs.putBoolean(AppUtils.unscramble("irpfoin_te_ss"), false)
            }
        }
        // 0x400000 is Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, set when this launch only brought an
        // existing task forward. In that case the intent is routed if the prerequisites pass and
        // handleIntent takes it; otherwise the activity finishes at once, without a splash over
        // the existing task.
        if ((intent.flags and 0x400000) != 0) {
            Logger2.d(
                AppUtils.unscramble("ShvltpisytaciA"),
                AppUtils.unscramble("f  tmtrtsfneta li asr tlrrsIieom")
            )
            // 统一前置条件判定
            if (this.checkPrerequisites(0L)) {
                if (handleIntent()) {
                    setupSplashScreen()
                    return
                }
            }
            setupSplashScreen()
            finish()
            return
        }
        // A non-null bundle means the activity is being recreated, so the intent is swapped for an
        // empty one and its deep link or push extras are not handled a second time.
        if (bundle != null) {
            setIntent(Intent())
        }
        // Later launches in the same process start the splash flow here after 1000 ms; on the
        // first launch onResume drives dispatch instead.
        if (!firstLaunch) {
            startSplash(1000L)
        } else {
            splashShown = true
            window.setBackgroundDrawableResource(R.drawable.g65)
        }
        // Runs only while the stored value is still 0 and then writes the marker, so the session
        // query is made at most once per install, and only for logged-in users of two specific
        // package names.
        val csroPoneMvims = PrefStore.prefs.getInt(AppUtils.unscramble("csro_opne_mvims"), 0)
        if (csroPoneMvims != 1 && csroPoneMvims == 0) {
            if (UserSession.isLoggedIn()) {
                val packageName2 =
                    PackageNameResolver.getPackageName(DatingApplication.instance.applicationContext)
                if (packageName2 == "com.boloji.live" || packageName2 == "com.boloji.live.dev") {
                    AppInit.launchSessionQuery(
                        AppInit.instance,
                        AppUtils.unscramble("uel_ditptua")
                    )
                }
            }
            PrefStore.prefs.putInt(1, AppUtils.unscramble("csro_opne_mvims"))
        }
        println(AppUtils.unscramble("ssteS:y auBtstu") + "false")
        // Activity.getReferrer may be null; the referrer is passed to DeviceReporter as a nullable
        // string.
        val referrerUri: Uri? = referrer
        val srr: String? = referrerUri?.toString()
        AppScopes.appScope.launch(block = DeviceReporter(this, srr, null) as suspend CoroutineScope.() -> Unit)
        val source = AppUtils.unscramble("oarCeent")
        if (!timeoutScheduled) {
            timeoutScheduled = true
            // Starts the RTC engine with a 4000 ms timeout; PrivacyConsentCallback receives the
            // source label so the log shows which caller made the request.
            RtcManager.instance.initEngineAsync(
                null,
                4000L,
                PrivacyConsentCallback(source)
            )
        }
        // Cloud config loads on the IO dispatcher in GlobalScope, so it is not tied to this
        // activity's lifecycle.
        GlobalScope.launch(Dispatchers.IO, block = CloudConfigLoader(2, null) as suspend CoroutineScope.() -> Unit)
        // A stored value of 0 means no timestamp has been saved yet; in that case, when the
        // UserProfile service reports enabled, the current time in epoch seconds is saved, so only
        // the first such launch is recorded.
        val cachedLong: Long = KvStore.getLong(AppUtils.unscramble("kpi_toe_nmyee"))
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("Aaf   creehticopims tnp pe") + cachedLong
        )
        if (cachedLong == 0L && ChatUtils.getJointService(UserProfile::class.java).isEnabled) {
            KvStore.putValue(
                System.currentTimeMillis() / 1000,
                AppUtils.unscramble("kpi_toe_nmyee")
            )
        }
        // The config lookup runs inside runCatching, so any exception is only logged and the rest
        // of onCreate still runs.
        runCatching {
            val bVar = app.anchor.util.AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fbi_tfecavn_u"))
            val boolean: Boolean = bVar.getBoolean(AppUtils.unscramble("knebe_aeyl"), false)
            if (boolean) {
                val analyticslkGHRffEvent =
                    EventBuilder(AppUtils.unscramble("ap_ponpe"))
                analyticslkGHRffEvent.sendWithOptions(false, true, false, false)
            }
        }.exceptionOrNull()?.let { e ->
            Logger2.e(
                AppUtils.unscramble("ShvltpisytaciA"),
                e.message.toString()
            )
        }
        // firstLaunch is still true here because onResume has not run yet, so this event goes out
        // only from the first activity created in the process.
        if (firstLaunch) {
            val mpaaeubtsasaysemsaaetape =
                EventBuilder(AppUtils.unscramble("apyreu__oeb_spnp"))
            mpaaeubtsasaysemsaaetape.sendWithOptions(false, false, false, true)
        }
    }

    /**
     * The new intent replaces the old one so that handleIntent and tryHandleDeepLink read the
     * newest data and extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // The flow restarts only when onCreate did not take the first-launch path; a missing token
        // stops it at deferUntilReady.
        if (!this.splashShown) {
            if (deferUntilReady(0L, AppUtils.unscramble("oItnNnenwte"))) {
                return
            }
            this.startSplash(1000L)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.d(
            (AppUtils.unscramble("ShvltpisytaciA")),
            AppUtils.unscramble("ouR ensme") + firstResume
        )

        // On later resumes with no cached user info, deferUntilReady runs again, and it starts
        // login setup if the token is also missing.
        if (!firstResume && UserStore.SingletonHolder.instance.userInfo == null) {
            Logger2.d(
                AppUtils.unscramble("ShvltpisytaciA"),
                AppUtils.unscramble("toLWoncgneenorhrokiPTNyses")
            )
            deferUntilReady(0L, AppUtils.unscramble("oueRsenm"))
        }
        firstResume = false

        // Everything below runs once per process, on the first resume after the first-launch path
        // in onCreate.
        if (!firstLaunch) {
            return
        }
        firstLaunch = false
        AppFlags.firstResumeTime = System.currentTimeMillis()
        SessionManager.instance.value.connect()
        if (deferUntilReady(0L, AppUtils.unscramble("oueRsenm"))) {
            return
        }
        // On the first-launch path splashShown is true, so the runnable is posted and runs after
        // onResume returns; otherwise it runs inline.
        val dispatchRunnableMe = DispatchRunnable(this, 0)
        if (splashShown) {
            mainHandler.post(dispatchRunnableMe)
        } else {
            dispatchRunnableMe.run()
        }
    }

    override fun onDestroy() {
        // The animation is stopped before super.onDestroy while the view is still attached.
        animView.stopCurrent()
        super.onDestroy()
        // Removes any queued DispatchRunnable and cancels the ad countdown so neither fires after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
        splashJob?.cancel()
    }

    override fun finish() {
        super.finish()
        Logger2.d(
            AppUtils.unscramble("xolgs-h"),
            AppUtils.unscramble("sh ssfpchtainlai ")
        )
        // Calling overridePendingTransition(0, 0) right after finish turns off the exit animation.
        overridePendingTransition(0, 0)
    }

    // ============ 核心流程 ============
    fun startSplash(l: Long) {
        // Order matters: the update check can finish the activity, then the prerequisites and
        // intent routing may send the user elsewhere, and only if both leave control here is a
        // cached splash ad looked up.
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("deIteedn.eqo.rpnrnf ree-tr=.") + this.referrer
        )
        setupSplashScreen()
        AppScopes.appScope.launch(block = DeviceInfoReport(2, null) as suspend CoroutineScope.() -> Unit)

        // When an update can be shown, the update launcher is created and this activity finishes
        // without any routing or splash.
        if (UpdateChecker.UpdateLauncher.canShowUpdate()) {
            UpdateChecker.UpdateLauncher.getInstance(this)
            finish()
            return
        }

        // A false result already means checkPrerequisites has called loadSplashData, so nothing
        // more is done here.
        if (!checkPrerequisites(l)) return
        if (handleIntent()) return

        val str15 = (AppUtils.unscramble("shenarf__siclpsnoe"))
        val string = KvStore.getString(str15).toString()

        // The cached ad list is stored as JSON; any parse exception is printed and treated as an
        // empty list.
        val list: List<SplashScreen> = try {
            if (!string.isEmpty()) JsonUtil.parseList(SplashScreen::class.java, string) as List<SplashScreen> else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // Picks the first ad whose offline_time, in epoch seconds, is still in the future; for
        // example offline_time 1000 with the current time at 999 seconds keeps that ad, and at
        // 1000 seconds it is skipped.
        val splashData = list.firstOrNull { it.offline_time > System.currentTimeMillis() / 1000 }

        if (splashData != null) {
            Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), AppUtils.unscramble("shelrpes :acnS") + splashData)
            val type = splashData.img_type
            // Video and SVGA ads are shown only when their cached file exists and is non-empty;
            // otherwise control falls through to loadSplashData without hiding the views.
            if (type == SplashImgType.SPLASH_SCREEN_IMG_TYPE_MP4 || type == SplashImgType.SPLASH_SCREEN_IMG_TYPE_SVGA) {
                val file = Analytics.cachedFile(splashData.img_url)
                if (file != null && file.exists() && file.length() > 0) {
                    showSplashAd(splashData)
                    return
                }
            } else {
                showSplashAd(splashData)
                return
            }
        } else {
            // With no usable ad, the ad views stay hidden while setup continues.
            hide(splashImage)
            hide(animView)
            hide(skipView)
        }
        Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), AppUtils.unscramble("cSheaeaelkcfpnhrc Ss:els"))
        loadSplashData(l)
    }

    /**
     * Returns true when no token is stored, after starting the RTC engine (once) and launching
     * loginSetupCoroutine, so the caller must stop; it returns false when a token exists and
     * changes nothing. The source label s only appears in logs and in the engine callback.
     */
    fun deferUntilReady(l: Long, s: String): Boolean {
        if (UserSession.prefs.getToken().isNullOrEmpty()) {
            // token 为空时推迟后续处理
            if (!timeoutScheduled) {
                timeoutScheduled = true
                RtcManager.instance.initEngineAsync(
                    null,
                    4000L,
                    PrivacyConsentCallback(s)
                )
            }
            if (loadInProgress) {
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("r ng e neieotetrdp orm(Trkiyl gofetsge") + s + ")"
                )
                loadInProgress = false
            }
            // Setting the flag here is what makes a later loadSplashData call return early.
            loadInProgress = true
            // Launched in the lifecycle scope, so the login setup is cancelled if the activity is
            // destroyed.
            lifecycle.coroutineScope.launch(
                block = { loginSetupCoroutine(l, dataLoader, this@SplashActivity) }
            )
            Logger2.d(
                AppUtils.unscramble("ShvltpisytaciA"),
                AppUtils.unscramble("degnkq  o-o  ieptl,o(nend") + s + ")"
            )
            // A pending deep link is still reported here even though navigation is deferred to the
            // login flow.
            tryHandleDeepLink()
            return true
        }
        return false
    }

    fun loadSplashData(l: Long) {
        Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), AppUtils.unscramble("psicge oLnosr") + loadInProgress)
        // The flag is checked both before and after deferUntilReady because that call can set it
        // itself, which then stops this method from launching the coroutine a second time.
        if (loadInProgress) {
            return
        }
        if (deferUntilReady(l, AppUtils.unscramble("psienLcosgro"))) {
            return
        }
        if (loadInProgress) {
            return
        }
        loadInProgress = true
        lifecycle.coroutineScope.launch(
            block = { loginSetupCoroutine(l, dataLoader, this@SplashActivity) }
        )
        Logger2.d(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("degdoenl i-pq")
        )
        tryHandleDeepLink()
    }

    fun reportPush(
        mapHistogram: Map<String, Any?>?,
        z: Boolean,
    ) {
        // z is false for an IM-message push, whose payload map is reported as a click event here,
        // and true for the JSON-payload push, which is handed to reportEvent.
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("dmsli=,PdmpyFcoqecafs -raa") + z + AppUtils.unscramble(",oa=dplay") + mapHistogram
        )
        val stringExtra = intent.getStringExtra(AppUtils.unscramble("e__erhnpnatstxuotc"))
        if (!z) {
            // A null or empty map sets every field to the fixed default instead of a lookup; for
            // example a null payload yields four defaults and a content value taken from the
            // intent extra or from the map's string form.
            val nullable = if (mapHistogram != null) mapHistogram.isEmpty() else true
            // The `as String?` casts throw ClassCastException if a map value is not a string,
            // while the last field goes through toString and accepts any type.
            val str = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
                AppUtils.unscramble("anutcoc")
            ) as String?)
            val str2 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
                AppUtils.unscramble("m_edldoi")
            ) as String?)
            val str3 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
                AppUtils.unscramble("e_keavctgnnrit")
            ) as String?)
            val str4 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
                AppUtils.unscramble("eolgt_x")
            ) as Any?)?.toString()
            Logger2.info(
                AppUtils.unscramble("dmqni-"),
                AppUtils.unscramble("rthcd= cmdpilrke Iloeops u") + str2
            )
            val message = EventBuilder(AppUtils.unscramble("pcui_hlksc"))
            // The content parameter is added only when the id field is empty, and falls back to
            // the map's string form when the intent extra is empty.
            if (TextUtils.isEmpty(str2)) {
                message.putParam(
                    AppUtils.unscramble("cnetnto"),
                    if (TextUtils.isEmpty(stringExtra)) "$mapHistogram" else stringExtra
                )
            }
            message.putParam(AppUtils.unscramble("m_edldoi"), str2)
            message.putParam(AppUtils.unscramble("ttaueg_dri"), str)
            message.putParam(AppUtils.unscramble("e_keavctgnnrit"), str3)
            message.putParam(AppUtils.unscramble("eolgt_x"), str4)
            message.send(false, false)
        } else {
            reportEvent(AppUtils.unscramble("pPaedysraoal"), stringExtra, mapHistogram)
        }
    }

    fun reportEvent(
        str: String?,
        str2: String?,
        mapHistogram: Map<String, Any?>?,
    ) {
        // Reads the same four payload fields as reportPush, with the same rule for a null or empty
        // map, but also sends the whole map, the subtype and the content, and builds a different
        // event.
        val nullable = if (mapHistogram != null) mapHistogram.isEmpty() else true
        val str3 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
            AppUtils.unscramble("anutcoc")
        ) as String?)
        val str4 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
            AppUtils.unscramble("m_edldoi")
        ) as String?)
        val str5 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
            AppUtils.unscramble("e_keavctgnnrit")
        ) as String?)
        val str6 = if (nullable) AppUtils.unscramble("") else (mapHistogram?.get(
            AppUtils.unscramble("eolgt_x")
        ) as Any?)?.toString()
        // Bundle.toString on null extras gives the string "null" through Kotlin's nullable
        // toString, so the log line never throws.
        val extras = intent.extras.toString()
        Logger2.info(
            AppUtils.unscramble("dmqni-"),
            AppUtils.unscramble("rt lpceom=medf odrI") + str4 + AppUtils.unscramble(",n=tnrtieSt") + extras
        )
        val message = EventBuilder(AppUtils.unscramble("fulm_ccpkc_his"))
        message.putParam(AppUtils.unscramble("fa_mdact"), "$mapHistogram")
        message.putParam(AppUtils.unscramble("sy_bteup"), str)
        message.putParam(AppUtils.unscramble("cnetnto"), str2)
        message.putParam(AppUtils.unscramble("m_edldoi"), str4)
        message.putParam(AppUtils.unscramble("ttaueg_dri"), str3)
        message.putParam(AppUtils.unscramble("e_keavctgnnrit"), str5)
        message.putParam(AppUtils.unscramble("eolgt_x"), str6)
        message.send(false, true)
    }

    // ============ 开屏广告 ============
    fun showSplashAd(splashScreen: SplashScreen) {
        // The chosen ad is stored in splashAd, its countdown job in splashJob (driven by
        // show_time, with SkipCountdownUpdater ticking and SplashCountdownEnd at the end), and a
        // show event is reported before the media starts loading.
        splashAd = splashScreen

        // 启动倒计时
        splashJob = CountdownTimers.launchFlowWithCallbacks(
            splashScreen.show_time.toInt(),
            lifecycle.coroutineScope,
            SkipCountdownUpdater(this, splashScreen),
            SplashCountdownEnd(this, splashScreen)
        )

        // 上报展示
        EventReporter.reportShearEvent(
            AppUtils.unscramble("show"),
            splashScreen.id.toString(),
            splashScreen.show_time.toString()
        )

        // MP4 and SVGA play in animView, and every other type, including GIF, loads into
        // splashImage through Glide.
        when (splashScreen.img_type) {
            SplashImgType.SPLASH_SCREEN_IMG_TYPE_MP4,
            SplashImgType.SPLASH_SCREEN_IMG_TYPE_SVGA -> {
                show(splashLayout)
                hide(splashImage)
                show(animView)
                animView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                // Int.MAX_VALUE loops makes the animation repeat for the whole countdown.
                animView.setLoop(Int.MAX_VALUE)
                // The player mode is 2 for MP4 and 1 for SVGA.
                val bvVar =
                    if (splashScreen.img_type == SplashImgType.SPLASH_SCREEN_IMG_TYPE_MP4) 2 else 1
                // The URL's hashCode, as a string, serves as the playback key, so the same URL
                // always maps to the same key.
                animView.startPlayback(
                    bvVar,
                    splashScreen.img_url.hashCode().toString(),
                    splashScreen.img_url,
                    false
                )
            }

            else -> {
                val i = splashImage
                val mdtqStringf = splashScreen.img_url
                val isGif = splashScreen.img_type == SplashImgType.SPLASH_SCREEN_IMG_TYPE_GIF

                // The views are made visible only once the image has loaded, so a failed load
                // never shows an empty frame.
                val onReady = {
                    show(splashLayout)
                    show(splashImage)
                    hide(animView)
                }
                // On a failed load the flow falls back to loadSplashData(0L) and flushes a failure
                // event.
                val onFailed = {
                    loadSplashData(0L)
                    val failEvent = EventBuilder(AppUtils.unscramble("lsheeolcrasnt_sp_aleru_sd"))
                    failEvent.putParam(AppUtils.unscramble("rteuls"), AppUtils.unscramble("fail"))
                    Logs.Defaults.flush(failEvent, false, 3)
                }

                // Glide.with throws on a destroyed activity, so the load is skipped once the
                // activity is finishing or destroyed.
                if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                    if (isGif) {
                        Glide.with(this).asGif()
                            .load(mdtqStringf)
                            .centerCrop()
                            .into(AnimationTarget(i, onReady, onFailed) as com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>)
                    } else {
                        Glide.with(this).load(mdtqStringf).centerCrop()
                            .into(DrawableTarget(i, onReady, onFailed) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
                    }
                }
            }
        }
    }


    // ============ 工具方法 ============
    fun checkPrerequisites(l: Long): Boolean {
        // Returns true only with a non-empty token when either the profile flag equals 1 or the
        // user is not in the anchor role.
        val tokenEmpty = TextUtils.isEmpty(UserSession.prefs.getToken())
        val profileComplete = UserSession.prefs.prefs.getInt(
            AppUtils.unscramble("uimeosln_esofpri_ect_"),
            0
        ) == 1
        val anchorRole = UserSession.isAnchorRole()
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("icenm\uff1ao l opeft") + profileComplete +
                    AppUtils.unscramble(" n niha oeanc\uff1ahcl rs") + anchorRole
        )
        // For example, a token plus anchor role plus profile flag 0 fails, while the same user
        // outside the anchor role passes.
        if (!tokenEmpty && (profileComplete || !anchorRole)) {
            return true
        }
        // On failure the token and profile state are reported and loadSplashData is started; the
        // method then returns false on every remaining path, and the only difference is whether
        // pendingUri is recorded.
        val event = EventBuilder(AppUtils.unscramble("ibpsgo_snsenroeica_olf_"))
        event.putParam(AppUtils.unscramble("t_mk_oenytespi"), tokenEmpty.toString())
        event.putParam(AppUtils.unscramble("inmeolop_tocef_n"), (!profileComplete).toString())
        Logs.Defaults.flush(event, false, 3)
        loadSplashData(l)
        // The prefix is built from the running package name, so matching follows whatever package
        // the app is installed under.
        val prefix = AppUtils.unscramble("a/p:/p") + packageName + AppUtils.unscramble("/sahpls")
        val data = intent.data
        if ((data == null || !data.toString().startsWith(prefix, false)) && !this.isAppLink) {
            return false
        }
        pendingUri = data
        return false
    }

    fun tryHandleDeepLink(): Boolean {
        // Returns true when the intent data starts with the package-based splash prefix; only the
        // first match in the process logs a timestamp and sends a link event with the URL and
        // saved uid.
        val uriFetchGFA = this.intent.data
        val title = AppUtils.unscramble("a/p:/p") + this.packageName + AppUtils.unscramble("/sahpls")
        Logger2.info(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("detdae=d,a-pq") + uriFetchGFA + AppUtils.unscramble(",rekFpsD=esniImLo") + linkHandled
        )
        // linkHandled is static, so after the first matched link a later call with a matching
        // link returns true without reporting again.
        if (linkHandled) {
            return uriFetchGFA != null && uriFetchGFA.toString().startsWith(title, false)
        }

        if (uriFetchGFA != null) {
            val string = uriFetchGFA.toString()
            if (string.startsWith(title, false)) {
                linkHandled = true
                // The millisecond timestamp goes into AppSettings.currentValue and is also sent
                // with the link event.
                AppSettings.currentValue =
                    System.currentTimeMillis().toString()
                val linkEvent = EventBuilder(AppUtils.unscramble("dlekne_ip"))
                linkEvent.putParam(
                    AppUtils.unscramble("ulr"),
                    uriFetchGFA.toString() + AppUtils.unscramble("")
                )
                linkEvent.putParam(
                    AppUtils.unscramble("dlts_"), AppSettings.currentValue
                )
                linkEvent.putParam(AppUtils.unscramble("udi"), UserSession.getSavedUid())
                Logs.Defaults.flush(linkEvent, false, 3)
                return true
            }
        }
        return false
    }

    fun handleIntent(): Boolean {
        // Checks run in a fixed order and the first match wins: app or deep link, waiting for the
        // IM SDK, IM message list, JSON payload, then three single-extra routes. Each matched
        // route starts HomeActivity, finishes and returns true, except the SDK wait, which returns
        // true without finishing.
        val intentUOFL = intent
        Logger2.d(
            AppUtils.unscramble("ShvltpisytaciA"),
            AppUtils.unscramble("detq tp=nedin-e") + intentUOFL
        )
        // App Link URL 场景
        if (this.isAppLink || tryHandleDeepLink()) {
            if (!CallStateHolder.instance.isActive()) {
                // Counts the tracked activities, ignoring those in picture-in-picture mode on
                // Android O and above; with more than one, the link goes to CountdownCallback, and
                // with one or none HomeActivity starts with a copy of the extras plus the data
                // string.
                val result = ActivityStack.activities
                var n = 0
                for (element in result) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !element.isInPictureInPictureMode) {
                        n++
                    }
                }
                if (n > 1) {
                    CountdownCallback.start(this, intentUOFL.getData()?.toString())
                } else {
                    val extras = intentUOFL.getExtras()
                    val bundleRIouM = if (extras != null) Bundle(extras) else Bundle()

                    bundleRIouM.putString(AppUtils.unscramble("e__xendkpareitl"), intentUOFL.getData().toString())
                    AppUtils2.launchActivity(this, HomeActivity::class.java, bundleRIouM)
                }
                finish()
                return true
            }
        }

        // SDK 未就绪前暂不处理
        if (!NimSdkInitGate.INSTANCE.isReady()) {
            val extras = intentUOFL.getExtras()
            val obj: Boolean =
                intentUOFL.hasExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_")) ||
                        intentUOFL.hasExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn")) ||
                        intentUOFL.hasExtra(AppUtils.unscramble("e_vnari_dcoxawtriaatetr")) ||
                        intentUOFL.hasExtra(AppUtils.unscramble("e__rnangiitsx"))
            var obj3 = false
            if (extras != null) {
                val it: Iterator<String> = extras.keySet().iterator()
                while (true) {
                    if (!it.hasNext()) break
                    val next = it.next()
                    if (next.startsWith(AppUtils.unscramble("gel.ogo")) || next == "from" || next == "message_id") {
                        obj3 = true
                        break
                    }
                }
            }
            val needWait = obj || obj3
            // The callback clears retryScheduled and reruns handleIntent only if the activity is
            // still alive; true is returned right away so that callers stop and do not finish the
            // activity.
            if (needWait) {
                if (!retryScheduled) {
                    retryScheduled = true
                    NimManager.runWhenSdkReady {
                        if (!isFinishing && !isDestroyed) {
                            retryScheduled = false
                            handleIntent()
                        }
                    }
                }
                return true
            }
        }

        if (intentUOFL != null) {
            if (intentUOFL.hasExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"))) {
                Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), AppUtils.unscramble("e_fnxoctttaonn_yerit"))
                Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), AppUtils.unscramble("pNyorfiaets"))
                // A list of exactly one message opens HomeActivity with that message and reports
                // it as a push; any other size opens HomeActivity with no extras.
                val mixed = intentUOFL.getSerializableExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_")) as List<*>?

                if (mixed != null && mixed.size == 1) {
                    val imMessage = mixed[0] as IMMessage
                    val pushPayload = imMessage.getPushPayload()
                    this.reportPush(pushPayload, false)
                    val bundle = Bundle()
                    bundle.putSerializable(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"), imMessage)
                    AppUtils2.launchActivity(this, HomeActivity::class.java, bundle)
                } else {
                    AppUtils2.launchActivity(this, HomeActivity::class.java, null)
                }
                finish()
                return true
            }

            // The JSON-payload route: the payload string is parsed with fastjson into a map,
            // reported through reportPush with z true, and turned into HomeActivity extras.
            if (intentUOFL.hasExtra(AppUtils.unscramble("nmi")) && intentUOFL.hasExtra(
                    AppUtils.unscramble("paodyla")
                )
            ) {
                val extras2 = intentUOFL.getExtras()
                val strString = extras2?.getString(AppUtils.unscramble("paodyla")) ?: AppUtils.unscramble("")
                @Suppress("UNCHECKED_CAST")
                val mapMap = JSON.parseObject<Map<String, Any?>>(
                    strString,
                    Map::class.java,
                    ParserConfig.getGlobalInstance(),
                    JSON.DEFAULT_PARSER_FEATURE
                ) as Map<String, Any?>

                this.reportPush(mapMap, true)

                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("dmlt= ancdqygofir-aSp") + strString
                )

                val strFG = mapMap.get(AppUtils.unscramble("anutcoc")) as String?
                val strJSY = mapMap.get(AppUtils.unscramble("anciot")) as String?
                val pushPayload = PushPayload.Parser.parse(mapMap, null)
                val bundle = Bundle()
                bundle.putString(AppUtils.unscramble("pdanathc_o_aistu"), strJSY)
                if (pushPayload != null && strJSY != null) {
                    for (interceptor in IntentHandler.interceptors) {
                        interceptor.intercept(bundle, pushPayload)
                    }
                }

                // One specific action value only passes the account extra; every other action
                // builds a session target from the account.
                if (AppUtils.unscramble("uieofs_nr") == strJSY) {
                    if (strFG != null) {
                        bundle.putString(AVChatExtras.EXTRA_ACCOUNT, strFG)
                    }
                } else {
                    // A blank account counts as missing, so only a warning is logged and
                    // HomeActivity opens without a session message.
                    val str3: String? =
                        if ((strFG == null || strFG.isBlank())) null else strFG
                    if (str3 != null) {
                        var intFS = 0
                        val obj4 =
                            mapMap.get(AppUtils.unscramble("sopie_ssnyet"))?.toString()
                        if (obj4 != null) {
                            // A missing or non-numeric session type, such as "abc", becomes 0, and
                            // an unknown enum value falls back to P2P.
                            intFS = obj4.toIntOrNull() ?: 0
                        }
                        val typeOfValue = SessionTypeEnum.typeOfValue(intFS)
                            ?: SessionTypeEnum.P2P
                        bundle.putInt(AppUtils.unscramble("e_iyrsps_atstxeneo"), typeOfValue.value)
                        // An empty message for the account and session type gives HomeActivity a
                        // session to open.
                        val createEmptyMessage =
                            MessageBuilder.createEmptyMessage(str3, typeOfValue, 0L)
                        bundle.putSerializable(
                            AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"),
                            createEmptyMessage
                        )


                    } else {
                        Logger2.warn(
                            AppUtils.unscramble("ShvltpisytaciA"),
                            AppUtils.unscramble("pFtn iEC,laMytn_NyroesA dNn UaiiCofgpCK=maseTOstYI") + mapMap
                        )
                    }
                }
                AppUtils2.launchActivity(this, HomeActivity::class.java, bundle)
                finish()
                return true
            }

            // This route passes the original extras through to HomeActivity unchanged.
            if (intentUOFL.hasExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))) {
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("e_firionaatttxocni")
                )
                AppUtils2.launchActivity(this, HomeActivity::class.java, intentUOFL.getExtras())
                finish()
                return true
            }

            // This route and the next copy only their single string extra into a new bundle.
            if (intentUOFL.hasExtra(AppUtils.unscramble("e_vnari_dcoxawtriaatetr"))) {
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("e_vnari_dcoxawtriaatetr")
                )
                val bundle = Bundle()
                bundle.putString(
                    AppUtils.unscramble("e_vnari_dcoxawtriaatetr"),
                    intentUOFL.getStringExtra(AppUtils.unscramble("e_vnari_dcoxawtriaatetr"))
                )
                AppUtils2.launchActivity(this, HomeActivity::class.java, bundle)
                finish()
                return true
            }

            if (intentUOFL.hasExtra(AppUtils.unscramble("e__rnangiitsx"))) {
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("e__rnangiitsx")
                )
                val bundle = Bundle()
                bundle.putString(
                    AppUtils.unscramble("e__rnangiitsx"),
                    intentUOFL.getStringExtra(AppUtils.unscramble("e__rnangiitsx"))
                )
                AppUtils2.launchActivity(this, HomeActivity::class.java, bundle)
                finish()
                return true
            }

            // This last check only reports a click event and returns false, so the caller goes on
            // to the splash flow.
            val extras3 = intentUOFL.getExtras()
            if (extras3 != null && AppUtils.unscramble("fu_mphcs") == extras3.getString(
                    AppUtils.unscramble("strepe_yv")
                )
            ) {
                this.reportEvent(
                    AppUtils.unscramble("pFsreMaC"),
                    extras3.getString(AppUtils.unscramble("e__erhnpnatstxuotc")),
                    HashMap<String, Any?>()
                )
                Logger2.info(
                    AppUtils.unscramble("ShvltpisytaciA"),
                    AppUtils.unscramble("dmsPnqpCI-rstet,hanuMecFf")
                )
            }
        }
        return false
    }

    fun setupSplashScreen() {
        // Launch tracking runs only on Android 12 (API 31) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = this.intent
            val str = AppUtils.unscramble("dmdtrt-anof ImqlFneieytnhnoiN")
            Logger2.info((AppUtils.unscramble("ShvltpisytaciA")), str)
            LaunchTracker.trackLaunchFromIntent(intent)
        }
    }

    /**
     * True only when the first path segment of the intent data is exactly "applink"; for example a
     * path of /applink/item matches, and /item/applink or missing data does not.
     */
    val isAppLink: Boolean
        get() {
            val intent = this.intent
            var strIBtuels: String? = null
            val uriFetchIFA = intent?.data
            if (uriFetchIFA != null) {
                val pathSegments = uriFetchIFA.pathSegments
                if (pathSegments != null) {
                    strIBtuels = pathSegments.firstOrNull()
                }
            }
            if (strIBtuels == "applink") {
                return true
            }
            return false
        }

    // ============ Launcher ============
    object Launcher {
        /**
         * When the context is not an Activity, NEW_TASK is needed to start from that context, and
         * CLEAR_TASK also clears the existing task first. A null context starts nothing, and the
         * int argument travels as an intent extra.
         */
        @JvmStatic
        fun start(i: Int, context: Context?) {
            val fJr = !ActivityStack.appInForeground
            Logger2.info(AppUtils.unscramble("ShvltpisytaciA"), (AppUtils.unscramble("lhaaoas,rulk=su gpdcbnchn") + fJr))
            val intent = Intent(context, SplashActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            intent.putExtra(AppUtils.unscramble("dereer_dertp_oteiegl"), i)
            context?.startActivity(intent)
        }
    }
}
