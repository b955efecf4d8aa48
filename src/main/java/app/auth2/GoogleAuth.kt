/*
 * Signs the user in with a Google ID token through the AndroidX Credential Manager after checking
 * Google Play services. requestSignIn either starts the credential request at once or, when Play
 * services are unavailable, stores that request in retryAction and shows the services error dialog
 * under request code 0x69. onActivityResult reruns retryAction when that dialog returns RESULT_OK.
 * The request runs in the activity's lifecycleScope and passes the response to handleResult, which
 * routes a Google ID token by request code to handleCredential or sendTokenToServer. Request
 * failures go to onFailure, which reports them and clears stored credential state.
 */
package app.auth2

import app.analytics4.AnalyticsReporter
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import codec.TextEncoder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.ext.model.ThirdInfo
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CustomCredential
import androidx.appcompat.app.AppCompatActivity
import Hashing.ListAppender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogHelper
import app.login.LoginManager
import org.json.JSONException
import org.json.JSONObject
import app.ui.theme.ThemeDebug
import app.analytics.Analytics
import util.AppUtils
import app.util3.Logger2
import app.storage.ActivityUtils

class GoogleAuth(
    var activity: Activity?,
) {
    /**
     * A LoginManager is built only for an AppCompatActivity and is not kept here.
     */
    init {
        if (activity is AppCompatActivity) {
            LoginManager(activity as AppCompatActivity)
        }
    }

    val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    // Runs again once the Play services error dialog reports success
    var retryAction: () -> Unit = {}

    fun requestSignIn(forProfile: Boolean) {
        fun doRequestCredential() {
            // Example: requestSignIn(true) uses 0x67 (103), which handleResult routes to
            // handleCredential; requestSignIn(false) uses 0x68 (104) and ends in
            // sendTokenToServer.
            val requestCode = if (forProfile) 0x67 else 0x68
            val context = activity as? AppCompatActivity

            val source = AppUtils.unscramble("geiaggr_sltoool_tn")
            // The event records the context's toString and the request code, for instance a text
            // ending in ",103"; context prints as null when activity is not an AppCompatActivity.
            val mag = "$context,$requestCode"

            // The analytics event is sent even when activity is not an AppCompatActivity; in that
            // case no credential request follows.
            val params = Analytics.event(AppUtils.unscramble("geios__elpogsngrgoorl"))
            params.put(AppUtils.unscramble("scuia_tnbo"), source)
            params.put(AppUtils.unscramble("mgs"), mag)
            params.build()

            if (context != null) {
                // The request is tied to the activity's lifecycle, so destroying the activity
                // cancels it.
                context.lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        val credentialClient: CredentialManager = CredentialManager.create(context)
                        val request = GetCredentialRequest(
                            listOf(
                                GetGoogleIdOption.Builder()
                                    .setServerClientId("YOUR_SERVER_CLIENT_ID")
                                    .build(),
                            ),
                        )
                        val response = credentialClient.getCredential(context, request)
                        handleResult(response, requestCode)
                    } catch (e: Exception) {
                        onFailure(e.message.toString())
                    }
                }
            }
        }

        // With no activity the method does nothing, not even the analytics event.
        activity?.run {
            try {
                // The second argument is the minimum Play services version required; an installed
                // version below it yields a non-success code.
                val code = apiAvailability.isGooglePlayServicesAvailable(this, 230815045)
                val status = apiAvailability.getErrorString(code)
                val connectResult = ConnectionResult(code)

                if (!connectResult.isSuccess()) {
                    val shouldShow = apiAvailability.isUserResolvableError(code)
                    // Stored before the dialog appears, so that onActivityResult can repeat the
                    // credential request if the user resolves the problem.
                    retryAction = { doRequestCredential() }

                    // statusMsg joins the raw code, its readable error string and whether the user
                    // can resolve it, and is reused for the log, the dialog listener and the
                    // report.
                    val statusMsg = AppUtils.unscramble("rt=Csedelou") + code + AppUtils.unscramble(",lerCrt=dusoteS") +
                        status + AppUtils.unscramble(",leo=asevlrb") + shouldShow

                    Logger2.e(AppUtils.unscramble("GenigicLrlvgoooeeS"), statusMsg)

                    // Request code 0x69 is the one onActivityResult checks; getErrorDialog can
                    // return null, hence the ?. when showing it.
                    val errorDialog = apiAvailability.getErrorDialog(this, code,
                        0x69,
                        CancelDialogListener(shouldShow, statusMsg)
                    )

                    val dialogAlive = ActivityUtils.isAlive(this)
                    val gotDialog = !dialogAlive
                    if (!dialogAlive) {
                        errorDialog?.show()
                    } else {
                        Logger2.i(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("dg ino wtolohas"))
                    }

                    val codedError = AppUtils.unscramble("grUedpgap")

                    // gotDialog is true exactly when show was attempted, and the report carries it
                    // together with statusMsg.
                    val result = AppUtils.unscramble("dg=Sawoiohl") + gotDialog + "," + statusMsg
                    AnalyticsReporter.reportCodedFailure(-1, codedError, result,
                        AppUtils.unscramble("ggl_onpi"), AppUtils.unscramble(""))
                } else {
                    doRequestCredential()
                }
            } catch (e: Exception) {
                // Catches exceptions thrown synchronously here, including from the availability
                // check, the dialog or the analytics event; errors inside the launched coroutine
                // are handled there instead.
                LiveEventHandler.appendAndLogError("srcrrhrvk=eeec  reo", StringBuilder(), e, Logger2,
                    AppUtils.unscramble("GenigicLrlvgoooeeS"))

                val source = AppUtils.unscramble("srkCrceeehv")

                AnalyticsReporter.reportCodedFailure(-1, source,
                    e.message.toString(), AppUtils.unscramble("ggl_onpi"), AppUtils.unscramble(""))
            }
        }
    }

    /**
     * Reports the failure first, then clears the Credential Manager's stored state so the next
     * attempt starts without it.
     */
    fun onFailure(errMsg: String) {
        val source = AppUtils.unscramble("c_elctanradeierl")
        val details = AppUtils.unscramble("")

        AnalyticsReporter.reportCodedFailure(-1, source, errMsg,
            AppUtils.unscramble("ggl_onpi"), details)

        val fragmentActivity = activity as? FragmentActivity
        // Every AppCompatActivity is a FragmentActivity, so this branch runs for any activity that
        // could have launched the request; otherwise only the report is sent.
        if (fragmentActivity != null) {
            val clearRequest = ClearCredentialStateRequest()
            val applicationContext = fragmentActivity.applicationContext

            fragmentActivity.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val manager: CredentialManager = CredentialManager.create(applicationContext)
                    manager.clearCredentialState(clearRequest)

                    Logger2.i(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("geil nccartp edlare"))
                } catch (error: Throwable) {
                    // A failure to clear is only logged, never reported or rethrown.
                    LogHelper.logWithMessage("ltgrog  orue relooog", StringBuilder(), error, Logger2,
                        AppUtils.unscramble("GenigicLrlvgoooeeS"))
                }
            }
        }

    }

    /**
     * The host activity has to pass its results here; only request code 0x69, the Play services
     * dialog, is handled and all others are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Result of the Play services error dialog
        if (requestCode == 0x69) {
            if (resultCode == Activity.RESULT_OK) {
                retryAction()
            } else {
                // Any result but RESULT_OK, for example RESULT_CANCELED with value 0, is logged
                // and reported with resultCode in the content, and no retry happens.
                val errKey = LogHelper.logAndReturn("clacen", Logger2,
                    AppUtils.unscramble("GenigicLrlvgoooeeS"), "gCaebrkllcVap")

                val errContent = ListAppender.appendInt("rt=Csedelou", StringBuilder(), resultCode)

                val source = AppUtils.unscramble("ggl_onpi")
                val details = AppUtils.unscramble("")

                AnalyticsReporter.reportCodedFailure(-1, errKey, errContent, source, details)
            }
        }
    }

    /**
     * Only a CustomCredential of the Google ID token type is accepted. Success returns
     * early, so the call at the end runs only on the failure paths.
     */
    fun handleResult(result: GetCredentialResponse, requestCode: Int) {
        val credential = result.credential
        if (credential is CustomCredential) {
            // This string is the type GoogleIdTokenCredential uses for Google ID tokens; any other
            // custom type goes to the branch below.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)

                    // A request code other than 0x67 or 0x68 matches neither branch but still
                    // returns, so nothing is bound or reported.
                    when (requestCode) {
                        0x67 -> handleCredential(googleIdTokenCredential)
                        0x68 -> sendTokenToServer(googleIdTokenCredential)
                    }
                    return
                } catch (e: GoogleIdTokenParsingException) {
                    Logger2.e(
                        AppUtils.unscramble("GenigicLrlvgoooeeS"),
                        AppUtils.unscramble("Rvnaget oc voiepe d nsdideil nile rnsgaeokeo"),
                        e
                    )

                    // Each failure path reports under its own source tag, so parse errors,
                    // unexpected custom types and non-custom credentials can be told apart.
                    val source = AppUtils.unscramble("isorrEaPerdr")

                    AnalyticsReporter.reportCodedFailure(-1, source, e.message,
                        AppUtils.unscramble("ggl_onpi"), AppUtils.unscramble(""))
                }
            } else {
                Logger2.e(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("Ue  rteeeeacpdntcxoiyl dtfnpe"))

                val source = AppUtils.unscramble("ixeepTndeptcyUed")

                AnalyticsReporter.reportCodedFailure(-1, source,
                    credential.toString(), AppUtils.unscramble("ggl_onpi"),
                    AppUtils.unscramble(""))
            }
        } else {
            Logger2.e(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("Ue  rteeeeacpdntcxoiyl dtfnpe"))

            val source = AppUtils.unscramble("ueTeendpepxtyc")

            AnalyticsReporter.reportCodedFailure(-1, source,
                credential.toString(), AppUtils.unscramble("ggl_onpi"),
                AppUtils.unscramble(""))
        }

        ThemeDebug.logDebugIfEnabled()
    }

    companion object {
        @JvmStatic
        fun handleCredential(googleIdTokenCredential: GoogleIdTokenCredential) {
            Logger2.i(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("heIudnlSelsgnaiRtn"))

            val email = googleIdTokenCredential.id
            val token = googleIdTokenCredential.idToken

            val displayName = googleIdTokenCredential.displayName

            val profilePictureUri = googleIdTokenCredential.profilePictureUri

            val thirdInfo = ThirdInfo().apply {
                this.email = email
                this.token = token
                this.source = AppUtils.unscramble("geoglo")

                name = displayName

                val extra = credentialToJson(googleIdTokenCredential, true)

                this.extra = extra

                // A missing profile picture leaves pictureUrl as the unscrambled fallback instead
                // of null.
                pictureUrl = if (profilePictureUri != null) {
                    profilePictureUri.toString()
                } else {
                    AppUtils.unscramble("")
                }
            }

            AccountSyncManager.SingletonHolder.instance.bindThirdParty(thirdInfo, AppUtils.unscramble("c_octkesererh"))

            Analytics.event(AppUtils.unscramble("geic__gnlugosolo")).build()
        }

        @JvmStatic
        fun sendTokenToServer(googleIdTokenCredential: GoogleIdTokenCredential) {
            Logger2.i(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("boAnGcilteduongco"))

            val token = googleIdTokenCredential.idToken
            val id = googleIdTokenCredential.id

            val extra = credentialToJson(googleIdTokenCredential, false)
            val source = AppUtils.unscramble("geoglo")

            AccountSyncManager.SingletonHolder.instance.also {
                it.ensureState()

                // GlobalScope ties the binding to no activity, so it is not cancelled when the
                // caller's activity is destroyed; ensureState has already run synchronously before
                // it.
                GlobalScope.launch(Dispatchers.Main) {
                    it.bindAccount(id, extra, source, token)
                }
            }
        }

        @JvmStatic
        fun credentialToJson(credential: GoogleIdTokenCredential, encodeExtra: Boolean): String {
            return try {
                JSONObject().run {
                    put(AppUtils.unscramble("emila"), credential.id)
                    put(AppUtils.unscramble("daeysmailNp"), credential.displayName)
                    credential.profilePictureUri?.let { uri ->
                        put(AppUtils.unscramble("pUtoolhr"), uri.toString())
                    }

                    val result = this.toString()
                    if (encodeExtra) {
                        TextEncoder.base64Encode(result)
                    } else result
                }
            } catch (error: JSONException) {
                AppUtils.unscramble("")
            }
        }
    }
}
