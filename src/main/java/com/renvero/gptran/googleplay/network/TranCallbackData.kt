package com.renvero.gptran.googleplay.network

import app.util3.AppUtils

import app.chat.compose.ListAppender as Bridge
import app.text.StringFieldAppender as LongHasher

data class TranCallbackData(
    var mid: String?,
    var odrId: String?,
    var mapData: Map<String, String>?
) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.decode("Taca=lDiCaradknm(abtl"))
        LongHasher.appendField(sb, mid, ",Idor= d")
        LongHasher.appendField(sb, odrId, ",D tpaa=ma")
        // The map is written last; appendClosing is given the ')' terminator, and its result is
        // the whole string.
        return Bridge.appendClosing(sb, mapData, ')')
    }
}
