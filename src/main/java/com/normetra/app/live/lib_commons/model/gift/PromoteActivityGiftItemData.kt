package com.normetra.app.live.lib_commons.model.gift

/**
 * One row of the promotion's gift list: the image, the name and how many are granted (0 for a
 * decoration, which shows no count).
 */
data class PromoteActivityGiftItemData(
    val imageUrl: String?,
    val name: String?,
    val count: Int
)
