package com.normetra.lib.js_bridge.model

import app.util3.AppUtils

/**
 * One message between the page and the app: its id (which pairs a request with its answer), its
 * type (a request, or the response the app writes back), the command's name and its data.
 */
class JsBridgeResponseModel {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var data: Map<String, Any?>? = null

    /** True for an answer to a request the app sent, as processRequest marks answers. */
    fun isResponse(): Boolean = type == AppUtils.unscramble("resp")
}
