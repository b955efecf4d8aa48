/*
 * Exposes methods a WebView page can call: closing the host dialog or activity, sending analytics
 * events, and proxying HTTP POST requests. A request is parsed from JSON and sent through a client
 * shared in JsHelper. Its result is handed back to the page through loadUrl; so is an error reply
 * when the URL is missing or sending fails. Finishing the activity clears the activity reference,
 * so later close and request calls do nothing.
 */
package com.normetra.app.live.lib_commons.base

import android.app.Dialog
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.json.GsonHelper
import app.log.Logs
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.ActivityStack
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.lib_commons.web.JsHelper
import com.normetra.app.live.lib_commons.web.JsResponseCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogAppender
import okhttp3.Request
import org.json.JSONObject
import kotlin.coroutines.resume
import pay.LongFieldAppender
import logging.LogAppender as LogFormat

open class BaseJsImp(var activity: AppCompatActivity?, var web: WebView, val dialog: Dialog? = null) {

    private val TAG = StringDecoder.decode("CsmpmoJIm")

    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun closePage() {
        Logger2.log(TAG, StringDecoder.decode("fhwelnrgospa  iaii ad=dg") + dialog)
        if (null != dialog) {
            if (ActivityUtils.isActivityGone(activity) || ActivityStack.findTopActivity() == null) return
            dialog.dismiss()
        } else {
            activity?.let {
                it.finish()
                // Cleared so that a second call finds no activity and does nothing, and request
                // stops launching coroutines.
                activity = null
            }
        }
    }

    @JavascriptInterface
    fun onBackPressed() {
    }

    @JavascriptInterface
    fun staticsReport(eventName: String, params: String) {
        Logger2.log(TAG, LongFieldAppender.concat("sra= ", StringBuilder(), eventName, " =p", params))
        val builder = EventBuilder(eventName)
        // A malformed params string is logged and the event is still sent, with any keys added
        // before the failure; an empty string sends the event with no params.
        try {
            if (params.isNotEmpty()) {
                val paramsObj = JSONObject(params)
                paramsObj.keys().forEach {
                    builder.putParam(it, paramsObj.getString(it))
                }
            }
        } catch (e: Exception) {
            Logger2.log(TAG, e.message)
        }
        Logs.etch(builder, false, 3)
    }

    @JavascriptInterface
    fun request(params: String) {
        LogFormat.logConcat("rsobemef ruewq  t", params, Logger2, TAG)

        // Runs on the activity's lifecycle scope, so the work is cancelled when the activity is
        // destroyed, and nothing happens when activity is null.
        activity?.lifecycle?.coroutineScope?.launch {
            val jsRequest: JsHelper.JsRequest? =
                GsonHelper.fromJson(JsHelper.JsRequest::class.java, params)

            Logger2.d(StringDecoder.decode("JpeHlrse"), StringDecoder.decode("rsd t uyesobiq e") + jsRequest)
            // Suspends until the HTTP callback or one of the error branches below resumes with a
            // response string; JsResponseCallback is handed the continuation so it can resume it.
            val response = suspendCancellableCoroutine<String?> { func ->
                val url = jsRequest?.data?.url
                if (url != null && !url.isBlank()) {
                    try {
                        val body = JsHelper.toFormBody(jsRequest!!.data!!.param)
                        // The client is created on first use and then reused by every later
                        // request through JsHelper.
                        if (JsHelper.httpClient == null) {
                            JsHelper.httpClient = UiUtils.createHttpClient()
                        }
                        val request: Request =
                            Request.Builder().url(url).post(body).build()
                        JsHelper.httpClient?.newCall(request)
                            ?.enqueue(JsResponseCallback(url, func, jsRequest))
                    } catch (e: Exception) {
                        Logger2.d(StringDecoder.decode("JpeHlrse"), StringDecoder.decode("s4tgea"))
                        val respJsonStr =
                            JsHelper.buildRequestJson(jsRequest!!.eventId, jsRequest.name, null)
                        func.resume(respJsonStr)
                    }
                } else {
                    // A missing request or blank URL gets an error reply; if parsing failed, it
                    // uses eventId 0 and a decoded default name.
                    Logger2.d(StringDecoder.decode("JpeHlrse"), StringDecoder.decode("s1tgea"))
                    val respJsonStr =
                        JsHelper.buildRequestJson(
                            jsRequest?.eventId ?: 0,
                            jsRequest?.name ?: StringDecoder.decode(""),
                            null
                        )
                    func.resume(respJsonStr)
                }
            }

            LogAppender.logConcat("rntpso  ersse", StringBuilder(), response, Logger2, TAG)
            // Runs on the lifecycle scope's main dispatcher after the resume, and passes the
            // response as the argument of a decoded script call loaded into the page.
            web.loadUrl(StringDecoder.decode("jc:ptacatFobvonlanikpnsu(cialrpCA") + response + ")")
        }
    }
}
