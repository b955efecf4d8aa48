/*
 * Mutable event payload holding a single status, zero unless set.
 */
package com.normetra.app.live.lib_commons.event

data class AnchorRecordFinishData(
    var status: Int = 0
)
