/*
 * Carries one gift result with its sender, receiver, gift name, user and avatar, plus an optional
 * extra, lucky-gift combo and note.
 */
package app.call.state

import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift

data class GiftEvent(
    val result: GiftResultInfo,
    val sender: String,
    val receiver: String,
    val giftName: String,
    val user: UserInfo,
    val avatar: String,
    val extra: String?,
    val luckyGift: ComboLuckyGift?,
    val note: String? = null,
)
