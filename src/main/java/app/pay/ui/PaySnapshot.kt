/*
 * A data class holding two brush and colour pairs. Its toString replaces the generated one: it
 * interleaves decoded label fragments with the four properties in declaration order and ends with
 * a closing parenthesis.
 */
package app.pay.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import app.text.StringDecoder

data class PaySnapshot(val sourceKey: Brush, val sourceId: Color, val targetKey: Brush, val targetId: Color) {
    override fun toString(): String = buildString {
        append(StringDecoder.decode("Pcmeknsde(rroSadrtghtoub=cIuBtluy"))
        append(sourceKey)
        append(StringDecoder.decode(",trx=oetCo l"))
        append(sourceId)
        append(StringDecoder.decode(",tubB rt=hunso"))
        append(targetKey)
        append(StringDecoder.decode(",txouerootlTb nC=t"))
        append(targetId)
        append(')')
    }
}
