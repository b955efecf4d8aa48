/*
 * Wraps a nullable GiftMsgAttachment with value-based equality: two wrappers are equal when their
 * attachments are equal, and a null attachment hashes to 0.
 */
package app.im.message

import app.gift.attachment.GiftMsgAttachment
import app.util3.AppUtils

internal class MessageSource(val value: GiftMsgAttachment?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSource) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return AppUtils.unscramble("RvttttmeGeftnivMccEseiitnafhgee(A=g") +
            value +
            ")"
    }
}
