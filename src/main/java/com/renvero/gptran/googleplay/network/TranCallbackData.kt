/*
 * Carries mutable, nullable mid, odrId and a string map for a callback, and renders them as text:
 * toString hands the map and closing parenthesis to ListAppender.appendClosing and returns its
 * result.
 */
package com.renvero.gptran.googleplay.network

import app.util3.AppUtils

import app.chat.compose.ListAppender
import app.text.StringFieldAppender

data class TranCallbackData(
    var mid: String?,
    var odrId: String?,
    var mapData: Map<String, String>?
) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.decode("Taca=lDiCaradknm(abtl"))
        StringFieldAppender.appendField(sb, mid, ",Idor= d")
        StringFieldAppender.appendField(sb, odrId, ",D tpaa=ma")
        return ListAppender.appendClosing(sb, mapData, ')')
    }
}
