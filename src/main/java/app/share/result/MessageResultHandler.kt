/*
 * Handles activity results for one request code. It reads the call id from the intent and, under
 * CurrencyType.lock, claims the pending call only when both the id and the request code match. It
 * then deletes the call's cache file, looks for an error bundle, and reports a cancel, an error or
 * a success with extras to a ShareResultProcessor. Calls into a class listed in
 * ErrorReporter.crashingObjects are skipped, and any throwable they raise is reported and treated
 * as no value.
 */
package app.share.result

import android.content.Intent
import android.os.Bundle
import app.util3.AppUtils
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException
import files.FileUtils
import platform.BannerHolder
import platform.CallbackRegistry
import platform.CurrencyType
import platform.FieldAppender
import safety.ErrorReporter
import java.io.File

class MessageResultHandler(
    @JvmField val requestCode: Int
) : CallbackRegistry.ResultListener {
    override fun onResult(resultCode: Int, data: Intent?): Boolean {
        val resultProcessor = ShareResultProcessor()
        val appCallId = BannerHolder.getCallId(data)
        var pendingCall: CurrencyType? = null
        // A result intent with no call id leaves pendingCall null, so the method returns false.
        if (appCallId != null) {
            val lock = CurrencyType.lock
            // Holding the lock makes the read-compare-clear one step, so two results cannot claim
            // the same call.
            synchronized(lock) {
                val currentCall: CurrencyType?
                if (!ErrorReporter.crashingObjects.contains(CurrencyType::class.java)) {
                    currentCall = try {
                        CurrencyType.currentPendingCall
                    } catch (e: Throwable) {
                        ErrorReporter.handleThrowable(CurrencyType::class.java, e)
                        null
                    }
                } else {
                    currentCall = null
                }
                // The pending call is taken only if it belongs to this request.
                if (currentCall != null && currentCall.getCallId() == appCallId
                    && currentCall.getRequestCode() == requestCode
                ) {
                    // Clearing the pending call before leaving the lock stops a second delivery
                    // from being processed.
                    lock.setPendingCall(null)
                    pendingCall = currentCall
                }
            }
        }

        // false means no matching pending call; every path past this point returns true.
        val call = pendingCall ?: return false

        val cacheName = call.getCallId().toString()
        // The cache file is named after the call id; with no cache directory, no deletion is
        // attempted.
        val file = if (FieldAppender.cacheDir == null) null else File(FieldAppender.cacheDir, cacheName)
        if (file != null) {
            FileUtils.deleteFile(file)
        }

        val exception: FacebookException?
        if (data != null) {
            // errorBundle stays null unless an error marker is found.
            var errorBundle: Bundle? = null
            if (!ErrorReporter.crashingObjects.contains(BannerHolder::class.java)) {
                try {
                    // An error is present when the result bundle has the error key or, without a
                    // result bundle, when the intent carries the marker extra.
                    val hasError = if (ErrorReporter.crashingObjects.contains(BannerHolder::class.java)) {
                        false
                    } else {
                        try {
                            val resultBundle = BannerHolder.getResultBundle(data)
                            if (resultBundle != null) {
                                resultBundle.containsKey(AppUtils.unscramble("erorr"))
                            } else {
                                data.hasExtra(AppUtils.unscramble("caoamtRTmbl.sRoofaO..sRft.Eo_kEpPutYerc"))
                            }
                        } catch (e: Throwable) {
                            ErrorReporter.handleThrowable(BannerHolder::class.java, e)
                            false
                        }
                    }
                    if (hasError) {
                        val resultBundle = BannerHolder.getResultBundle(data)
                        // The error comes from the nested bundle under the error key, or else from
                        // all of the intent's extras.
                        errorBundle = if (resultBundle != null) {
                            resultBundle.getBundle(AppUtils.unscramble("erorr"))
                        } else {
                            data.extras
                        }
                    }
                } catch (e: Throwable) {
                    // A throwable here leaves errorBundle as it was, most often null.
                    ErrorReporter.handleThrowable(BannerHolder::class.java, e)
                }
            }
            // The exception comes only from parseError; a null intent gives no exception and so
            // reaches the success path.
            exception = BannerHolder.parseError(errorBundle)
        } else {
            exception = null
        }

        if (exception != null) {
            // A cancellation goes to onCancel; any other exception goes to onError.
            if (exception is FacebookOperationCanceledException) {
                resultProcessor.onCancel()
            } else {
                resultProcessor.onError(exception)
            }
        } else {
            var extras: Bundle? = null
            // extras stays null when there is no intent or BannerHolder is marked as crashing.
            if (data != null && !ErrorReporter.crashingObjects.contains(BannerHolder::class.java)) {
                try {
                    val version = BannerHolder.getProtocolVersion(data)
                    val intentExtras = data.extras
                    // For a wrapped protocol version, the payload is the nested bundle under a
                    // fixed key; otherwise it is the full extras.
                    extras = if (BannerHolder.isWrappedVersion(version) && intentExtras != null) {
                        intentExtras.getBundle(
                            AppUtils.unscramble(
                                "caoamt.LGfkfrlTobtoEReoc_crRmlSoo.opSA.pU."
                            )
                        )
                    } else {
                        intentExtras
                    }
                } catch (e: Throwable) {
                    ErrorReporter.handleThrowable(BannerHolder::class.java, e)
                }
            }
            // onSuccess can receive null extras.
            resultProcessor.onSuccess(extras)
        }
        return true
    }
}
