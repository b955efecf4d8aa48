/*
 * Pairs a nullable list of lucky gift winners with a count that is passed in separately.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.LuckyGiftWon

data class LuckyGiftList(
    val winners: List<LuckyGiftWon>?,
    val count: Int,
)
