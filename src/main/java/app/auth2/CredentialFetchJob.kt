/*
 * Requests a Sign in with Google credential through the AndroidX Credential Manager and hands the
 * response, with the constructor's auth mode, to GoogleAuth.handleResult. Any failure except
 * coroutine cancellation is logged, then passed to ThemeDebug.logDebugIfEnabled and reported as a
 * coded failure with code -1.
 */
package app.auth2

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.analytics4.AnalyticsReporter
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.appcompat.app.AppCompatActivity
import app.ui.theme.ThemeDebug
import app.util3.AppUtils
import app.util3.Logger2
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import kotlin.jvm.internal.kg_2
import kotlin.coroutines.cancellation.CancellationException

class CredentialFetchJob(
    private val googleAuth: GoogleAuth,
    private val activityContext: AppCompatActivity,
    private val authMode: Int
) {
    suspend fun run() {
        try {
            val options = ArrayList<GetSignInWithGoogleOption>()
            options.add(
                GetSignInWithGoogleOption.Builder(
                    kg_2.mJ().serverClientId()
                ).build()
            )
            val request = GetCredentialRequest(options.toList())
            val credentialManager = CredentialManager.create(activityContext)
            // getCredential suspends while the system sign-in UI is shown, which is why it needs
            // the activity, and it signals cancellation or failure by throwing.
            val response = credentialManager.getCredential(activityContext, request)
            googleAuth.handleResult(response, authMode)
        } catch (e: Throwable) {
            // Catching Throwable would also trap coroutine cancellation, so it is rethrown to let
            // the caller's scope stop instead of reporting it as a sign-in failure.
            if (e is CancellationException) throw e
            // GetCredentialCancellationException is a subtype of GetCredentialException, so it
            // must be tested before the when below; a dismissed sign-in only gets a log line.
            if (e is GetCredentialCancellationException) {
                Logger2.instance.e(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("geinolc:ocla l neggo").plus(e))
            } else {
                // The first ErrorInfo field follows the exception class: the credential error
                // type, the ApiException status code as text (statusCode 7 gives "7"), or a fixed
                // code. A null message falls back to a text ending in the status code or the class
                // simpleName.
                val errorInfo = when (e) {
                    is GetCredentialException -> {
                        ErrorInfo(
                            e.type,
                            e.message ?: AppUtils.unscramble(""),
                            e.message ?: (AppUtils.unscramble("Fd edaen oripieClidtEa tletGontuecex")),
                            e
                        )
                    }
                    is com.google.android.gms.common.api.ApiException -> {
                        ErrorInfo(
                            e.statusCode.toString(),
                            e.message ?: AppUtils.unscramble(""),
                            e.message ?: (AppUtils.unscramble("Fd penetEilocaep iixu(odAt ") + e.statusCode + ")"),
                            e
                        )
                    }
                    else -> {
                        ErrorInfo(
                            AppUtils.unscramble("GRPER_"),
                            e.message ?: AppUtils.unscramble(""),
                            e.message ?: (AppUtils.unscramble("Fd iuaee oldt ") + e::class.simpleName + ")"),
                            e
                        )
                    }
                }
                Logger2.instance.e(AppUtils.unscramble("GenigicLrlvgoooeeS"), AppUtils.unscramble("geiroorgn goel  rlo") + errorInfo)
            }
            // Both branches reach this point, so a user cancellation is reported too.
            ThemeDebug.logDebugIfEnabled()
            AnalyticsReporter.reportCodedFailure(
                -1,
                AppUtils.unscramble("snrEgoriIrn"),
                e.message,
                AppUtils.unscramble("ggl_onpi"),
                AppUtils.unscramble("")
            )
        }
    }
}
