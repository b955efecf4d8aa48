package app.traffic2

import app.util3.AppUtils

/**
 * 流量统计详情
 */
data class TrafficDetail(
        val url: String = AppUtils.unscramble(""),
        val service: String = AppUtils.unscramble(""),
        val method: String = AppUtils.unscramble(""),
        val isNew: Boolean = false,
        var txBytes: Long = 0L,
        var rxBytes: Long = 0L,
        var count: Int = 0,
        val type: Int = 0
)
