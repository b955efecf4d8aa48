package com.normetra.app.live.lib_commons.web

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * Answers a page's request that BaseJsImp.request posts to url: the response body (null when the call
 * fails or has no body, which JsHelper.buildRequestJson turns into its default) goes back to the page
 * as the request's JSON answer, under the request's event id and name.
 */
class JsResponseCallback(
    val url: String,
    private val continuation: CancellableContinuation<String?>,
    private val jsRequest: JsHelper.JsRequest?,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        answer(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { it.body?.string() }
        answer(body)
    }

    private fun answer(data: String?) {
        if (!continuation.isActive) return
        val eventId = jsRequest?.eventId ?: 0
        val name = jsRequest?.name ?: ""
        continuation.resume(JsHelper.buildRequestJson(eventId, name, data))
    }
}
