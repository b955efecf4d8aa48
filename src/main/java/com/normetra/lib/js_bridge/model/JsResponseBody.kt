package com.normetra.lib.js_bridge.model

/**
 * What a JS bridge command hands back to the page: a status, a message and the data.
 */
class JsResponseBody {
    var status: Int = 0
    var message: String? = null
    var data: Any? = null
}
