/*
 * Gathers app-wide static helpers in the companion object: a string unscrambler that most lookups
 * go through, a keyed encryptor, gated logging, file reading and writing, text-to-bitmap drawing,
 * event reporting, and a set of review and visibility flags. applyReviewVersion writes the flags
 * together into KvStore, and the check methods read them back, defaulting to true when a key is
 * absent. checkReviewVersion and checkReviewEnabled also cache a true result in companion fields.
 * Most literal keys and texts are passed through unscramble before use, so callers must pass the
 * scrambled form. The class itself only implements WebBridge, with empty callbacks.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Base64
import android.util.Log
import app.bridge4.AppHolder
import app.chat.compose.ChatUtils
import app.codec.CrashKeys
import app.codec.StringCodec
import app.config14.SettingsBase
import app.config20.FeatureFlags
import app.data.UserSession
import app.device.AppUtils2
import app.event.EventParams
import app.gamesession.LiveRoomEventArgs
import app.gamesession.WebBridge
import app.layout2.LiveStreamFragment
import app.service.ServiceLocator
import app.storage.KvStore
import app.analytics.Analytics
import app.ui.theme.DefaultStringCodec
import com.normetra.app.live.lib_commons.model.ReviewVersion
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.ArrayList
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

/**
 * Every WebBridge callback below is empty, so an instance accepts touches, events, commands and
 * listeners and ignores them.
 */
class AppUtils : WebBridge {
    override fun onTouch(x: Float, y: Float) {}
    override fun sendEvent(code: Int, message: String) {}
    override fun sendCommand(command: String, param: String) {}
    override fun sendJsonEvent(code: Int, json: String) {}
    override fun setResultListener(listener: LiveRoomEventArgs) {}
    override fun onPageFinished() {}
    override fun sendCommandEx(type: String, value: String, extra: String, autoShow: Boolean) {}

    companion object {
        /** The session user's status (UserInfo.userStatus; 0 without a user): CoinRechargeDialog2 picks its texts by it. */
        @JvmStatic
        fun getUserStatusEnum(): Int = app.data.UserSession.getUserInfo()?.userStatus ?: 0

        /** The session user's country code; empty without one. */
        @JvmStatic
        fun getCountryCode(): String = app.data.UserSession.getUserInfo()?.countryCode ?: unscramble("")

        /** The seconds of the recharge dialog's offer countdown, from the user config (0: none). */
        @JvmStatic
        fun getAnchorCountCountdownSeconds(): Int = AppConfig.getUserConfig()?.anchorCountCountdownSeconds ?: 0

        /**
         * 对字符串进行加密
         *
         * @param originalString 原始字符串
         * @return String 加密后附加密钥下标并经 base64 编码的字符串
         */
        fun encrypt(originalString: String?): String? {
            // A null input returns null at once.
            if (originalString == null) return null
            var ret: String? = originalString
            // The random generator is seeded from the clock, so two calls within the same
            // millisecond choose the same key index.
            val random = Random(System.currentTimeMillis())
            val keys = CrashKeys.charMap
            // Picks an index in [0, charMap.size). charMap must not be empty, because nextInt(0)
            // throws before the try block is reached.
            val index = random.nextInt(keys.size)
            var value: String? = null
            if (index < keys.size) {
                // The index selects a character from CrashKeys.keys, and that character is the map
                // key whose value supplies the key bytes.
                val key = CrashKeys.keys[index]
                value = keys[key]
            }

            // If the chosen character has no entry in the map, ret still holds the input, so the
            // original string is returned unencrypted.
            if (value != null) {
                try {
                    // 加密数据
                    val raw = value.toByteArray()
                    val cipher = Cipher.getInstance(unscramble("ABPnCaENgo/idS/dC"))
                    // 补齐块大小
                    val blockSize = cipher.blockSize
                    val dataBytes: ByteArray = originalString.toByteArray()
                    var plaintextLength: Int = dataBytes.size
                    val plaintext: ByteArray?
                    if (plaintextLength % blockSize != 0) {
                        // Pads the length up to the next multiple of the block size. With a
                        // 16-byte block, 20 bytes become 32, 32 stay 32, and an empty string stays
                        // empty.
                        plaintextLength += blockSize - (plaintextLength % blockSize)
                    }
                    plaintext = ByteArray(plaintextLength)
                    // The new array starts zeroed, so the bytes after the copied data act as zero
                    // padding.
                    System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.size)
                    val keySpec = SecretKeySpec(raw, unscramble("ASE"))
                    // The same bytes form both the key and the IV, so a decoder must take both
                    // from the map entry named by the trailing byte.
                    val ivSpec = IvParameterSpec(raw)
                    cipher.init(
                        Cipher.ENCRYPT_MODE,
                        keySpec,
                        ivSpec
                    )
                    val encryptedData = cipher.doFinal(plaintext)

                    // 加上密钥下标数据
                    val finalEncryptedData = ByteArray(encryptedData.size + 1)
                    // The extra slot after the ciphertext receives the key character's code.
                    System.arraycopy(encryptedData, 0, finalEncryptedData, 0, encryptedData.size)
                    val charMap = CrashKeys.keys
                    if (index >= charMap.size) {
                        throw IllegalArgumentException(unscramble("Cnveu xtt foryonateeiP ido:neKt"))
                    }
                    // Only the low byte of the character code is kept, so the trailing byte names
                    // the key uniquely only for characters with codes below 256.
                    val indexHex: Byte = charMap[index].code.toByte()
                    val indexHexBytes = byteArrayOf(indexHex)
                    System.arraycopy(
                        indexHexBytes,
                        0,
                        finalEncryptedData,
                        encryptedData.size,
                        indexHexBytes.size
                    )

                    // 返回base64编码
                    ret = Base64.encodeToString(finalEncryptedData, Base64.DEFAULT)
                } catch (e: Exception) {
                    // Any failure in cipher setup or encryption is printed, and the method returns
                    // null rather than the input.
                    e.printStackTrace()
                    ret = null
                }
            }
            return ret
        }

        /**
         * 打印错误日志
         */
        fun logError(tag: String?, msg: String?) {
            // Error logs are written only while FeatureFlags.enabled is true; otherwise the call
            // does nothing.
            if (!FeatureFlags.enabled) {
                return
            }
            Log.e(tag, msg, null)
        }

        /**
         * 打印错误日志，包含异常
         */
        fun logErrorWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
            // Uses the same gate as logError; the throwable reaches Log.e only when logging is
            // enabled.
            if (!FeatureFlags.enabled) {
                return
            }
            Log.e(tag, msg, tr)
        }

        /**
         * 对字符串进行解密
         */
        @JvmStatic
        fun decode(input: String): String = unscramble(input)

        // decodeString, getString, U, permute and scramble: other names that the code uses for unscramble.
        @JvmStatic
        fun decodeString(input: String): String = unscramble(input)

        @JvmStatic
        fun getString(input: String): String = unscramble(input)

        @JvmStatic
        fun U(input: String): String = unscramble(input)

        @JvmStatic
        fun permute(input: String): String = unscramble(input)

        @JvmStatic
        fun scramble(input: String): String = unscramble(input)

        @JvmStatic
        fun getUnscrambledString(input: String): String = unscramble(input)

        // scrambledString: another name that NotificationHandleActivity uses for unscramble.
        @JvmStatic
        fun scrambledString(input: String): String = unscramble(input)

        /**
         * Reorders the characters by a permutation that depends only on the length. It walks the
         * positions in a circle, takes every step-th position still unused (starting with 0) and
         * lists them in result, then writes the character at input index i to output position
         * result[i]. For a 3-character input, step is 2, result becomes [0, 2, 1], and "abc" comes
         * back as "acb".
         */
        @JvmStatic
        fun unscramble(input: String): String {
            // Empty and one-character strings cannot be reordered and are returned as they are.
            if (input.length <= 1) return input

            val len = input.length
            val key: Int = 4
            // With key 4, length 5 gives step 5, length 3 gives step 2, and lengths 2 and 4 give
            // step 1, which takes positions in order and leaves those strings unchanged.
            val step = abs(key) % input.length + 1

            // visited holds each position index until that position is taken, then -1.
            val visited = IntArray(len) { it }
            val result = IntArray(len)
            var remaining = len
            var index = 0
            var resultIndex = 0
            // Starting count at step makes position 0 the first one taken.
            var count = step

            while (remaining > 0) {
                // With one position left, a scan finds it instead of walking, and the loop ends.
                if (remaining == 1) {
                    // 寻找最后一个未被使用的字符
                    for (i in 0 until result.size) {
                        if (visited[i] != -1) {
                            result[resultIndex] = visited[i]
                            break
                        }
                    }
                    break
                }

                if (visited[index] != -1 && count == step) {
                    result[resultIndex] = visited[index]
                    visited[index] = -1
                    remaining--
                    resultIndex++
                    count = 0
                }

                // Only unused positions advance count, so taken positions are skipped when
                // counting to step.
                index = (index + 1) % result.size
                if (visited[index] != -1) {
                    count++
                }
            }

            val sb = CharArray(input.length)
            // 重组字符串
            for (i in result.indices) {
                // result is a permutation of 0 until length, so every output slot is filled
                // exactly once.
                sb[result[i]] = input[i]
            }
            return String(sb)
        }

        /**
         * 判断是否是review版
         */
        var isReviewVersion = false
        /**
         * Only a true value is cached: once the field is true, whether set here or by
         * applyReviewVersion, KvStore is not read again, while false is re-read on every call. A
         * missing key counts as true.
         */
        @JvmStatic
        fun checkReviewVersion(): Boolean {
            if (isReviewVersion) {
                return true
            }
            isReviewVersion = KvStore.getBooleanOrDefault(
                unscramble("rwsveerenoivi_"),
                true
            )
            return isReviewVersion
        }

        @JvmField
        var isReviewEnabled = false
        /**
         * Caches true in the same way as checkReviewVersion. This key is read here but is not
         * among those applyReviewVersion writes.
         */
        @JvmStatic
        fun checkReviewEnabled(): Boolean {
            if (isReviewEnabled) {
                return true
            }
            isReviewEnabled = KvStore.getBooleanOrDefault(
                unscramble("rwiveree"),
                true
            )
            return isReviewEnabled
        }

        /**
         * Reads the key that applyReviewVersion fills from hideSocialElementsVersion; true when
         * absent.
         */
        fun isHideSocialElements(): Boolean {
            return KvStore.getBooleanOrDefault(
                unscramble("hslmiclsie_eote_nead"),
                true
            )
        }

        /**
         * Both conditions must hold. isSpecialKeyGroup() is checked first, so the preference is
         * read only when it returns true.
         */
        fun shouldHideSocialElements(): Boolean {
            return KeyCodes.isSpecialKeyGroup() && isHideSocialElements()
        }

        // 是否是视频图片审核版本
        @JvmStatic
        fun isVideoPicReviewer(): Boolean {
            // Follows the same pattern: the stored flag, written by applyReviewVersion and
            // defaulting to true, counts only when isSpecialKeyGroup() is true.
            return KeyCodes.isSpecialKeyGroup() && KvStore
                .getBooleanOrDefault(
                    unscramble("idieisouv_prrceee_e_rwitv"),
                    true
                )
        }

        /**
         * 文件转字符串
         */
        @JvmStatic
        fun readFileToString(filePath: String?): String? {
            // A null or empty path, a missing file and any read error all give an empty string, so
            // callers cannot tell them apart from an empty file.
            if (filePath == null || filePath.isEmpty()) {
                return ""
            }
            var reader: FileReader? = null
            return try {
                // This early return still runs the finally block, with reader still null.
                if (!File(filePath).exists()) {
                    return ""
                }
                reader = FileReader(filePath)
                val lines: MutableList<String> = ArrayList<String>()
                // Lines are joined with no separator, so line breaks are dropped: a file holding
                // "a" and "b" on two lines reads as "ab".
                reader.forEachLine { lines.add(it) }
                val sb = java.lang.StringBuilder()
                for (line in lines) {
                    sb.append(line)
                }
                sb.toString()
            } catch (e: java.lang.Exception) {
                Logger.logError(e)
                ""
            } finally {
                AppUtils2.closeAll(reader)
            }
        }

        /**
         * 字符串转文件
         */
        fun writeStringToFile(data: String?, filePath: String?) {
            // A null or empty path, or null data, writes nothing. Errors are only logged, so
            // callers get no signal of failure.
            if (filePath == null || filePath.isEmpty()) {
                return
            }
            if (data == null) {
                return
            }
            var writer: FileWriter? = null
            try {
                // Opening without append truncates an existing file, so even an empty data string
                // clears it.
                writer = FileWriter(filePath)
                writer.write(data)
            } catch (e: java.lang.Exception) {
                Logger.logError(e)
            } finally {
                AppUtils2.closeAll(writer)
            }
        }

        /**
         * Whether the app runs in free mode: the chat shows its call prices as 0 and lets a
         * non-subscriber send past the quota (ChatFragment). No server field is known to set it,
         * so it stays off unless set.
         */
        @Volatile
        @JvmStatic
        var freeMode: Boolean = false

        @JvmStatic
        fun isFreeMode(): Boolean = freeMode

        @JvmStatic
        fun isFirstReview(): Boolean {
            // Reads the flag that applyReviewVersion stores from isFirstReview(); true when never
            // stored.
            return KvStore.getBooleanOrDefault(
                unscramble("f_en_rvi0t_3rciss_wie1e_"),
                true
            )
        }

        private var instance: StringCodec? = null
        /**
         * Creates the DefaultStringCodec on the first call and returns the same object afterwards.
         * release() on the AppHolder service runs only before that first creation.
         */
        fun getInstance(): StringCodec {
            if (instance != null) {
                return instance as StringCodec
            }
            ChatUtils.getJointService(AppHolder::class.java).release()
            instance = DefaultStringCodec()
            return instance as StringCodec
        }

        /**
         * 打印信息日志
         */
        @JvmStatic
        fun logInfo(tag: String?, msg: String?) {
            // Info logs share the FeatureFlags.enabled gate with the error loggers.
            if (!FeatureFlags.enabled) {
                return
            }
            Log.i(tag, msg)
        }

        /**
         * 生成唯一Id
         */
        fun generateUniqueId(): String {
            // 获取当前时间戳
            val timestamp = System.currentTimeMillis()
            // 获取用户Id
            val userId = UserSession.getSavedUid()
            // 将时间戳和用户Id拼接起来
            return "${timestamp}_$userId"
        }


        /**
         * Set by applyReviewVersion, which also persists it to KvStore.
         */
        var isIspRisk: Boolean = false

        /**
         * A null versionInfo makes every value written below true.
         */
        fun applyReviewVersion(versionInfo: ReviewVersion?) {
            // putValue takes the value first and the key second, the reverse of the putBoolean
            // calls below.
            KvStore.putValue(versionInfo?.isFirstReview() ?: true, unscramble("f_en_rvi0t_3rciss_wie1e_"))
            // 设置全局静态变量
            isReviewVersion = versionInfo?.isReviewVersion() ?: true
            isIspRisk = versionInfo?.isISPRisk() ?: true
            KvStore.putBoolean(unscramble("ii_prkss"), isIspRisk)
            KvStore.putBoolean(unscramble("rwsveerenoivi_"), isReviewVersion)
            KvStore.putBoolean(unscramble("hslmiclsie_eote_nead"), versionInfo?.hideSocialElementsVersion() ?: true)
            KvStore.putBoolean(unscramble("idieisouv_prrceee_e_rwitv"), versionInfo?.isVideoPicReviewer() ?: true)
        }

        /**
         * Sends only when settings.isEnabled(): it logs the key and values, then builds an event
         * named by the key with the values as parameters. runCatching turns any exception into a
         * failed Result, which is logged with its stack trace rather than thrown.
         */
        fun reportEvent(settings: SettingsBase) = runCatching {
            if (settings.isEnabled()) {
                ServiceLocator.service.d(
                    unscramble("BoniterrapeMgRa"),
                    unscramble("ano=tic") + settings.getKey() + unscramble(" -> ") + settings.getValues()
                )
                val event = Analytics.event(settings.getKey())
                event.putAll(settings.getValues()) // 添加业务参数
                event.build() // 发送事件
            }
        }.onFailure {
            ServiceLocator.service.e(unscramble("BoniterrapeMgRa"), it.stackTraceToString())
        }


        /**
         * Draws options.text centered on a new bitmap of the given size, shrinking the font until
         * the text fits the width.
         */
        fun drawTextBitmap(options: LiveStreamFragment): Bitmap {
            val bitmap = Bitmap.createBitmap(
                options.width,
                options.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            // 图片边界
            val bounds = Rect(0, 0, options.width, options.height)

            // 字体测量工具
            val textBounds = Rect()

            // 文字画笔
            val paint: Paint = TextPaint()
            // The text size starts at 80% of the height, so a 100-pixel-high bitmap begins with
            // size 80.
            paint.setTextSize(options.height * 0.8f)
            paint.setTextAlign(Paint.Align.CENTER)
            paint.setStyle(Paint.Style.FILL)
            paint.setAntiAlias(true)

            if (options.style === LiveStreamFragment.BadgeStyle.BOLD) {
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            }

            paint.setColor(options.color)
            var text: String = options.text

            // 计算最优大小
            var ratio = 0.8f
            // Each pass that finds the text wider than the bitmap lowers the size by a tenth of
            // the height (80, 70, 60 and so on for height 100). The loop ends once the text fits
            // or the ratio falls to about 0.1, so very long text may still be wider than the
            // bitmap.
            while (ratio > 0.1f) {
                paint.getTextBounds(text, 0, text.length, textBounds)

                if (textBounds.width() > bounds.width()) {
                    // also stores the reduced ratio back, so the next pass measures at the smaller
                    // size.
                    paint.setTextSize(options.height * (ratio - 0.1f).also { ratio = it })
                } else {
                    break
                }
            }

            val metrics: Paint.FontMetricsInt = paint.getFontMetricsInt()
            // Places the baseline so the font's top-to-bottom box is centered. top is negative and
            // bottom positive, so with centerY 50, top -80 and bottom 20, the baseline is 50 + 40
            // - 10 = 80.
            val offset: Int = bounds.centerY() - metrics.top / 2 - metrics.bottom / 2

            // Center alignment makes x the horizontal middle of the text.
            canvas.drawText(text, bounds.centerX().toFloat(), offset.toFloat(), paint)
            return bitmap
        }
    }
}
