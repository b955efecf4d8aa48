/*
 * Loads the same script URL as LoadUrlCoroutine2, with ct inserted verbatim as its argument.
 */
package com.normetra.app.live.internal.activity.login

import app.util3.AppUtils

class ReloadUrlCoroutine(private val imp: ComInfoJsImp, private val ct: String) {
    fun run() {
        imp.web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + ct + ")")
    }

}
