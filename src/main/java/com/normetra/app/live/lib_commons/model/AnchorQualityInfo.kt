/*
 * Holds an anchor's call-quality figures as Gson reads them from JSON, several paired with a
 * matching figure taken across all anchors for comparison.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String that defaults to empty, so any arithmetic or comparison must first parse
 * it and cope with an empty or non-numeric value.
 */
data class AnchorQualityInfo(
    /**
     * 平均通话时长
     */
    @SerializedName("avg_call_duration")
    var avgCallDuration: String = "",

    /**
     * 全体平均通话时长
     */
    @SerializedName("avg_call_duration_of_all")
    var avgCallDurationOfAll: String = "",

    /**
     * 低质量占比
     */
    @SerializedName("low_q_rate")
    var lowQRate: String = "",

    /**
     * 全体低质量占比
     */
    @SerializedName("low_q_rate_of_all")
    var lowQRateOfAll: String = "",

    /**
     * 短通话占比
     */
    @SerializedName("short_call_rate")
    var shortCallRate: String = "",

    /**
     * 今日通话次数
     */
    @SerializedName("today_call_cnt")
    var todayCallCnt: String = "",

    /**
     * 最近平均通话时长
     */
    @SerializedName("latest_average_call_duration")
    var latestAverageCallDuration: String = ""
)
