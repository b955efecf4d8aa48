/*
 * Logs a user into the NIM SDK with their stored token and, for some failed logins, schedules a
 * later retry instead of reporting the failure. loginWithToken waits for the SDK to be ready and
 * starts NimUIKit.login. It then resumes its coroutine from the login callback with a result code.
 * A success runs onLoginSuccess, and a failure is reported and shows a toast through
 * onLoginRejected. The companion flag reloginPending links the two halves: loginWithToken sets it
 * in place of failing, and runLoginLoop later consumes it and retries with the saved user.
 * Cancelling the waiting coroutine aborts the login request that is still running.
 */
package app.call2

import android.os.SystemClock
import app.analytics2.EventBuilder
import app.chat.filter.MessageCache
import app.core2.PushManager
import app.data.UserSession
import app.device.AppUtils2
import app.log.Reporter
import app.log.Logs
import app.storage.ErrorReporter
import app.storage.KvStore
import app.support.CommonHelpers
import app.ui.theme.ThemeDebug
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.auth.LoginInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 账号仓库
 *
 * 持有网易云信(NIM)账号登录请求与重登协程循环的状态。
 */
internal class AccountRepository {

    /**
     * 当前登录请求，取消时中止并清空。
     */
    private var loginFuture: AbortableFuture<LoginInfo>? = null

    /**
     * use yx token login.
     *
     * 登录前先等待初始化（最多 20s）。
     *
     * @param autoRetry false 时只处理登录成功；true 时失败会上报并根据合规状态决定是否挂起重登。
     */
    suspend fun loginWithToken(
        user: UserInfo,
        autoRetry: Boolean
    ): Int {
        // The isReady check further down decides whether the login proceeds; if the SDK is still
        // not ready after this wait of up to 20,000 ms, the result is 110.
        NimSdkInitGate.INSTANCE.awaitReady(20 * 1000L)

        val yxAccount = user.uid
        val yxToken = user.yXToken
        // The caller gets one of four results: 111 when the token is null, 110 when the SDK is not
        // ready, 200 when a failure is turned into a pending relogin, and otherwise the code that
        // NIM reports.
        return suspendCancellableCoroutine { cont ->
            if (yxToken == null) {
                cont.resume(111)
                return@suspendCancellableCoroutine
            }
            // Review builds and an already-set flag count as compliant. Otherwise the stored value
            // is read, defaulting to true, and cached in AppUtils.isIspRisk.
            val isCompliance = if (!AppUtils.checkReviewVersion() && !AppUtils.isIspRisk) {
                AppUtils.isIspRisk = KvStore.getBooleanOrDefault(AppUtils.decode("ii_prkss"), true)
                AppUtils.isIspRisk
            } else {
                true
            }
            val me = user
            val isRepurchase = me.isRepurchase
            // Anchors and interviewees are kept out of the deferred-relogin branch, so their
            // failed logins are reported and shown as usual.
            val needIgnore = UserSession.isAnchorRole() ||
                me.isInterviewee ||
                CommonHelpers.isInterviewee()

            if (!NimSdkInitGate.INSTANCE.isReady()) {
                // 初始化未完成，直接返回 110
                Logs.Defaults.flush(EventBuilder(AppUtils.decode("noint__mtnii")), false, 3)
                Logger2.e(AppUtils.decode("NgLmonii"), AppUtils.decode("ndttki  sionnm i"))
                cont.resume(110)
                return@suspendCancellableCoroutine
            }
            // This handler is registered only after both early exits, so it runs only for a login
            // that was actually started; it reads loginFuture at cancel time, which is after the
            // assignment below.
            cont.invokeOnCancellation {
                // 取消时中止进行中的登录请求并清空引用
                loginFuture?.abort()
                loginFuture = null
                Logger2.info(AppUtils.decode("NgLmonii"), AppUtils.decode("ngbm iaotrLnoi"))
                Logs.Defaults.flush(EventBuilder(AppUtils.decode("noaiirgt_l_nomb")), false, 3)
            }

            Logger2.info(AppUtils.decode("NgLmonii"), AppUtils.decode("dg  nooil") + loginFuture)
            Logs.Defaults.flush(EventBuilder(AppUtils.decode("norsleint__eumiqg")), false, 3)

            // 记录登录开始时间
            val start = SystemClock.elapsedRealtime()
            // The request is kept in a field so that the cancellation handler can abort it. Each
            // AccountRepository holds one such request at a time.
            loginFuture = NimUIKit.login(LoginInfo(yxAccount, yxToken), object :
                RequestCallbackWrapper<LoginInfo>() {
                override fun onResult(code: Int, info: LoginInfo?, exception: Throwable?) {
                    Logger2.info(
                        AppUtils.decode("NgLmonii"), AppUtils.decode("noanmnu c  ioigc:lt") + yxAccount +
                            AppUtils.decode(",=cdeo") + code + AppUtils.decode(",p=txnoeeic") + exception
                    )
                    val duration = SystemClock.elapsedRealtime() - start
                    Logs.Defaults.flush(EventBuilder(AppUtils.decode("nortgs_ell_numii")).apply {
                        put(AppUtils.decode("anutcoc"), yxAccount)
                        put("code", code.toString())
                        put(AppUtils.decode("senrkoidvs_"), NimHelper.getSdkVersion())
                        put(AppUtils.decode("etcnoxpie"), exception.toString())
                    }, false, 3)
                    // When autoRetry is false, only a 200 is acted on. Failures are neither
                    // reported nor shown as a toast, and the compliance branch is skipped, so the
                    // attempts made by runLoginLoop cannot set reloginPending again.
                    if (!autoRetry) {
                        if (code.toShort() == 200.toShort()) {
                            onLoginSuccess(user, duration, yxAccount, yxToken)
                        }
                        // The onCancellation lambda clears loginFuture if the coroutine has
                        // already been cancelled when the result arrives.
                        cont.resume(code) {
                            // 取消时清空登录请求引用
                            loginFuture = null
                        }
                        return
                    }

                    // 合规模式下登录失败：非复购用户挂起重登并按成功返回
                    if (isCompliance && !needIgnore && code.toShort() != 200.toShort()) {
                        Logs.Defaults.flush(EventBuilder(AppUtils.decode("rwov_eleniirge")).apply {
                            put(AppUtils.decode("iyr__essaup"), isRepurchase.toString())
                            put(AppUtils.decode("anutcoc"), yxAccount)
                        }, false, 3)
                        if (!isRepurchase) {
                            reloginPending = true
                            UserSession.saveUserInfo(user)
                            Logger2.info(AppUtils.decode("NgLmonii"), AppUtils.decode("rwienliv geo"))
                            cont.resume(200)
                            return
                        }
                    }
                    when (code.toShort()) {
                        200.toShort() -> onLoginSuccess(user, duration, yxAccount, yxToken)
                        // Code 1000 and every other failure code are handled identically apart
                        // from the name of the event that is logged.
                        1000.toShort() -> {
                            ErrorReporter.reportEvent(
                                duration,
                                code,
                                exception?.message ?: (AppUtils.decode("e  credrroo") + code)
                            )
                            Logs.Defaults.flush(EventBuilder(AppUtils.decode("norxi__cnieietno_glspme")), false, 3)
                            onLoginRejected()
                        }
                        else -> {
                            ErrorReporter.reportEvent(
                                duration,
                                code,
                                exception?.message ?: (AppUtils.decode("e  credrroo") + code)
                            )
                            Logs.Defaults.flush(EventBuilder(AppUtils.decode("noeiiogr_l_nrmr")), false, 3)
                            onLoginRejected()
                        }
                    }
                    // This is reached for 200 and for every failure that was not deferred;
                    // onLoginSuccess or onLoginRejected has already run by this point.
                    cont.resume(code) {
                        // 取消时清空登录请求引用
                        loginFuture = null
                    }

                    if (code != 200) {
                        // 登录失败
                        ThemeDebug.logDebugIfEnabled()
                    }
                }
            })
        }
    }

    /**
     * Called only for code 200. It resets MessageCache.historyLoaded, persists the user and
     * records a timing event with code 0. It then stores the token in the settings, makes account
     * the current NimUIKit account, requests a push token and writes false to a stored flag.
     */
    private fun onLoginSuccess(userInfo: UserInfo, elapsed: Long, account: String?, yxToken: String) {
        MessageCache.historyLoaded.set(false)
        Logger2.info(AppUtils.decode("NgLmonii"), AppUtils.decode("nos  lcniumgi"))

        UserSession.saveUserInfo(userInfo)
        ErrorReporter.reportEvent(elapsed, 0, AppUtils.decode(""))
        Logs.Defaults.flush(EventBuilder(AppUtils.decode("noruleinc__s_misg")), false, 3)

        AppUtils2.reportError(account)
        AppUtils2.getSettings().put(AppUtils.decode("toenk"), yxToken)
        NimUIKit.setAccount(account)// 设置当前uid

        PushManager.fetchToken()

        KvStore.putBoolean2(AppUtils.decode("nos_eltim_cge_kniditka"), false)
    }

    /**
     * Shared by the branch for code 1000 and the generic failure branch.
     */
    private fun onLoginRejected() {
        Logger2.info(AppUtils.decode("NgLmonii"), AppUtils.decode("nofmni_lli_iag"))
        // ToastRunnable always runs on the main thread, whatever thread the callback arrived on.
        DatingApplication.instance.mainHandler.post(ToastRunnable())
    }

    companion object {
        /**
         * 是否有待执行的重登。
         *
         * 置位：[loginWithToken] 合规分支登录失败且非复购时；
         * 清零：[runLoginLoop] 开始执行时。
         */
        var reloginPending = false

        /**
         * 存在待重登时用缓存账号重试登录：最多 5 次，成功即停，每次失败后等待 30 秒。
         */
        suspend fun runLoginLoop() {
            // The flag is cleared before any suspension point, so a second call made while this
            // loop runs returns at once. If there is no saved user, the pending relogin is dropped
            // rather than kept.
            if (!reloginPending) return
            reloginPending = false

            val account = UserSession.getUserInfo2() ?: return
            // Each attempt uses a new repository, so each one has its own loginFuture. Worst case:
            // five failures, each followed by a 30,000 ms delay including the last one, which adds
            // up to 150 s of waiting on top of the login and SDK wait times.
            repeat(5) {
                val code = AccountRepository().loginWithToken(account, false).toShort()
                Logs.Defaults.flush(EventBuilder(AppUtils.decode("an_n_oiloimigtnc")).apply {
                    put(AppUtils.decode("d_nlligeyoa"), AppUtils.decode("scuia_tnbo"))
                    put("code", code.toString())
                }, false, 3)
                Logger2.info(
                    AppUtils.decode("NgLmonii"),
                    AppUtils.decode("nel =lgddii eo ocmyna") + code
                )
                // 登录成功：停循环
                if (code == 200.toShort()) return
                val backoffMs = 30_000L
                delay(backoffMs)
            }
        }
    }
}
