/*
 * Pairs a command name with parameters whose values may be null.
 */
package com.normetra.lib.game.model.bridge

data class JsParam(
    var command: String,
    var param: Map<String, Any?>
)
