/*
 * Holds one gift with its sender, an optional receiver, a note, a quantity that defaults to 1, an
 * optional message and an anonymous flag that defaults to true. Equality and copy come from the
 * data class, while toString is built from decode calls.
 */
package app.gift.model

import com.normetra.app.live.lib_commons.model.GiftInfo
import util.StringDecoder.decode

data class GiftRecord(
    val gift: GiftInfo,
    val senderName: String,
    val receiverName: String?,
    val note: String,
    val quantity: Int = 1,
    val message: String? = null,
    val anonymous: Boolean = true
) {
    override fun toString(): String =
        decode("SeGa(IietsnpimfSrtngmalfPfi=do") + gift + decode(",gdr=tatei U") + senderName +
            decode(",gcerk N=iamattne") + receiverName + decode(",ncse= e") + note +
            decode(",nocu= t") + quantity + decode(",rs=e uco") + message +
            decode(",ds=IaesneeMgsm ") + anonymous + ")"
}
