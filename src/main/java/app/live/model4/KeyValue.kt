/*
 * Immutable pair of a non-null key and any value, with value equality over both and a no-argument
 * constructor for callers that need one.
 */
package app.live.model4

import app.util3.HashHelper
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

class KeyValue(
    @JvmField val key: String,
    @JvmField val value: Any?
) {
    constructor() : this(StringDecoder2.unscramble(""), null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false

        if (key != other.key) return false
        // Comparison delegates to the stored value's own equals, so two pairs match only if their
        // values' types treat each other as equal.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // key is non-null, so its hash is taken directly with no null fallback.
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("ERvnrtmIornfofnte(eEo=om"))
        StringFieldHelper.appendField(builder, key, ",at=da ")
        return HashHelper.appendAndClose(builder, value, ')')
    }
}
