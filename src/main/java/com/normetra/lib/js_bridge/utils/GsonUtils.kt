package com.normetra.lib.js_bridge.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

/**
 * The one Gson that the JS bridge reads the page's messages with and writes its own. A whole number in a page's data
 * reads as a Long, as the commands read it (NetRequest's route type, JsResponseCallback's code).
 */
object GsonUtils {
    @JvmField
    val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
}
