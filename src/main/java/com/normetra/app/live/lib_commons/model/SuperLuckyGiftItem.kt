package com.normetra.app.live.lib_commons.model

/**
 * One super lucky gift win, as GiftResultInfo and the gift message carry it: whether it is a big
 * win, whether the gift was free, and the multiple as the win panel shows it.
 */
data class SuperLuckyGiftItem(
    var isBigWon: Boolean = false,
    var isFree: Boolean = false,
    var wonMulShow: String? = null
)
