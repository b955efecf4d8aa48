package cards

import app.chat.compose.ListAppender
import app.util.StringFieldHelper
import app.util3.AppUtils

/**
 * Class with a key-value pair.
 *
 * @param key the key of a card model
 * @param value the value of a card model
 */
class Link constructor(key: String?, value: String?) {
    val key: String? = key
    val value: String? = value

    /**
     * Both fields are nullable; == treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        val that: Link? = other as? Link
        return if (this === other) true // identity
        else that is Link && // type check
                key == that.key && // key
                value == that.value // value
    }
    override fun hashCode(): Int {
        // A null key or value counts as 0, so Link(null, null) hashes to 31 * 0 + 0 = 0.
        return 31 * (key?.hashCode() ?: 0) + (value?.hashCode() ?: 0)
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("FakeanUeFdih=do(irDceioalCaVrdetre"))
        StringFieldHelper.appendField(builder, key, ",e=ovlr dUi")
        return ListAppender.appendLast(builder, value, ')')
    }
}
