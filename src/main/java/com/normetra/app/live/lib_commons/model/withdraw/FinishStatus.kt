/*
 * Wraps an optional list of DayFinishStatus entries and renders it in one expression after a
 * decoded prefix.
 */
package com.normetra.app.live.lib_commons.model.withdraw

import app.chat.compose.ListAppender
import app.util3.AppUtils

data class FinishStatus(
    val list: List<DayFinishStatus?>?
) {
    override fun toString(): String {
        return ListAppender.appendList(StringBuilder().append(AppUtils.decode("FhusittSlsianit(=s")), list, ')')
    }
}
