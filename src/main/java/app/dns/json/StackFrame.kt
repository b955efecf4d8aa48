/*
 * Gson-mapped stack frame whose module offset, given as 0x-prefixed hex or as decimal, is turned
 * into bare hex when read.
 */
package app.dns.json

import com.google.gson.annotations.SerializedName

data class StackFrame(
    @SerializedName("module_offset") val moduleOffset: String?,
    @SerializedName("module") val module: String?,
    @SerializedName("module_build_id") val buildId: String?
) {
    /**
     * Not a constructor property, so equals, hashCode and copy ignore it.
     */
    private var offsetHex: String? = null;

    // Offset as hex without "0x" prefix; decimal offsets are converted, computed once and cached
    fun getOffsetHex(): String {
        if (moduleOffset == null) {
            return "0000000000000000";
        }
        if (offsetHex == null) {
            offsetHex = if (moduleOffset.startsWith("0x")) {
                moduleOffset.substring(2)
            } else {
                try {
                    // Decimal "255" becomes "ff"; text that fails to parse drops to the catch and
                    // is kept unchanged.
                    java.lang.Long.toHexString(moduleOffset.toLong())
                } catch (e: Exception) {
                    moduleOffset
                }
            }
        }
        return offsetHex!!;
    }
}
