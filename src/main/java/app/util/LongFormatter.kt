package app.util

import app.ralratia.HexUtil
import java.math.BigDecimal

/** Number texts for the views, and MD5 texts for the offline resources. */
object LongFormatter {
    /** The number as plain text: a whole value without decimals, any other without trailing zeros. */
    @JvmStatic
    fun format(value: Number): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatFloat(value: Number): String = format(value)

    /** MD5 of the bytes as hex; empty when MD5 is unavailable. */
    @JvmStatic
    fun hash(data: ByteArray): String = HexUtil.toHex(AppUtils.md5Bytes(data))

    @JvmStatic
    fun hashBytes(data: ByteArray): String = hash(data)

    /** True for a missing position array or one with no entries (MicGameWonFragment's lookups). */
    @JvmStatic
    fun isEmptyArray(array: IntArray?): Boolean = array == null || array.isEmpty()
}
