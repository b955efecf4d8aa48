/*
 * Shared helpers for file sizes, recursive deletion, key reshaping, size formatting, JSON parsing
 * and throttled clicks. parseJsonMap passes each value through resolveAvt and its HexXorDecoder.
 * clickableThrottled shares a time cell with ThrottledAction, so only spaced-out clicks reach the
 * handler.
 */
package app.util2

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import app.util3.Logger2
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.query.HexXorDecoder
import org.json.JSONException
import org.json.JSONObject

object AppUtils {


    /**
     * Sums file lengths depth first; a plain file or an unlistable directory gives 0. An exception
     * is logged, and the total gathered so far in that call is returned.
     */
    fun directorySize(directory: File): Long {
        var length: Long = 0
        try {
            val files = directory.listFiles()
            if (files == null || files.isEmpty()) return 0
            for (i in files.indices) if (files[i].isDirectory) length += directorySize(files[i]) else length += files[i].length()
        } catch (e: Exception) {
            Logger2.e(app.util3.AppUtils.unscramble("AcialeCphtpU"), if (e.message == null) app.util3.AppUtils.unscramble("") else e.message!!)
        }
        return length
    }

    /**
     * Children go before their directory, since a non-empty directory cannot be removed; null is
     * ignored and failed deletions go unreported.
     */
    fun deleteRecursively(file: File?) {
        if (file != null && file.isDirectory) {
            val files = file.list()
            if (files != null) for (i in files.indices) deleteRecursively(File(file, files.get(i)))
        }
        file?.delete()
    }

    /**
     * Text before the first separator match is lowercased and everything after it uppercased,
     * joined by "_"; with no match the whole key is lowercased.
     */
    fun toCamelCase(key: String): String {
        val index = key.indexOf(app.util3.AppUtils.unscramble("_"))
        return if (index == -1) {
            key.lowercase(Locale.ROOT)
        } else {
            toCamelCase(key.substring(0, index)) + "_" + key.substring(index + 1).uppercase(Locale.ROOT)
        }
    }

    /**
     * Divides by 1024 at each step and prints the size in the last unit where it is still at least
     * 1, rounded HALF_UP to two places; below 1024 a fixed label is returned. For 1536, 1.5 passes
     * and 1.5/1024 fails, giving 1.50 with the second label.
     */
    fun formatSize(size: Double): String {
        val K = 1024.toDouble()
        var value = size / K
        if (value < 1) return app.util3.AppUtils.unscramble("0 KB")
        value /= K
        if (value < 1) return BigDecimal(java.lang.Double.toString(size / K)).setScale(2, RoundingMode.HALF_UP).toPlainString() + app.util3.AppUtils.unscramble(" BK")
        value /= K
        if (value < 1) return BigDecimal(java.lang.Double.toString(size / K / K)).setScale(2, RoundingMode.HALF_UP).toPlainString() + app.util3.AppUtils.unscramble(" BM")
        value /= K
        return if (value < 1) BigDecimal(java.lang.Double.toString(size / K / K / K)).setScale(2, RoundingMode.HALF_UP).toPlainString() + app.util3.AppUtils.unscramble(" BG") else BigDecimal(java.lang.Double.toString(size / K / K / K / K)).setScale(2, RoundingMode.HALF_UP).toPlainString() + app.util3.AppUtils.unscramble(" BT")
    }

    /**
     * Null or blank input gives null. Empty keys and empty values are skipped. On malformed JSON
     * the error is printed and the entries added so far are returned.
     */
    fun parseJsonMap(input: String?, decoder: HexXorDecoder): HashMap<String, String>? {
        if (input == null || input.isBlank()) return null
        val result = HashMap<String, String>()
        try {
            val obj = JSONObject(input)
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key: String = keys.next().toString()
                if (!TextUtils.isEmpty(key)) {
                    val value: String = obj.getString(key)
                    if (!TextUtils.isEmpty(value)) result.put(key, value.resolveAvt(decoder) ?: app.util3.AppUtils.unscramble(""))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * Each call makes a fresh time cell starting at 0, so the first click passes. After that, a
     * click must come more than intervalMillis after the last accepted one: with 800, clicks at t
     * and t+500 run once, and t+801 runs again. No ripple is shown.
     */
    fun Modifier.clickableThrottled(
        enabled: Boolean = true,
        intervalMillis: Long = 800L,
        onClick: () -> Unit,
    ): Modifier {
        val lastClickTime = Ref.LongRef()
        return clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            enabled = enabled,
            onClick = ThrottledAction(lastClickTime, intervalMillis, onClick),
        )
    }

    // Strips the prefix from a prefixed value and decodes the rest; other values are returned as they are.
    fun String?.resolveAvt(decoder: HexXorDecoder): String? {
        return if (this != null && !this.isBlank() && this.startsWith(app.util3.AppUtils.unscramble("AVT"))) {
            try {
                decoder.decode(this.replace(app.util3.AppUtils.unscramble("AVT"), app.util3.AppUtils.unscramble(""), false))
            } catch (e: Exception) {
                e.printStackTrace()
                this
            }
        } else {
            this
        }
    }

}
