/*
 * Loads a script URL in the bridge's web view, passing ct verbatim as its argument.
 */
package com.normetra.app.live.internal.activity.login

import app.util3.AppUtils

class LoadUrlCoroutine2(private val imp: ComInfoJsImp, private val ct: String) {
    fun run() {
        imp.web.loadUrl(AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA") + ct + ")")
    }

}
