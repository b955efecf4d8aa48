/*
 * Logs in with a third-party open ID: it builds a parameter map, emits an analytics event, calls
 * ApiService.login and routes the result to LoginEventDispatcher. The success path mirrors
 * ThirdLoginFlow.login: it sets the preference flag from the gender and new-user fields, then
 * either stores the user info and notifies, or registers LoginCompleteAction as a deferred
 * completion. A failure response, a success without user info and any caught exception each end in
 * notifyFailed plus an analytics report. Unlike ThirdLoginFlow, dispatcher calls run directly in
 * the caller's coroutine context without switching to Dispatchers.Main.
 */
package app.login

import android.text.TextUtils
import app.analytics.Analytics
import app.analytics4.AnalyticsReporter
import app.data.UserSession
import app.diagnostics.ServerConfig
import app.event.EventParams
import app.live.api.ApiService
import app.network3.RemoteServiceFactory
import app.session.SessionState
import app.settings2.AccountStore
import app.user.UserStore
import app.util3.AppUtils
import app.util3.Logger2

internal object ThirdLoginRequest {

    /**
     * thirdway is sent both as the prefix of a combined identifier and as a parameter of its own.
     * For example, thirdway "wx" and openId "123" send "wx123" under the first key, then "wx" and
     * "123" under the next two. A null eventCode falls back to the default value.
     */
    suspend fun request(
        callback: LoginEventDispatcher,
        openId: String,
        scene: String?,
        thirdway: String,
        eventCode: String?
    ) {
        // Everything sits in one try. Any Exception from building params, the analytics event, the
        // service call or dispatching is caught below and turned into a failure with status -1.
        try {
            val params = HashMap<String, String>()
            params[AppUtils.unscramble("phneo")] = thirdway + openId
            params[AppUtils.unscramble("nnoicoe_ldtaa")] = thirdway
            params[AppUtils.unscramble("p_oonhdw_ectohiteu")] = openId
            params[AppUtils.unscramble("so_scemd")] = eventCode ?: AppUtils.unscramble("")

            // When the stored preference value and getUserName() are both non-empty, both are
            // sent; the preference value is read again from the same key.
            if (AccountStore.prefsLazy.value.getString(AppUtils.unscramble("uotnmnetct_"), AppUtils.unscramble(""))!!.isNotEmpty()
                && AccountStore.getUserName()!!.isNotEmpty()
            ) {
                params[AppUtils.unscramble("uotrs_uemc")] = AccountStore.getUserName()!!
                params[AppUtils.unscramble("uotnmnetct_")] =
                    AccountStore.prefsLazy.value.getString(AppUtils.unscramble("uotnmnetct_"), AppUtils.unscramble(""))!!
            }

            scene?.let {
                params[AppUtils.unscramble("scnee")] = it
            }

            params[AppUtils.unscramble("dliec_itdn")] = ServerConfig.getServerUrl()

            Logger2.d(
                AppUtils.unscramble("AnIcectulpoNmt"),
                AppUtils.unscramble("do- eqhnp") + openId
            )

            // The event is built before the service call, so it is emitted whether or not the
            // login succeeds; a null scene is replaced with the default value.
            val event = Analytics.event(AppUtils.unscramble("p_nuogqn_tiheolrsee"))
            (event as EventParams).put(AppUtils.unscramble("scnee"), scene ?: AppUtils.unscramble(""))
            event.build()

            val service = RemoteServiceFactory.getService(ApiService::class.java, true, true)
            val result = service.login(params)
            if (result.isSuccess) {
                val isNewUser = result.data?.getIsNew() ?: false
                Logger2.d(
                    AppUtils.unscramble("AnIcectulpoNmt"),
                    AppUtils.unscramble("pL eennw gnhisir oesuo ") + isNewUser
                )
                // reportTagged runs for every successful response, before userInfo is checked.
                AnalyticsReporter.reportTagged(result.status, scene)

                // With no userInfo, a status -1 failure is notified and sent to reportNotice; the
                // preference flag and the stored user are left untouched.
                val userInfo = result.data!!.userInfo ?: run {
                    LoginEventDispatcher.notifyFailed(
                        callback,
                        -1,
                        AppUtils.unscramble(""),
                        scene
                    )
                    AnalyticsReporter.reportNotice(result.status, AppUtils.unscramble("unells ur"), scene)
                    return
                }

                // Follows the same rule as ThirdLoginFlow. The flag is set to false only for a
                // new, non-anchor user who needs a gender edit, and set to true when no gender
                // edit is needed. Otherwise it is left unchanged.
                if (result.data?.isNeedEditGender == true) {
                    if (result.data?.getIsNew() == true) {
                        if (!UserSession.isAnchorRole()) {
                            UserSession.setPreferenceFlag(false)
                        }
                    }
                } else {
                    UserSession.setPreferenceFlag(true)
                }

                // Returning users in this account mode finish the login through a deferred completion action
                if (!result.data!!.getIsNew() && TextUtils.equals(SessionState.accountType, AppUtils.unscramble("guste"))) {
                    // LoginCompleteAction receives userInfo, callback, the new-user flag and
                    // scene, but not the response; this branch does not store userInfo itself.
                    kotlin.jvm.internal.kg_2.mJ().setCompletionListener(
                        LoginCompleteAction(userInfo, callback, isNewUser, scene)
                    )
                } else {
                    // The user info is stored before the dispatcher is notified.
                    UserStore.SingletonHolder.instance.setUserInfo(userInfo)
                    LoginEventDispatcher.notifyUserInfo(callback, isNewUser, scene)
                }

                if (result.data!!.getIsNew()) {
                    // Unlike ThirdLoginFlow, the type is reported with a fixed unscrambled value
                    // rather than the provider passed in.
                    AnalyticsReporter.reportType(AppUtils.unscramble("phneo"))
                }

                // Runs in both branches with a fixed unscrambled argument.
                LoginEventDispatcher.reportUserInfo(callback, userInfo, AppUtils.unscramble("pLhgenonoi"))
            } else {
                // A null msg falls back to the default value for the dispatcher, while
                // reportNotice gets the raw msg. Status 4501 goes to reportTagged instead.
                LoginEventDispatcher.notifyFailed(
                    callback,
                    result.status,
                    result.msg ?: AppUtils.unscramble(""),
                    scene
                )
                if (result.status != 4501) {
                    AnalyticsReporter.reportNotice(result.status, result.msg, scene)
                } else {
                    AnalyticsReporter.reportTagged(
                        result.status,
                        scene
                    )
                }
            }
        } catch (e: Exception) {
            // The raw message is logged, the dispatcher gets the text from exceptionMessage, and
            // analytics gets e.message, which may be null.
            Logger2.e(AppUtils.unscramble("AnIcectulpoNmt"), e.message.toString())
            LoginEventDispatcher.notifyFailed(
                callback,
                -1,
                LoginEventDispatcher.exceptionMessage(callback, e),
                scene
            )
            AnalyticsReporter.reportNotice(-1, e.message, scene)
        }
    }
}
