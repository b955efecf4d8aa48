/*
 * Holds mutable analytics parameters for a live room: live ID, room type, anchor ID and mode.
 */
package com.normetra.app.live.lib_commons.model

import com.normetra.app.live.lib_commons.model.live.RoomModeType

/* 数据埋点统计参数实体 */
data class LiveStatParamModel(
    /* 直播ID */
    var liveId: String = "",
    /* 0：主播直播间 1：游戏直播间 2：聚会直播间 */
    var roomType: Int = -1,
    /* 主播ID */
    var anchorUid: String = "",
    /* 直播间模式 */
    var modeType: Int = RoomModeType.MODE_NONE.value
) {
    /**
     * The default roomType of -1 yields false.
     */
    fun isPartyRoom(): Boolean = roomType == 2
}
