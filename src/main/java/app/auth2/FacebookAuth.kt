/*
 * Signs the user in with the Facebook SDK and hands the profile to AccountSyncManager as a
 * ThirdInfo. Construction copies the app id and client token from AnchorConfigHelper into KvStore.
 * Once the SDK reports it is initialized, sdkInitListener registers loginCallback, starts a
 * profile tracker and launches the login. A successful login and any profile change both lead to
 * onProfileChanged, which binds only while the shared signedIn flag is false.
 */
package app.auth2

import com.facebook.CallbackManager
import com.facebook.ProfileTracker as ProfileTrackerBase
import com.facebook.FacebookCallback
import app.analytics4.AnalyticsReporter
import android.app.Activity
import android.util.Log
import com.facebook.internal.CallbackManagerImpl
import codec.TextEncoder
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.normetra.ext.model.ThirdInfo
import androidx.appcompat.app.AppCompatActivity
import app.login.LoginManager as LoginSession
import org.json.JSONException
import org.json.JSONObject
import app.storage.KvStore
import app.anchor.util.AnchorConfigHelper
import app.ui.theme.ThemeDebug
import util.AppUtils
import app.util3.Logger
import app.storage.KvStore as ValueStore

class FacebookAuth (
    var activity: Activity?,
) {
    /**
     * A LoginSession is built only for an AppCompatActivity and is not kept here.
     */
    init {
        if (activity is AppCompatActivity) {
            LoginSession(activity as AppCompatActivity)
        }
    }

    /**
     * FacebookSdk.getApplicationId() is given to getString as the fallback beside the looked-up
     * key; token below does the same with the SDK client token.
     */
    val userIds = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("l__incopgeifngyot"))
        .getString(AppUtils.unscramble("fodoci_abke"), FacebookSdk.getApplicationId())
    val token = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("l__incopgeifngyot"))
        .getString(AppUtils.unscramble("fooc_atbneekko"), FacebookSdk.getClientToken())
    var loginHelper: CallbackManager? = null
    var pendingCallback: ProfileTrackerBase? = null

    init {
        // Runs after userIds and token are set, since Kotlin executes initializers and init blocks
        // in declaration order; each value is stored under the key it was read with.
        ValueStore.putValue(userIds, AppUtils.unscramble("fodoci_abke"))
        ValueStore.putValue(token, AppUtils.unscramble("fooc_atbneekko"))
    }

    val sdkInitListener = object : FacebookSdk.InitializeCallback {
        override fun onInitialized() {
            val localActivity = activity ?: return
            try {
                loginHelper = CallbackManagerImpl()

                LoginManager.getInstance().apply {
                    // The SDK hands login results to loginCallback only through loginHelper, so
                    // activity results have to be forwarded to it.
                    registerCallback(loginHelper!!, loginCallback)
                    // The tracker sends each current-profile change to onProfileChanged, so a
                    // profile that loads after onSuccess still reaches it.
                    pendingCallback = object : ProfileTrackerBase() {
                        override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) = onProfileChanged(this@FacebookAuth)
                    }
                    // Uses the native Facebook app when present and otherwise falls back to the
                    // web dialog.
                    setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
                    logInWithReadPermissions(localActivity, listOf(*arrayOf<kotlin.String>(AppUtils.unscramble("pcfbruoiellpi_"))))
                }

            } catch (error: Throwable) {
                // Setup failures are logged and reported with code -1, not rethrown, so the caller
                // sees no exception.
                Logger.logError(error)
                AnalyticsReporter.reportError(
                    -1, error.message,
                    AppUtils.unscramble("fgl_onbi"), AppUtils.unscramble(""),
                )
            }
        }
    }

    val loginCallback = object : FacebookCallback<LoginResult> {

        override fun onError(error: FacebookException) {
            Logger.logError(error)
            error.printStackTrace()

            AnalyticsReporter.reportError(
                -1, error.message, AppUtils.unscramble("fgl_onbi"),
                AppUtils.unscramble(""),
            )

            ThemeDebug.logDebugIfEnabled()
        }

        // The LoginResult is not read; onProfileChanged takes Profile.getCurrentProfile(), and if
        // that is still null nothing happens until the tracker reports the profile.
        override fun onSuccess(result: LoginResult) = onProfileChanged(this@FacebookAuth)

        override fun onCancel() {
            Log.d(AppUtils.unscramble("dqfb-"), AppUtils.unscramble("clacen"))

            AnalyticsReporter.reportError(
                -1, AppUtils.unscramble("clacen"), AppUtils.unscramble("fgl_onbi"),
                AppUtils.unscramble(""),
            )
        }
    }

    fun onProfileChanged(profileAuth: FacebookAuth) {
        val profile = Profile.getCurrentProfile()
        // Example: onSuccess and then the tracker both fire with a profile; the first call sets
        // signedIn and binds, and the second sees true and returns, so the account is bound once.
        if (profile != null && !signedIn) {
            signedIn = true

            val thirdInfo = ThirdInfo().apply {
                email = AppUtils.unscramble("")
                source = AppUtils.unscramble("foecbkao")
                name = profile.name
                token = profile.id

                pictureUrl = profile.getProfilePictureUri(512, 512).toString()

                // The profile fields are serialized to JSON and Base64-encoded by TextEncoder; a
                // JSONException leaves extra as the unscrambled fallback.
                val extra = try {
                    JSONObject().apply {
                        put(AppUtils.unscramble("id"), profile.id)
                        put(AppUtils.unscramble("fNremitas"), profile.firstName)
                        put(AppUtils.unscramble("meialdNedm"), profile.middleName)
                        put(AppUtils.unscramble("latsNeam"), profile.lastName)
                        put(AppUtils.unscramble("name"), profile.name)
                        put(AppUtils.unscramble("pltriuriicfUeoPre"), pictureUrl)
                    }.run { TextEncoder.base64Encode(this.toString()) }
                } catch (error: JSONException) {
                    AppUtils.unscramble("")
                }

                // The this qualifier is needed because the local extra shadows the ThirdInfo
                // property.
                this.extra = extra
            }

            postInfo(thirdInfo)
        }
    }

    companion object {
        /**
         * Shared by every FacebookAuth instance, so a sign-in through one stops onProfileChanged
         * in all others.
         */
        var signedIn: Boolean = false

        @JvmStatic
        fun postInfo(info: ThirdInfo?) {
            if (info == null) return

            AccountSyncManager.SingletonHolder.instance.bindThirdParty(info, AppUtils.unscramble("c_octkesererh"))
        }
    }
}
