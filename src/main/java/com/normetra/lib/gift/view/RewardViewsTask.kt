package com.normetra.lib.gift.view

import android.view.View
import com.normetra.app.live.lib_commons.model.gift.StreamerGift

/**
 * Posted by LiveRoomGiftStreamerLayout one second after a slot's combo count starts: binds the
 * slot's lucky-reward views for the gift shown there (bindRewardViews, as the super-lucky path does
 * at once), which shows the reward the gift won or hides those views when it won none.
 */
class RewardViewsTask(
    private val slotView: View,
    private val layout: LiveRoomGiftStreamerLayout,
    private val gift: StreamerGift,
) : Runnable {
    override fun run() {
        layout.bindRewardViews(slotView, gift, true)
    }
}
