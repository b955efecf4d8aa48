/*
 * Pairs a time in milliseconds with a label, and its toString joins an unscrambled prefix with
 * both values.
 */
package app.live.tabs

import app.util3.AppUtils

data class RecordKey(
    val timeMillis: Long,
    val label: String
) {
    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("Cdetptnn(eetxaviaaleE=ArarD"))
            append(timeMillis)
            append(",litt= e")
            append(label)
            append(')')
        }
    }
}
