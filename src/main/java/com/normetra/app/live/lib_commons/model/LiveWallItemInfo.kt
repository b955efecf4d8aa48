/*
 * Wraps a user as a live-wall list entry, exposing a ChatMessage item type that selects an
 * operation tag, CMS banner or normal layout.
 */
package com.normetra.app.live.lib_commons.model

import adapter.ChatMessage

class LiveWallItemInfo(
    var isCmsBanner: Boolean = false,
    var userInfo: UserInfo = UserInfo(),
) :ChatMessage{

    companion object {
        const val TYPE_CMS_BANNER = 1
        const val TYPE_NORMAL = 0
        const val TYPE_OPERATION_POS = 2
    }

    /* 首页Tag */
    var operationPos: OperationPos? = null

    /* Tag的宽度 */
    var tagWidth: Int = 0

    /* 是否游戏直播间 */
    fun isGameLive():Boolean {
        return userInfo.roomType == 1
    }

    /* 是否聚会直播间 */
    fun isPartyLive():Boolean {
        return userInfo.roomType == 2
    }

    /* 真实内容数据type */
    override fun getItemType(): Int {
        // A non-null operationPos wins even when isCmsBanner is true, giving 2; otherwise a banner
        // gives 1, else 0.
        return if (operationPos != null) TYPE_OPERATION_POS else if (isCmsBanner) TYPE_CMS_BANNER else TYPE_NORMAL
    }
}
