package com.normetra.app.live.lib_commons.model

/**
 * One item of the good-cases carousel (LivePlayerActivity): img is its cover picture and url the
 * video that plays in VIDEO mode. Field names as the callers read them.
 */
data class GoodCaseInfo(
    val img: String = "",
    val url: String = ""
)
