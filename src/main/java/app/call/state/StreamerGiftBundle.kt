/*
 * Groups an id, an array of counts and a gift, and the generated equality compares the counts
 * array by reference.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.gift.StreamerGift

data class StreamerGiftBundle(val id: Int, val counts: IntArray, val gift: StreamerGift)
