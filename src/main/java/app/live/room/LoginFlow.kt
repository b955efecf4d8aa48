/*
 * Runs the steps after a user's info is loaded: analytics events by user type, a chat job on the
 * IO dispatcher, clearing the session cache, a token login through the cached AccountRepository,
 * and then routing to the next screen. onUserInfoLoaded calls checkAndRoute when base info is
 * unfinished and launchEntryScreen otherwise. checkAndRoute falls through to launchEntryScreen for
 * users who are not anchors. launchEntryScreen finishes the passed activity in every branch, but
 * checkAndRoute finishes it only when it starts CommonWebActivity. loginSetupCoroutine stores and
 * reuses the callback field.
 */
package app.live.room

import analytics.ListAppender
import android.content.ActivityNotFoundException
import android.content.Intent
import app.analytics2.EventBuilder
import app.call2.AccountRepository
import app.chat.compose.ChatUtils
import app.data.UserSession
import androidx.appcompat.app.AppCompatActivity
import app.home.HomeActivity
import app.main.home.ui.entry.SplashActivity
import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity
import com.normetra.app.live.lib_commons.jsb.CommonWebActivity
import app.log.Logs
import app.state.Dispatchers
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import app.di.SessionCache

/**
 * Holds per-flow state: the login listener callback and an AccountRepository that is created when first
 * needed.
 */
class LoginFlow {

    /**
     * Listener added to the WebGameLauncher service; loginSetupCoroutine creates it on the first
     * run with this LoginFlow and reuses it on later runs.
     */
    var callback: ActionResultCallback? = null
    /**
     * Stays null until onUserInfoLoaded first needs a repository.
     */
    internal var infoRepository: AccountRepository? = null

    companion object {
        @JvmStatic
        suspend fun onUserInfoLoaded(
            loginFlow: LoginFlow,
            activity: AppCompatActivity,
            isNewLogin: Boolean,
            user: UserInfo
        ) {
            // Only the two anchor user types send an event here; any other utype sends none.
            if (user.utype == "t_anchor") {
                Logs.flush(EventBuilder(AppUtils.unscramble("ThoA__lcninrgo")))
            } else if (user.utype == "c_anchor") {
                Logs.flush(EventBuilder(AppUtils.unscramble("ChoA__lcninrgo")))
            }
            Logger2.info(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("sunav soL=esl faf  eeevIer") + user.safeLevel + AppUtils.unscramble(",ea=mt s ta sn_ud") + user.namedStatus)
            Logger2.d(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("l ardyoi y egn2 odorcpn t uprsta "))
            val mid = user.mid
            val uid = user.uid
            // The chat job starts only when mid and uid are both non-null and non-empty; otherwise
            // it is skipped and the login goes on.
            if (mid != null && !mid.isEmpty() && uid != null && !uid.isEmpty()) {
                Logger2.d(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("l aho rcsd ytg nrsueeo aid tupnc onp"))
                Dispatchers.IO.launch(block = ChatMessage(mid, uid))
            }
            // The looked-up service is cast to SessionCache and cleared before the token login; a
            // service of another type would throw ClassCastException.
            val jointService = ChatUtils.getJointService(SessionCache::class.java)
            user.uid
            (jointService as SessionCache).clear()
            Logs.flush(EventBuilder(AppUtils.unscramble("s_rnrsr_egefiaeh")))
            // The AccountRepository is created on first use and reused by later calls on the same
            // LoginFlow.
            if (loginFlow.infoRepository == null) {
                loginFlow.infoRepository = AccountRepository()
            }
            val repo = loginFlow.infoRepository
            // The result is narrowed through Int to Short. A null repository or a null result
            // leaves code null, which takes the failure branch. For example, 200 goes on to
            // routing, while 401 or null is logged and reported.
            val code: Short? = repo?.loginWithToken(user, true)?.toInt()?.toShort()
            if (code != null && code.toInt() == 200) {
                // Unfinished base info sends the user through checkAndRoute; finished base info
                // goes straight to launchEntryScreen.
                if (!user.isBaseInfoFinish) {
                    checkAndRoute(activity, isNewLogin)
                } else {
                    launchEntryScreen(activity, isNewLogin)
                }
            } else {
                Logger2.e(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("noe =grdloi er ocmnri") + code)
                val b = EventBuilder(AppUtils.unscramble("an_n_oiloimigtnc"))
                // ListAppender builds the param key from the builder and two strings, and the
                // value is the code as text, which is "null" when no code came back.
                b.putParam(ListAppender.appendParam("loing", b, AppUtils.unscramble("scuia_tnbo"), "code"), code.toString())
                Logs.flush(b)
            }
        }

        @JvmStatic
        fun checkAndRoute(activity: AppCompatActivity, isNewLogin: Boolean) {
            // Anchors move to CommonWebActivity only when KeyCodes.anyTargetKey matches; otherwise
            // nothing is started and the activity stays.
            if (UserSession.isAnchorRole()) {
                Logger2.info(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("tifArninnhoIcnsseoChainF olh"))
                // The six key codes go to KeyCodes.anyTargetKey; finish runs only after the web
                // activity has been started.
                if (KeyCodes.anyTargetKey(6, 8, 7, 0, 40, 44)) {
                    val intent = Intent(activity, CommonWebActivity::class.java)
                    Logger2.d(AppUtils.unscramble("WmAiCotIiovfbentyc"), AppUtils.unscramble("s cnr fw tibatemoo"))
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                // Users who are not anchors go to the entry screen, which also finishes the
                // activity.
                launchEntryScreen(activity, isNewLogin)
            }
        }

        @JvmStatic
        fun launchEntryScreen(activity: AppCompatActivity, isNewLogin: Boolean) {
            Logger2.info(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("tnnsMsuae  o i wrie") + isNewLogin)
            // The check goes by the class name of the current activity
            if (activity.getLocalClassName().contains(HomeActivity::class.java.simpleName, false)) {
                // From HomeActivity the splash screen is started instead of a second HomeActivity,
                // and the activity is finished at the end.
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                Logger2.info(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("shpwsa yla"))
                Logs.flush(EventBuilder(AppUtils.unscramble("shpwsa_yla")))
            } else {
                // With no stored user info nothing is started, but the main event is still logged
                // and the activity is still finished.
                if (UserSession.getUserInfo2() != null) {
                    try {
                        // A missing preference counts as true, so only a stored false sends the
                        // user to RegisterActivity, with isNewLogin passed as an extra.
                        val hasProfile = UserSession.prefs.prefs.getBoolean(AppUtils.unscramble("keoteoedlsf_muieer_ry_npep_ecl"), true)
                        Logger2.d(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("cUrekohr Pclieefs") + hasProfile)
                        if (!hasProfile) {
                            val intent = Intent(activity, RegisterActivity::class.java)
                            intent.putExtra(AppUtils.unscramble("iwi_srereuer_etssng_"), isNewLogin)
                            activity.startActivity(intent)
                        } else {
                            activity.startActivity(HomeActivity.IntentBuilder.createIntent(activity, isNewLogin))
                        }
                    } catch (e: ActivityNotFoundException) {
                        val b = EventBuilder(AppUtils.unscramble("c__icrluokfeehsrep"))
                        b.putParam(AppUtils.unscramble("ext0"), e.toString())
                        Logs.flush(b)
                        Logger2.e(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("vli=eiivbytctsAi") + ActivityStack.currentActivity + AppUtils.unscramble(",kPlrcr hreUieeec:sfro") + e)
                        val cur = ActivityStack.currentActivity
                        if (cur != null) {
                            activity.startActivity(HomeActivity.IntentBuilder.createIntent(cur, isNewLogin))
                        }
                    }
                }
                Logger2.info(AppUtils.unscramble("LLogniocgi"), AppUtils.unscramble("mwni yaa"))
                Logs.flush(EventBuilder(AppUtils.unscramble("mwni_yaa")))
            }
            // This runs after every branch, so the calling activity is finished even when nothing
            // was started.
            activity.finish()
        }
    }
}
