package com.normetra.lib.js_bridge.utils

import com.google.gson.Gson

/** The one Gson that the JS bridge reads the page's messages with and writes its own. */
object GsonUtils {
    @JvmField
    val gson: Gson = Gson()
}
