/*
 * Computes the params payload and hands it to the page by loading a script URL in the bridge's web
 * view.
 */
package com.normetra.app.live.internal.activity.login

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util3.AppUtils

class LoadUrlCoroutine(private val imp: ComInfoJsImp, private val params: HashMap<String, String>, private val index: Int) {
    suspend fun run() {
        // The payload is built on the IO dispatcher, and loadUrl then runs back on the caller's
        // context.
        val res = withContext(Dispatchers.IO) {
            FetchParamsCoroutine(params, index).run()
        }
        imp.web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + res + ")")
    }

}
