/*
 * A function object that takes an exception, logs an error message that includes the URL, and then
 * passes the exception, callback and key to the loader's handleFailure.
 */
package com.opensource.svgaplayer

import app.util3.AppUtils
import java.net.URL

class FailureHandler(val url: URL, val loader: SVGAParser, val callback: SVGAParser.SVGAParserCallback?, val key: String) : ((Exception) -> Unit) {
    override fun invoke(e: Exception) {
        AppUtils.logError(AppUtils.unscramble("SaVsPArrGe"),
            AppUtils.unscramble("====ae== f==sl==:= =i====g v") + url + AppUtils.unscramble(" lf====oi==dd==oa==l=a= ====n w"))
        loader.handleFailure(e, callback, key)
    }
}
