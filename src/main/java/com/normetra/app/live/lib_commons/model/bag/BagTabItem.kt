/*
 * Describes one bag tab by an icon resource id, a string resource id and a type string. The
 * companion constants name the type values for the bag's item categories, and BagPropertyItem's
 * itemType holds strings of the same kind.
 */
package com.normetra.app.live.lib_commons.model.bag

data class BagTabItem(
    val tabIconId: Int,
    val tabStrId: Int,
    val type: String
) {
    companion object {
        const val BAG_TYPE_AVATAR_FRAME = "avatar_frame"
        const val BAG_TYPE_ENTRY_CAR = "entry_car"
        const val BAG_TYPE_ENTRY_BANNER = "entry_banner"
        const val BAG_TYPE_ROOM_BACKGROUND = "room_background"
        const val BAG_TYPE_CHAT_FRAME = "chat_frame"
        const val BAG_TYPE_PROFILE_FRAME = "profile_frame"
        const val BAG_TYPE_RECHARGE_COUPON = "bag_recharge_coupon"
    }
}
