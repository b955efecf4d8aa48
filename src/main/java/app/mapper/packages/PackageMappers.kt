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

    /**
     * The other way: an app decoration as the protocol's ShopItem (ProfileRemoteSourceImpl sends the
     * sender's frame and chat bubble with a message). Missing texts go as empty strings, the wire's
     * defaults.
     */
    @JvmStatic
    fun toShopItem(data: DressUpData): ShopItem = ShopItem(
        item_name = data.name ?: "",
        item_rsc_type = data.rscType ?: "",
        item_rsc_url = data.rscUrl ?: "",
        item_anim_url = data.animUrl ?: "",
        item_display_url = data.icon ?: "",
        chat_frame_rsc = data.chatFrameRsc?.let { toChatFrameMessage(it) },
        expire_at = data.expireAt,
    )

    private fun toChatFrameMessage(frame: ChatFrameItem): ChatFrameMessage = ChatFrameMessage(
        background_url = frame.backgroundUrl ?: "",
        background_ios_url = frame.backgroundIosUrl ?: "",
        upper_left_url = frame.upperLeftUrl ?: "",
        upper_right_url = frame.upperRightUrl ?: "",
        lower_left_url = frame.lowerLeftUrl ?: "",
        lower_right_url = frame.lowerRightUrl ?: "",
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
