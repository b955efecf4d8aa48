/*
 * Rewrites a URL's query so that its referrer parameters carry a given value, keeping the URL if
 * parsing fails.
 */
package app.gift.send

import android.net.Uri
import app.util3.AppUtils
import app.util3.Logger2

object UrlUtils {

    @JvmStatic
    fun replaceReferrer(url: String, referrer: String): String {
        // A blank URL returns at once, without parsing.
        if (url.isBlank()) {
            return AppUtils.decode("")
        }

        if (referrer.isBlank()) {
            return url
        }

        var result: String = url

        try {
            val urlUri = Uri.parse(url)
            // The query is cleared and rebuilt. Since queryParameterNames lists each name once and
            // getQueryParameter gives its first value, repeated parameters keep only their first
            // value.
            val uriBuilder = urlUri.buildUpon().clearQuery()
            urlUri.queryParameterNames.forEach {
                uriBuilder.appendQueryParameter(
                    it,
                    if ("banner_from" == it) {
                        referrer
                    } else {
                        urlUri.getQueryParameter(it)
                    }
                )
            }
            // If the decoded key is not among the parameters, it is added with the referrer.
            if (!urlUri.queryParameterNames.contains(AppUtils.decode("brm_noraefn"))) {
                uriBuilder.appendQueryParameter(
                    AppUtils.decode("brm_noraefn"),
                    referrer
                )
            }
            result = uriBuilder.build().toString()
        } catch (e: Exception) {
            Logger2.e(AppUtils.decode("brarenFmno"),
                "E eg:rsUrcRpno or riLs" + e.message,
                e,
            )
        }
        return result
    }
}
