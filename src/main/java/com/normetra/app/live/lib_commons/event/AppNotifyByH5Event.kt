/*
 * Event carrying a name and an untyped payload, with one predefined name constant.
 */
package com.normetra.app.live.lib_commons.event

data class AppNotifyByH5Event(
    val name: String,
    val data: Any
) {
    companion object {
        const val EVENT_TYPE_ANCHOR_RECORD = "anchor_record"
    }
}
