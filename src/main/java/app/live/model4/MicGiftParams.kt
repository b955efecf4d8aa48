/*
 * Bundles the options for sending a gift: anonymity, where the send started, the gift's name and
 * icon, the sender, and a combo count. Only anonymous must be passed. fromType defaults to the
 * GiftPanel entry of SendGiftFromType, and comboCount to -1.
 */
package app.live.model4

import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.live.data.MicGiftUserInfo
import util.StringDecoder2

data class MicGiftParams(
        val anonymous: Boolean,
        val fromType: String = SendGiftFromType.GiftPanel.type,
        val giftName: String? = null,
        val giftIcon: String? = null,
        val sender: MicGiftUserInfo? = null,
        /**连击次数*/
        val comboCount: Int = -1
) {

    /**
     * Interleaves StringDecoder2.decode results with the field values and ends with ')'. sender
     * contributes its own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("SiefOawvoehE(BfngnptnIGots=i"))
        builder.append(anonymous).append(StringDecoder2.decode(",mo=fr "))
        builder.append(fromType).append(StringDecoder2.decode(",tg=d fIi"))
        builder.append(giftName).append(StringDecoder2.decode(",tpf=rigGu o"))
        builder.append(giftIcon).append(StringDecoder2.decode(",geasr=Utrte "))
        builder.append(sender).append(StringDecoder2.decode(",efAnxlttdeFo iIccsiG=etrno"))
        builder.append(comboCount).append(')')
        return builder.toString()
    }
}
