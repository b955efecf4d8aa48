/*
 * Immutable data class of four optional values; Kotlin generates equals, hashCode and copy from
 * these constructor properties, and only toString is written by hand.
 */
package app.live.model4

import com.normetra.app.live.lib_commons.model.live.GameInfo
import app.live.audit2.LiveAuditStatus
import app.util3.StringDecoder2
import app.util3.StringFieldHelper

data class GameConfig2 (
    @JvmField val name: String? = StringDecoder2.unscramble(""),
    @JvmField val label: String? = StringDecoder2.unscramble(""),
    @JvmField val game: GameInfo? = null,
    @JvmField val extraInfo: LiveAuditStatus? = null
) {
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder2.unscramble("ERnnUtmairorocn(eofIh=od"))
            StringFieldHelper.appendField(this, name, ",el=d vIi")
            StringFieldHelper.appendField(this, label, ",e=Igof mna")
            // Nested objects go through StringBuilder.append(Any?), which writes their own
            // toString, or the text null when absent.
            append(game)
            append(StringDecoder2.unscramble(",rot=Ixeaf n"))
            append(extraInfo)
            append(')')
        }.toString()
    }
}
