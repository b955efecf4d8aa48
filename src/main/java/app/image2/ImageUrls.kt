/*
 * Rewrites image url strings from allowed hosts so they carry an image/resize,w_<width> parameter,
 * with the width snapped to fixed steps. resizeUrl returns the model unchanged in four cases: it
 * is not a string, resizing is off, the options flag it, or the host is not allowed. A sampled
 * trace event records the path and the width.
 */
package app.image2

import android.net.Uri
import android.util.Log
import app.analytics.Analytics
import app.bootstrap.Bootstrap
import app.track.TrackEvent
import app.util3.AppUtils
import dfl.dR_2
import dfl.eN_2
import java.net.URL

object ImageUrls {

    var allowedHosts: List<String> = emptyList()
    var widthSteps: List<Int> = listOf(0x64, 0xa0, 0xc8, 0x140, 0x1e0, 0x230, 0x280, 0x2d0)
    var logEnabled = true
    var resizeEnabled = true

    /** Rounds a width above the smallest step up to the next step, capped at the largest one. */
    fun snapToWidthStep(width: Int): Int {
        // With the default steps, 150 becomes 160 and 1000 is capped at 720. Widths of 100 or less
        // stay unchanged. An empty widthSteps makes first() throw.
        if (width > this.widthSteps.first()) {
            val step = this.widthSteps.firstOrNull { x -> x >= width }
            if (null != step) {
                return step
            }
            return this.widthSteps.last()
        }
        return width
    }

    fun resizeUrl(model: Any?, width: Int, options: eN_2): Any? {
        if (!resizeEnabled) {
            return model
        }
        if (model !is String) {
            return model
        }

        val url: String = model
        "format, url: $url".logI()

        if (options.bD(dR_2.ab<Boolean>(AppUtils.decode("iegoro_sns"))) == true) {
            return model
        }

        val modelUri = Uri.parse(url)

        var target: String? = null
        // Only an exact host match qualifies.
        for (host in allowedHosts) {
            if (host == modelUri.host) {
                target = url
                break
            }
        }

        if (null == target) {
            return model
        }

        var w = width

        // A width of zero or less returns the url as given.
        if (w > 0) {
            w = snapToWidthStep(w)

            val urlPrefix = target.substringBefore("?")
            val paramStr = target.substringAfter("?")
            val params = LinkedHashMap<String, String>()
            // Each piece is split at its first '=', so a=b=c gives key a and value b=c. Pieces
            // without '=' are dropped, and for a repeated key the last value wins.
            for (p in paramStr.split("&")) {
                if (p.contains("=")) {
                    val tmp = p.split("=", limit = 2)
                    params[tmp[0]] = tmp[1]
                }
            }

            // An existing value under this key is overwritten, but the key keeps its original
            // position in the LinkedHashMap.
            params[AppUtils.decode("x-escssorsop-")] = "image/resize,w_$w"

            val builder = Uri.parse(urlPrefix).buildUpon()
            for ((k, v) in params.entries) {
                builder.appendQueryParameter(k, v)
            }

            if (Bootstrap.initialized && ImageConfig.traceRate > 0) {
                val event = Analytics.event(AppUtils.decode("g_nseclhsado_inee")) as TrackEvent
                val urlKey = AppUtils.decode("ulr")
                // A malformed url falls back to the full string in the trace.
                val path = try {
                    URL(target).path
                } catch (e: Exception) {
                    target
                }
                event.put(urlKey, path)
                event.put(AppUtils.decode("withd"), w.toString())
                event.track(ImageConfig.traceRate)
            }

            target = builder.build().toString()
        }

        "format, fix: $target".logI()
        return target
    }

    private fun String.logI(t: String = AppUtils.decode("OreoraFSmtSt")): String {
        if (logEnabled)
            Log.i(t, this)
        return this
    }

}
