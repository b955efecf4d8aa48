/*
 * Carries what is needed to play one gift in a view: the container, the gift's data and media,
 * timing, the people involved, and combo details. It is an immutable data class, so copy() is the
 * way to vary a field, and equals and hashCode compare every constructor property, including
 * rootView and giftInfo. giftInfo, imageUrl, animationUrl, duration, repeatCount and timestamp
 * have no defaults and must always be passed. repeatCount may be null, but it still has to be
 * given explicitly. giftId defaults to -1 and comboCount to 1 when omitted.
 */
package app.live.model4

import android.view.ViewGroup
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import util.StringDecoder2

/**
 * 礼物播放Item
 * @param rootView 控件根容器
 * @param title 礼物名称
 * @param subtitle 副标题
 * @param description 描述
 * @param giftId 礼物ID
 * @param giftInfo [GiftInfo]
 * @param imageUrl 礼物图片URL
 * @param animationUrl 礼物动画URL
 * @param duration 动画时长
 * @param senderId 送礼者ID
 * @param receiverName 接收者昵称
 * @param sender [UserInfo]
 * @param comboKey 连击Key
 * @param comboCount 连击次数
 * @param message 消息内容
 * @param repeatCount 重复次数
 * @param timestamp 时间戳
 */
data class GiftPlayItem(val rootView: ViewGroup? = null,
                        val title: String = StringDecoder2.decode(""),
                        val subtitle: String = StringDecoder2.decode(""),
                        val description: String = StringDecoder2.decode(""),
                        val giftId: Int = -1,
                        val giftInfo: GiftInfo,
                        val imageUrl: String,
                        val animationUrl: String,
                        val duration: Int,
                        val senderId: String? = null,
                        val receiverName: String? = null,
                        val sender: UserInfo? = null,
                        val comboKey: String? = null,
                        val comboCount: Int = 1,
                        val message: String? = null,
                        val repeatCount: Int?,
                        val timestamp: Int) {

    /**
     * Builds the text by putting a StringDecoder2.decode result before each field value, in
     * constructor order, and ends it with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("SiefnedvoaeE(nfnrnttiIGnto=c"))
        // Whatever rootView's own toString returns is added here, or "null" when no view was
        // given. giftInfo and sender are added the same way.
        builder.append(rootView)
        builder.append(StringDecoder2.decode(",ncse= e"))
        builder.append(title).append(StringDecoder2.decode(",e=rodi nUw"))
        builder.append(subtitle).append(StringDecoder2.decode(",nda=ehcnI l"))
        builder.append(description).append(StringDecoder2.decode(",m=Trep oyo"))
        builder.append(giftId).append(StringDecoder2.decode(",t=Igof fni"))
        builder.append(giftInfo)
        builder.append(StringDecoder2.decode(",t=Tgep fyi"))
        builder.append(imageUrl).append(StringDecoder2.decode(",dF imG=tnefosr"))
        builder.append(animationUrl).append(StringDecoder2.decode(",gmo eA=Cunmltobnios"))
        builder.append(duration).append(StringDecoder2.decode(",rs=e uco"))
        builder.append(senderId).append(StringDecoder2.decode(",gdair=Utste "))
        builder.append(receiverName).append(StringDecoder2.decode(",georr U=safnttIe"))
        // sender is a UserInfo object, so its own toString supplies this part of the text.
        // senderId and receiverName are plain nullable strings added just before it.
        builder.append(sender)
        builder.append(StringDecoder2.decode(",dT ieG=tnefpsy"))
        builder.append(comboKey).append(StringDecoder2.decode(",pm erl=uoeNepb"))
        builder.append(comboCount).append(StringDecoder2.decode(",t=Fgmo fri"))
        builder.append(message).append(StringDecoder2.decode(",Iimc= d"))
        builder.append(repeatCount).append(StringDecoder2.decode(",nocu= t"))
        builder.append(timestamp).append(')')
        return builder.toString()
    }
}
