/*
 * Builds a request string for the web page. It adds a display-mode entry and the pay service's pay
 * info to the given map, serializes the map to JSON and wraps it with the index.
 */
package com.normetra.app.live.internal.activity.login

import com.normetra.app.live.lib_commons.web.JsHelper
import java.util.HashMap
import app.json.GsonHelper
import pay4.PayService
import app.chat.compose.ChatUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ThemeHelper

class FetchParamsCoroutine(private val params: HashMap<String, String>, private val index: Int) {
    suspend fun run(): String {
        @Suppress("UNCHECKED_CAST")
        val payInfo = ChatUtils.getJointService(PayService::class.java).readPayInfo() as Map<String, String>
        params[AppUtils.unscramble("thmee")] = if (ThemeHelper.isDarkMode()) AppUtils.unscramble("dark") else AppUtils.unscramble("lihtg")
        // This runs after the mode entry, so a pay-info key equal to it overwrites it. Both writes
        // change the caller's map.
        params.putAll(payInfo)
        val json = GsonHelper.toJson2(params)
        Logger2.d(AppUtils.unscramble("CfmnpJImoIos"),
            "${AppUtils.unscramble("gma:n=oredCaeePtm tvn  osIm")}${index}${AppUtils.unscramble(",appM ar =as m")}${json}")
        return JsHelper.buildRequestJson(index, AppUtils.unscramble("gmaeommsPoCnatr"), json)
    }

}
