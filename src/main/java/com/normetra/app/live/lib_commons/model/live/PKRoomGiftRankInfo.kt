/*
 * Data model for one gift-ranking row in a PK room, read from JSON by Gson, with a factory that
 * builds placeholder rows holding only a rank and no user.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo

data class PKRoomGiftRankInfo(

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("user_info")
    val userInfo: UserInfo? = null
) {
    companion object {
        fun add(
            size: Int = 3, isRevers: Boolean
        ): List<PKRoomGiftRankInfo> {
            val defaultList = ArrayList<PKRoomGiftRankInfo>()
            for (index in 1..size) {
                // For size 3 this gives ranks 1,2,3, or 3,2,1 when isRevers is true; a size of 0
                // or less yields an empty list.
                defaultList.add(PKRoomGiftRankInfo(rank = if (isRevers) size - index + 1 else index))
            }
            return defaultList
        }
    }
}
