/*
 * Sends a third-party login request and routes the response to LoginEventDispatcher and analytics.
 * The request carries the given token, optional scene, second token, nonce and the current server
 * URL. A failed response, or one without user info, is passed to the dispatcher and reported
 * before the method returns. On success the preference flag in UserSession is set from the
 * response's gender and new-user fields, then the user info is either stored right away or handed
 * to a deferred completion action. Dispatcher callbacks run on Dispatchers.Main, while building
 * the request and the service call run in the caller's coroutine context.
 */
package app.login

import android.text.TextUtils
import app.analytics4.AnalyticsReporter
import app.data.UserSession
import app.diagnostics.ServerConfig
import app.live.api.ApiService
import app.network3.RemoteServiceFactory
import app.session.SessionState
import app.settings2.AccountStore
import app.user.UserStore
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.ext.model.ThirdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs a third-party login and dispatches the outcome on the main thread.
 */
internal object ThirdLoginFlow {

    /**
     * token is used as the provider value: it is compared with "google" and passed to the
     * dispatcher and analytics as the login source.
     */
    suspend fun login(
        token: String,
        scene: String?,
        callback: LoginEventDispatcher,
        googleToken: String?,
        nonce: String?,
        currentInfo: ThirdInfo
    ) {
        val params = HashMap<String, String>()
        params[AppUtils.unscramble("iiyntte_ypetd")] = token

        // The "google" value chooses the key that carries googleToken; any other value stores the
        // same googleToken under a different key, and a null googleToken falls back to the same
        // default in both branches.
        val g = token == "google"
        if (g) {
            params[AppUtils.unscramble("t_ntiekhdor")] = googleToken ?: AppUtils.unscramble("")
        } else {
            params[AppUtils.unscramble("iiditnfree")] = googleToken ?: AppUtils.unscramble("")
        }
        params[AppUtils.unscramble("ijbo__4no6fsn")] = nonce ?: AppUtils.unscramble("")

        // The user name is added only when both the stored preference value and getUserName() are
        // non-empty; if either is empty, the key is left out.
        val name = AccountStore.prefsLazy.value.getString(AppUtils.unscramble("uotnmnetct_"), AppUtils.unscramble(""))!!
        if (name.isNotEmpty() && AccountStore.getUserName()!!.isNotEmpty()) {
            params[AppUtils.unscramble("uotrs_uemc")] = AccountStore.getUserName()!!
        }
        if (scene != null) params[AppUtils.unscramble("scnee")] = scene

        params[AppUtils.unscramble("dliec_itdn")] = ServerConfig.getServerUrl()

        val api = RemoteServiceFactory.getService(ApiService::class.java, true, true)
        val out = api.thirdLogin(params)

        // On failure, the dispatcher is notified first with the server status and message.
        // Analytics then gets the same status: 4501 goes to reportTaggedCode, and every other
        // status goes to reportRouted with the message appended to a fixed prefix.
        if (!out.isSuccess) {
            withContext(Dispatchers.Main) {
                LoginEventDispatcher.notifyThirdPartyResult(
                    callback,
                    out.status,
                    out.msg,
                    token,
                    currentInfo,
                    scene
                )
            }

            if (out.status != 4501) {
                AnalyticsReporter.reportRouted(out.status, token, AppUtils.unscramble("fal=i") + out.msg, scene)
            } else AnalyticsReporter.reportTaggedCode(out.status, scene)
            return
        }

        // n falls back to false when data is null, but the next line dereferences data with !!, so
        // this path requires it to be non-null.
        val n = out.data?.getIsNew() ?: false
        // A successful response without userInfo is treated as a failure with status -1: the
        // dispatcher is notified on main, analytics is reported, and nothing is stored.
        val info = out.data!!.userInfo ?: run {
            withContext(Dispatchers.Main) {
                LoginEventDispatcher.notifyThirdPartyResult(
                    callback, -1, AppUtils.unscramble(""), token, currentInfo, scene
                )
            }
            AnalyticsReporter.reportRouted(-1, token, AppUtils.unscramble("unells ur"), scene)
            return
        }

        // isNeedEditGender true, a new user and not the anchor role sets the flag to false.
        // isNeedEditGender true for a returning user or an anchor leaves it unchanged.
        // isNeedEditGender false or null sets it to true.
        if (out.data?.isNeedEditGender == true) {
            if (out.data?.getIsNew() == true) {
                if (!UserSession.isAnchorRole()) UserSession.setPreferenceFlag(false)
            }
        } else UserSession.setPreferenceFlag(true)

        // Returning users in this account mode finish the login through a deferred completion action
        if (!n && TextUtils.equals(SessionState.accountType, AppUtils.unscramble("guste"))) {
            withContext(Dispatchers.Main) {
                // The listener is registered on the main dispatcher. This branch calls neither
                // setUserInfo nor notifyThirdPartyUserInfo; LoginSuccessAction receives the info,
                // callback and full response instead.
                kotlin.jvm.internal.kg_2.mJ().setCompletionListener(
                    LoginSuccessAction(info, callback, token, n, scene, out)
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                // User info is stored before the dispatcher is notified, both inside the same
                // main-dispatcher block.
                UserStore.SingletonHolder.instance.setUserInfo(info)
                LoginEventDispatcher.notifyThirdPartyUserInfo(callback, token, n, scene, out.status)
            }
        }

        if (out.data!!.getIsNew()) {
            Logger2.e(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("ugNrs wIteees"))
            AnalyticsReporter.reportType(token)
        }
        // Runs in both branches, outside the main dispatcher.
        LoginEventDispatcher.reportUserInfo(callback, info, AppUtils.unscramble("tLhgdronii"))
    }
}
