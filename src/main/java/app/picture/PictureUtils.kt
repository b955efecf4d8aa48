/*
 * Collects standalone extension helpers used around picture handling. They cover hash combining
 * and float packing, null-tolerant time differences and flag strings, byte decoding and stream
 * copying, and text layout line lookup. They also build file suffix keys, report analytics events
 * and launch preview or video activities. The functions share no state, and several build or
 * compare strings only through AppUtils.unscramble, so their literal text matters only after that
 * call. Both activity launchers drop a call made during a fast double click, then start for a
 * result or in a new task depending on whether the receiver is an Activity.
 */
package app.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import com.adjust.sdk.Util
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.PictureVideoPlayActivity
import androidx.compose.foundation.gestures.Orientation
import kotlin.text.Charsets
import app.analytics.Analytics
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import com.luck.picture.lib.tools.DoubleUtils
import app.util3.Logger2
import session.GameSession
import app.util3.AppUtils

/**
 * 组合字段 hash 值
 */
infix fun Int.combineHash(s: String): Int = 37 * (this + Util.hashString(s))

/**
 * float 转为 Long
 */
infix fun Float.packFloatPair(second: Float): Long {
    // The first float's raw bits fill the upper 32 bits. The mask keeps the second float's bits
    // from sign-extending into them, because a negative second value would otherwise set every
    // upper bit.
    return java.lang.Float.floatToRawIntBits(this)
        .toLong() shl 32 or (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
}

fun diff(start: Long?, end: Long?): Long = when {
    // Any missing or non-positive timestamp yields 0, and a reversed pair is clamped to 0, e.g.
    // start 500 and end 300 give 0 rather than -200.
    start == null || start <= 0 || end == null || end <= 0 -> 0L
    else -> maxOf(0L, end - start)
}

fun Boolean?.toFlagString() = AppUtils.unscramble(if (this == true) "1" else "0")

fun StringBuilder.appendClassNameAndIdentity(any: Any?) {
    if (any == null) {
        append("null")
    } else {
        var classNameStr = any.javaClass.simpleName
        // simpleName is empty for anonymous classes, so the full binary name is used instead and
        // trimmed to the part after its last dot.
        if (classNameStr.length <= 0) {
            classNameStr = any.javaClass.name
            val counterIndex = classNameStr.lastIndexOf('.')
            if (counterIndex > 0) {
                classNameStr = classNameStr.substring(counterIndex + 1)
            }
        }
        append(classNameStr)
        append('{')
        val hashCode = Integer.toHexString(System.identityHashCode(any))
        append(hashCode)
    }
}

/**
 * An explicit charset wins over useUtf8. Otherwise a named charset is tried, and if that name is
 * rejected the platform default charset decodes the bytes.
 */
fun ByteArray.decodeBytes(useUtf8: Boolean, charset: Charset?): String = when {
    charset != null -> String(this, charset = charset)
    useUtf8 -> String(this, charset = Charsets.UTF_8)
    else -> try {
        String(this, charset = Charset.forName(AppUtils.unscramble("Cp374")))
    } catch (_: IllegalArgumentException) {
        String(this)
    }
}

fun Long?.toStringOrZero() = if (this == null || this <= 0) AppUtils.unscramble("0") else toString()

/**
 * Copy bytes from an [InputStream] to an [OutputStream].
 */
@Throws(IOException::class)
infix fun InputStream.copyStream(out: OutputStream): Long {
    var total = 0L
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    // Reading stops only when read returns -1 at end of stream, and a zero-length read adds
    // nothing to the total. The returned total is the byte count written, and neither stream is
    // closed here.
    var read = read(buf)
    while (read >= 0) {
        out.write(buf, 0, read)
        total += read.toLong()
        read = read(buf)
    }
    return total
}

/**
 * 根据字符偏移获取对应的实际行数
 * @param offset:目标字符偏移
 * @return:返回对应的实际行数
 */
fun Layout.getLineForOffsetAdjusted(offset: Int, onLeft: Boolean): Int {
    val line: Int
    when {
        offset <= 0 -> {
            line = 0
        }
        offset >= text.length -> {
            line = lineCount - 1
        }
        else -> {
            line = getLineForOffset(offset)
            val prevLineStart = getLineStart(line)
            val endLineEnd = getLineEnd(line)
            if (prevLineStart == offset || endLineEnd == offset) {
                if (prevLineStart == offset) {
                    return if (onLeft) line - 1 else line
                } else {
                    return if (onLeft) line else line + 1
                }
            }
        }
    }
    return line
}

fun currentThreadId(): Long = Thread.currentThread().id

fun Any?.toStringValueHashMap(): LinkedHashMap<Any?, String> {
    // A receiver that is not a map, including null, gives an empty map. Entries with null values
    // are dropped, and the source map's iteration order is kept.
    val map = LinkedHashMap<Any?, String>()
    (this as? Map<*, *>)?.forEach {
        if (it.value != null) {
            map[it.key] = it.value.toString()
        }
    }
    return map
}

/**
 * 根据文件名后缀拼接结果
 */
fun String?.buildSuffixKey(): String {
    // Null or empty input and any exception both give the same fallback key. Otherwise the text
    // after the file name's last dot is appended to a fixed prefix. A name with no dot appends the
    // whole name, since lastIndexOf returns -1.
    return try {
        if (TextUtils.isEmpty(this)) {
            AppUtils.unscramble("i/mpegjgae")
        } else {
            val name = File(this!!).name
            val suffixIndex = name.lastIndexOf(AppUtils.unscramble("."))
            val s = name.substring(suffixIndex + 1)
            AppUtils.unscramble("i/mgea") + s
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.unscramble("i/mpegjgae")
    }
}

// 是否以固定前缀开头
val String?.startsWithMarker: Boolean
    get() = if (isNullOrEmpty()) false else startsWith(AppUtils.unscramble("cno:ett/n/"))

val String?.matchesMarkedType: Boolean
    get() = this == AppUtils.unscramble("i/afimegg") || this == AppUtils.unscramble("i/aFImeGg")


/**
 * 是否是Url
 */
val String?.isHttpUrl: Boolean
    get() = !isNullOrEmpty() && (startsWith(AppUtils.unscramble("http")) || startsWith(
        AppUtils.unscramble("htpst")
    ))

/**
 * 获取 图片的
 * 后缀
 */
fun String.normalizeImageSuffix(): String {
    return try {
        val filePath = this
        val startIndex = filePath.lastIndexOf(AppUtils.unscramble("."))
        // The suffix keeps its dot and is matched case-sensitively against the listed values. Any
        // unlisted suffix, and a path whose only dot is at index 0, map to the fallback.
        if (startIndex > 0) {
            val bits = filePath.substring(startIndex)
            // 处理特殊的图片格式
            when (bits) {
                AppUtils.unscramble(".png"), AppUtils.unscramble(".PNG"),
                AppUtils.unscramble(".jpg"), AppUtils.unscramble(".jegp"), AppUtils.unscramble(".JEGP"),
                AppUtils.unscramble(".WBPE"), AppUtils.unscramble(".bmp"), AppUtils.unscramble(".BMP"),
                AppUtils.unscramble(".wbpe"), AppUtils.unscramble(".gif"), AppUtils.unscramble(".GIF") -> {
                    bits
                }
                else -> {
                    AppUtils.unscramble(".png")
                }
            }
        } else {
            AppUtils.unscramble(".png")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.unscramble(".png")
    }
}

/**
 * 是否以固定前缀开头
 */
fun String?.hasTypePrefix() = this != null && startsWith(AppUtils.unscramble("vieod"))

/**
 * Reads extraGiftSpecie as two 32-bit halves: vertical takes the low half and any other
 * orientation takes the high half.
 */
fun GameSession.size(orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) (extraGiftSpecie and 0xffffffffL).toInt()
    else (extraGiftSpecie shr 32).toInt()

/**
 * 上报事件参数
 */
infix fun String.putArrayStore(map: HashMap<String, String>) {
    // Logs the event name and parameters first, then copies the map into the event and calls
    // build() only after all parameters are added.
    Logger2.instance.d(
        AppUtils.unscramble("RterreopHpel"), AppUtils.unscramble("anito c:") + this + AppUtils.unscramble(
            ",a sram p:"
        ) + map
    )
    val eventParams = Analytics.event(this)
    eventParams.putAll(map)
    eventParams.build()
}

/**
 * 上报事件参数
 */
fun String.putToStore(key: String, value: String) {
    // Wraps the single pair in a one-entry map so reporting follows the same path as
    // putArrayStore.
    val map = mapOf(Pair(key, value))
    Logger2.instance.d(
        AppUtils.unscramble("RterreopHpel"), AppUtils.unscramble("anito c:") + this + AppUtils.unscramble(
            ",a sram p:"
        ) + map
    )
    val eventParams = Analytics.event(this)
    eventParams.putAll(map)
    eventParams.build()
}

/**
 * 弹出照片预览窗口
 */
fun Context.startPreviewActivity(bBigPic: Boolean, bundle: Bundle, requestCode: Int) {
    // Returns without launching when this call falls inside the fast double-click window.
    if (DoubleUtils.isFastDoubleClick()) return
    val intent = Intent()
    intent.setClass(
        this,
        if (bBigPic) PictureSelectorPreviewWeChatStyleActivity::class.java else PicturePreviewActivity::class.java
    )
    intent.putExtras(bundle)
    // Only an Activity can receive a result. Other contexts need FLAG_ACTIVITY_NEW_TASK to start
    // an activity, and requestCode is then unused.
    if (this is Activity) {
        this.startActivityForResult(intent, requestCode)
    } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
}

/**
 * 视频播放窗口
 */
fun Context.startVideoPlayActivity(bundle: Bundle) {
    if (DoubleUtils.isFastDoubleClick()) return
    val intent = Intent()
    intent.setClass(
        this,
        PictureVideoPlayActivity::class.java
    )
    intent.putExtras(bundle)
    if (this is Activity) {
        // Uses the fixed request code 166, so a caller matching the result must check that same
        // value.
        this.startActivityForResult(intent, 166)
    } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
}
