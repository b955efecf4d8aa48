/*
 * Runs after a delay and picks the first login step from stored session and device state. It reads
 * the current sid and device id and compares them with the values saved in preferences. It then
 * either opens the WebGameLauncher login with LoginFlow's callback, routes anchors through
 * LoginFlow.checkAndRoute, or launches DelayedRefreshJob on the activity's lifecycle scope.
 * Finally it saves the current sid and device id and reports the previous values and whether the
 * device id changed.
 */
package app.live.room

import androidx.lifecycle.lifecycleScope
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.diagnostics.ServerConfig
import androidx.appcompat.app.AppCompatActivity
import app.log.Logs
import app.network3.AuthInterceptor
import app.util3.AppUtils
import app.util3.Logger2
import game.bridge.WebGameLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay.LongFieldAppender

suspend fun loginSetupCoroutine(delayMs: Long, loginFlow: LoginFlow, activity: AppCompatActivity) {
    delay(delayMs)
    val sid = ServerConfig.getConfigService().getSid()
    val prefs = UserSession.prefs
    val storedSid = prefs.prefs.getString(AppUtils.unscramble("kudryisec__"), AppUtils.unscramble(""))
    Logger2.info(AppUtils.unscramble("LLogniocgi"), LongFieldAppender.concat("sid=", StringBuilder(), sid, ",Sa=dltis", storedSid))
    val did = app.prefs2.DeviceInfo.getDeviceId(activity)
    val storedDid = prefs.prefs.getString(AppUtils.unscramble("kudryidec__"), AppUtils.unscramble(""))
    Logger2.info(AppUtils.unscramble("LLogniocgi"), LongFieldAppender.concat("did=", StringBuilder(), did, ",Da=dltis", storedDid))
    // The device id counts as changed only when a previous one was stored
    val didChanged = did != storedDid && storedDid != ""
    val isLoggedIn = UserSession.isLoggedIn()
    // A logged-out user, or a token that AuthInterceptor flagged invalid, goes to the login screen
    // even when the role is anchor.
    if (!isLoggedIn || AuthInterceptor.tokenInvalid.get()) {
        val source = AppUtils.unscramble("")
        val joint = ChatUtils.getJointService(WebGameLauncher::class.java)
        joint.pause()
        joint.show(activity, false)
        // A missing intent and a missing extra both give -1.
        val entry = activity.intent?.getIntExtra(AppUtils.unscramble("dereer_dertp_oteiegl"), -1) ?: -1
        joint.open(activity, source, entry, false)
        // The callback is created once per LoginFlow and stored, so repeated runs add the same
        // listener object.
        val callback = loginFlow.callback ?: ActionResultCallback(joint, loginFlow, activity).also { loginFlow.callback = it }
        joint.addListener(callback)
        prefs.prefs.putString(AppUtils.unscramble("kudryisec__"), sid)
    } else if (UserSession.isAnchorRole() && prefs.prefs.getInt(AppUtils.unscramble("uimeosln_esofpri_ect_"), 0) != 1) {
        LoginFlow.checkAndRoute(activity, false)
    } else {
        activity.lifecycleScope.launch(block = DelayedRefreshJob(didChanged, loginFlow, activity, null) as suspend CoroutineScope.() -> Unit)
    }
    // Saving comes after the comparison above, so the next run compares against this run's values.
    prefs.prefs.putString(AppUtils.unscramble("kudryisec__"), sid)
    prefs.prefs.putString(AppUtils.unscramble("kudryidec__"), did)
    val builder = EventBuilder(AppUtils.unscramble("c_nleighkoc"))
    builder.putParam(AppUtils.unscramble("issanitl_l"), didChanged.toString())
    builder.putParam(AppUtils.unscramble("lsts_dai"), storedSid)
    builder.putParam(AppUtils.unscramble("ldts_dai"), storedDid)
    Logs.flush(builder)
}
