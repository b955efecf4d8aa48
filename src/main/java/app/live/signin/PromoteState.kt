/*
 * UI state sent through PromoteViewModel's flow. Loaded carries the merged item list plus header
 * texts, a count, an image URL and a duration.
 */
package app.live.signin

import com.normetra.app.live.lib_commons.model.gift.PromoteActivityGiftItemData

sealed class PromoteState {
    data class Loaded(
        val gifts: List<PromoteActivityGiftItemData>,
        val title: String,
        val giftCount: Int,
        val subtitle: String,
        val imageUrl: String,
        val durationSeconds: Int
    ) : PromoteState()
}
