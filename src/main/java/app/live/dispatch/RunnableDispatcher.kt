/*
 * Runs one of several unrelated tasks, chosen by caseId, with firstArg and secondArg cast to the
 * types that case expects. The caller must pair each caseId with arguments of matching types. A
 * mismatch throws ClassCastException only when run() executes, not when the object is built, and a
 * caseId with no branch does nothing. Most branches finish their work on the thread that runs this
 * task. Case 5 instead posts its result to the UI thread through RunnableDispatcherTwo, and case 6
 * blocks the running thread until a token task completes.
 */
package app.live.dispatch

import analytics2.EventReporter
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.webkit.WebView
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import capture.CaptureSettings
import com.facebook.FacebookButtonBase
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.normetra.app.live.internal.dialog.UnitLambda2
import com.normetra.app.live.internal.dialog.buildGuideDialog
import com.normetra.app.live.lib_commons.model.GuideData
import common.StringCodec
import com.facebook.appevents.AppEvent as AppEventRecord
import app.logging2.LogFacade
import options.RequestOptions
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import app.live.room3.LiveRtcPresenter
import app.live.proto.ChatMessage
import app.bridge2.WebResponse
import app.bridge2.JsBridgeHandler
import com.facebook.internal.FetchedAppSettingsManager
import app.config3.DefaultConfig
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import webviewsupport.WebViewPackageResolver
import java.lang.reflect.InvocationTargetException
import java.util.Collections

class RunnableDispatcher(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when(caseId) {
        0 -> {
            val control = firstArg as CameraHolder
            // The completer may be null. Then an inactive camera reports nothing, and
            // PrecaptureCallback receives null.
            val completer = secondArg as CallbackToFutureAdapter.Completer<Void>?
            val precapture = control.precapture
            // With precapture inactive, the future fails with OperationCanceledException and no
            // request is submitted.
            if (!precapture.isActive) {
                completer?.setException(OperationCanceledException("Camera is not active."))
            } else {
                val builder = CaptureSettings.Builder()
                builder.templateType = 1
                builder.useRepeatingSurface = true
                val optionsBuilder = RequestOptions.Builder()
                // The request carries a single option, the AE precapture trigger set to START,
                // wrapped in its own RequestOptions.
                optionsBuilder.setOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                builder.addOptions(optionsBuilder.build())
                // The completer goes to PrecaptureCallback, so on the active path this method
                // never completes the future itself.
                builder.addCallback(PrecaptureCallback(completer))
                // Exactly one capture request is submitted, as a single-element list.
                precapture.submitter.submitCaptureRequests(Collections.singletonList(builder.build()))
            }
        }
        4 -> {
            val eventName = firstArg as String
            val record = secondArg as AppEventRecord
            // There are two guard levels. A throwable from the gateway marks only RemoteServiceWrapper and
            // skips the send on later runs. Anything else thrown in this branch marks
            // OnDeviceProcessingManager and disables the whole branch.
            if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                try {
                    // The gateway takes a list, so the single record is wrapped in a one-element
                    // list.
                    val records = Collections.singletonList(record)
                    if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                        try {
                            RemoteServiceWrapper.sendCustomEvents(eventName, records)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                }
            }
        }
        5 -> {
            val appId = firstArg as String
            val button: FacebookButtonBase = secondArg as LoginButton
            // Settings are queried on the thread running this task. The button's context must be
            // an Activity or the cast throws, and the result is posted to that activity's UI
            // thread.
            val state = FetchedAppSettingsManager.queryAppSettings(appId, false)
            (button.context as Activity).runOnUiThread(RunnableDispatcherTwo(4, button, state))
        }
        // Tasks.await blocks until the messaging token task finishes. If that task fails, await
        // throws, the exception escapes run(), and the TaskCompletionSource is never given a
        // result.
        6 -> (secondArg as TaskCompletionSource<String>).setResult(Tasks.await((firstArg as FirebaseMessaging).token))
        7 -> {
            val host = firstArg as JsBridgeHandler
            val values = secondArg as HashMap<String, String>
            // The header map is wrapped in WebResponse.Headers2 and handed to the host's onResult
            // callback on this thread.
            host.onResult.invoke(WebResponse.Headers2(values))
        }
        8 -> {
            val update = firstArg as ChatMessage?
            val binding = secondArg as LiveRtcPresenter
            // The room's chat history takes the message. A null update, session or room info makes
            // this a no-op.
            if (update != null) {
                binding.roomSession?.roomInfo?.addChatMsg(update)
            }
        }
        9 -> {
            val activity = firstArg as Activity
            val guide = secondArg as GuideData
            // The activity must be a FragmentActivity, or the cast throws before any dialog is
            // built.
            buildGuideDialog(activity as FragmentActivity, guide, UnitLambda2)
        }
        10 -> {
            val context = firstArg as Context
            val userAgent = secondArg as String
            var info: PackageInfo? = null

            try {
                // The branch is gated by a stored boolean that defaults to true. After one
                // successful report it is written false, so later runs skip it. If no package info
                // is found, the flag stays true and a later run tries again.
                if (DefaultConfig.store.getBool(StringCodec.decode("f_intsitri"), true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and up the platform call is used directly, and it may return
                        // null.
                        info = WebView.getCurrentWebViewPackage()
                    } else {
                        // Before API 26: try the resolver first, then WebViewUpdateService via reflection
                        var webViewPackageName: String? = null
                        try {
                            val resolved = WebViewPackageResolver.currentPackage()
                            if (resolved != null) {
                                info = resolved
                            } else {
                                // This static method is invoked with a null receiver and may
                                // return null. Any reflection failure is swallowed below, leaving
                                // the name null so the PackageManager lookup is skipped.
                                webViewPackageName = Class.forName("android.webkit.WebViewUpdateService")
                                        .getMethod("getCurrentWebViewPackageName").invoke(null) as String?
                            }
                        } catch (e: ClassNotFoundException) {
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        } catch (e: NoSuchMethodException) {
                        }
                        if (webViewPackageName != null) {
                            val packageManager = context.packageManager
                            try {
                                // NameNotFoundException leaves info null, so nothing is reported
                                // and the flag is kept.
                                info = packageManager.getPackageInfo(webViewPackageName, 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                            }
                        }
                    }
                    if (info != null) {
                        val packageName = info.packageName
                        val versionName = info.versionName

                        // API 28 and up reads the long version code, and earlier releases read the
                        // int field. Both are sent as strings.
                        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            info.longVersionCode.toString()
                        } else {
                            info.versionCode.toString()
                        }

                        val eventName = StringCodec.decode("fbt__inleiw")
                        // Four key/value pairs are reported, and the user agent comes straight
                        // from the caller's secondArg.
                        EventReporter.reportPairs(
                                eventName,
                                StringCodec.decode("vodie_srnoec") to versionCode,
                                StringCodec.decode("vomie_srnaen") to versionName,
                                StringCodec.decode("pgmae_kceaan") to packageName,
                                StringCodec.decode("ua") to userAgent
                        )

                        // The flag is written only after the report call returns, so an exception
                        // during reporting leaves it true.
                        DefaultConfig.store.putValue(false, StringCodec.decode("f_intsitri"))
                    }
                }
            } catch (e: Exception) {
                // Any Exception in the branch is logged with its message and the flag is left
                // unchanged. Errors that are not Exceptions still propagate out of run().
                LogFacade.instance.e("75375c2", e.message + "d426b757f", e)
            }
        }
    }
  }
}
