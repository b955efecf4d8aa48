package com.normetra.lib.js_bridge.model

/** A request the app sends to the page: the command's name, its data and the answer's receiver. */
class NativeRequestModel {
    var name: String? = null
    var data: Map<String, Any>? = null
    lateinit var callback: (Map<String, Any>) -> Unit
}
