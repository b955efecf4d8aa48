package com.normetra.app.live.lib_commons.model

import androidx.annotation.Keep

/**
 * The match page's data (MeetMatchDataHandler): the tags to pick from and the call price shown
 * beside the match button, a whole number of coins.
 */
@Keep
data class MeetMatchData(
    var list: List<MeetMatchTipData>?,
    var displayCallPrice: Int
)
