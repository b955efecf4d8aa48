package com.normetra.app.live.lib_commons.model

import androidx.annotation.Keep

/**
 * The match page's data (MeetMatchDataHandler): the tags to pick from and the call price shown
 * beside the match button. Written from its callers; displayCallPrice's type (a whole number of
 * coins) is chosen.
 */
@Keep
data class MeetMatchData(
    var list: List<MeetMatchTipData>?,
    var displayCallPrice: Int
)
