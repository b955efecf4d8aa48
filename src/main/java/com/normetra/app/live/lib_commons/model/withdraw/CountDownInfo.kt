/*
 * Holds an optional countdown value; toString joins a decoded literal, the value and a closing
 * parenthesis.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.util3.AppUtils

data class CountDownInfo(
    val countDown: Long?
) {
    override fun toString(): String {
        var result = ""
        result += AppUtils.decode("CDnoouncwtoDouo(ntfIn=wn")
        // A null countDown is appended as the text null.
        result += countDown
        result += ")"
        return result
    }
}
