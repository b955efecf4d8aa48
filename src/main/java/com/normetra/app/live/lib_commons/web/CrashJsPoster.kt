/*
 * Turns a JSON crash payload from the web side into a form POST against the app's own API host,
 * and returns the response text, or null on any failure. It parses the payload, cuts the path off
 * its URL, and joins that path to the bridge service host. It then sends the params through the
 * OkHttp client shared in JsHelper. Each failure is thrown inside runCatching, so one error log
 * reports it and post returns null.
 */
package com.normetra.app.live.lib_commons.web

import app.json.GsonHelper.fromJson
import app.util3.Logger2
import okhttp3.Request

class CrashJsPoster(
    private val json: String,
) {
    fun post(): Any? =
        runCatching {
            val crashData =
                fromJson(JsHelper.CrashJsData::class.java, json)
                    ?: throw Exception(app.util3.AppUtils.unscramble("rs anenjqsst u ie. too"))

            val rawUrl = crashData.url
            val hostPrefix = app.util3.AppUtils.unscramble("/_asaoimbcbglrpiiet")
            // Keeps only the part of the URL after the prefix string; if this comes out empty, the
            // request is abandoned just below.
            val path = rawUrl.substringAfter(hostPrefix, app.util3.AppUtils.unscramble(""))
            if (path.isEmpty()) {
                throw Exception(app.util3.AppUtils.unscramble("uotgpbt aaoilceirhrimbnmc_ slt/a "))
            }

            val url = JsHelper.bridgeService.getApiHost() + app.util3.AppUtils.unscramble("gpbteairi_sbmaolci") + path

            Logger2.instance.d(app.util3.AppUtils.unscramble("JpeHlrse"), app.util3.AppUtils.unscramble("cWq eesuhteRsabr") + url + app.util3.AppUtils.unscramble(" tsart"))

            val body = JsHelper.toFormBody(crashData.params)
            // The shared client is created on the first post when none is set, and later posts
            // reuse it.
            if (JsHelper.httpClient == null) {
                JsHelper.httpClient = app.storage.UiUtils.createHttpClient()
            }
            // execute blocks the calling thread until the response arrives, and a missing client
            // or body is turned into a failure.
            JsHelper.httpClient
                ?.newCall(Request.Builder().url(url).post(body).build())
                ?.execute()
                ?.body
                ?.string()
                ?: throw Exception(app.util3.AppUtils.unscramble("rnoslsyuo ebldpn s ie"))
        }.also { result ->
            result
                .onSuccess {
                    Logger2.instance.d(app.util3.AppUtils.unscramble("JpeHlrse"), app.util3.AppUtils.unscramble("cWq eesuhteRsabr") + it)
                }.onFailure {
                    Logger2.instance.e(app.util3.AppUtils.unscramble("JpeHlrse"), app.util3.AppUtils.unscramble("cWq rhuraeretseRr bsoe") + it.message)
                }
        }.getOrNull()
}
