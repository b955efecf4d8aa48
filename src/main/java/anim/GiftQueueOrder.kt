package anim

import com.normetra.app.live.lib_commons.model.gift.StreamerGift

/**
 * The order of the gift streamer's waiting queue (LiveRoomGiftStreamerLayout re-sorts it after
 * every insert): the user's own gifts first, as the layout favours them elsewhere (hasSelfGiftRunning),
 * then the larger amount; the sort is stable, so equal gifts keep their arrival order.
 */
object GiftQueueOrder : (StreamerGift, StreamerGift) -> Int {
    override fun invoke(first: StreamerGift, second: StreamerGift): Int {
        if (first.isSelf != second.isSelf) {
            return if (first.isSelf) -1 else 1
        }
        return second.giftAmount.compareTo(first.giftAmount)
    }
}
