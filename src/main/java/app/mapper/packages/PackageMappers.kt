package app.mapper.packages

import app.currency2.ShopItem
import app.currency2.UserDecorations
import com.normetra.app.live.data.model.user.ChatFrameItem
import com.normetra.app.live.data.model.user.DressUpData
import com.normetra.app.live.data.model.user.PackageItem
import com.normetra.lib.api.mcommon.ChatFrameItem as ChatFrameMessage

/**
 * Turns the decorations a protocol message carries for a user into the app's PackageItem: the
 * avatar frame and the chat frame, each with its name, resource type and URLs, display icon,
 * expiry and chat-frame corner images. An absent frame stays null.
 */
object PackageMappers {
    @JvmStatic
    fun toPackageItem(decorations: UserDecorations): PackageItem = PackageItem(
        avatarFrame = decorations.avatarFrame?.let { toDressUpData(it) },
        chatFrame = decorations.chatFrame?.let { toDressUpData(it) },
    )

    private fun toDressUpData(item: ShopItem): DressUpData = DressUpData(
        name = item.item_name,
        rscType = item.item_rsc_type,
        icon = item.item_display_url,
        animUrl = item.item_anim_url,
        rscUrl = item.item_rsc_url,
        expireAt = item.expire_at,
        chatFrameRsc = item.chat_frame_rsc?.let { toChatFrameItem(it) },
    )

    private fun toChatFrameItem(frame: ChatFrameMessage): ChatFrameItem = ChatFrameItem(
        backgroundUrl = frame.background_url,
        backgroundIosUrl = frame.background_ios_url,
        upperLeftUrl = frame.upper_left_url,
        upperRightUrl = frame.upper_right_url,
        lowerLeftUrl = frame.lower_left_url,
        lowerRightUrl = frame.lower_right_url,
    )
}
