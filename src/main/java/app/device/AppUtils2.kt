/*
 * Provides shared helpers and an open class that maps Compose generic font families to Android
 * typefaces. Typeface requests go from resolveTypeface to loadTypeface: a weight suffix is added
 * to the family name, and the bare name is used when the suffixed lookup only returns a default.
 * The duration helpers pack a value into one Long whose low bit says whether it holds nanoseconds
 * or milliseconds. convertDurationValue, durationOfInt, durationFromUnit and millisToDuration pick
 * the unit by range and finish in encodeNanos or encodeMillis. The colour blend converts channels
 * to linear light, mixes them and converts back. Other helpers cover Base64 object serialization,
 * string ciphering, form-field states, Glide avatar loading, activity launching and settings
 * storage.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.Modifier
import anim.AnimationCallback
import app.game.loader.GameView
import app.game.loader.GameTag
import java.util.concurrent.Future
import avatar.AvatarInfo
import avatar.AvatarSource
import awaiting.CancelOnAbort
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import app.util3.Logger2
import app.util3.DialogFactory
import app.util3.AppResources
import common.StringCodec
import androidx.core.content.ContextCompat
import app.config18.ServerConfig
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.greenrobot.eventbus.EventBus
import app.event.BaseEvent
import androidx.compose.ui.focus.FocusRequester as FocusRequest
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.focusable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight as FontWeightSpec
import androidx.compose.ui.text.font.GenericFontFamily
import fonts.TypefaceProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.layout.ScaleFactor
import identity.IdentityStore
import app.image.ImageLoader
import androidx.compose.foundation.interaction.MutableInteractionSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.ReleaseListener
import listeners.ConfirmClickListener
import app.ui.actions.DismissClickListener
import org.acra.ACRA
import app.live.model4.KeyValue
import androidx.compose.ui.node.TraversableNode as TraversalNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.traverseDescendants
import org.json.JSONObject
import app.storage.ActivityUtils
import app.storage.KvStore
import app.upload2.StatusViewUtils
import app.report4.HexUtils
import session.SessionState
import settings.Settings
import settings.SettingsRegistry
import app.base.BaseActivity
import java.io.Serializable as PersistedState
import app.download.DownloadHelper2
import app.base.LayoutDirDialog

/**
 * Answers Compose font lookups with Android typefaces. The release and animation-cancel callbacks
 * do nothing, and both constructors have empty bodies.
 */
open class AppUtils2 : ReleaseListener, TypefaceProvider, AnimationCallback, GameTag {

    constructor(app: GameView)

    constructor()

    override fun resolveTypeface(
        request: GenericFontFamily,
        weight: FontWeightSpec,
        style: Int
    ): Typeface? {
        var familyName = request.name
        // Integer division puts the weight in a bucket. For example, 250 gives 2 and so "-light",
        // 500 gives "-medium", and 400, 600 and 700 leave the name unchanged.
        val w = weight.weight / 100
        if (w in 0..1) familyName += "-thin"
        else if (w in 2..3) familyName += "-light"
        else if (w == 5) familyName += "-medium"
        else if (w in 8..10) familyName += "-black"
        var result: Typeface? = null
        // The suffixed lookup only runs when the name is non-empty.
        if (familyName.isNotEmpty()) {
            result = loadTypeface(familyName, weight, style)
            // A lookup that only yields a system default counts as not found
            val system = Typeface.create(Typeface.DEFAULT, DownloadHelper2.computeFlags(weight, style))
            val default = loadTypeface(null, weight, style)
            if (result == system || result == default) {
                result = null
            }
        }
        // If the suffixed family is missing or only matched a default, the unsuffixed family name
        // is tried with the same weight and style.
        if (result == null) {
            result = loadTypeface(request.name, weight, style)
        }
        return result
    }

    override fun onRelease() {
    }

    override fun onAnimationCancel() {
    }

    /**
     * Returns the platform default for this weight and style, with no family name.
     */
    override fun getDefaultTypeface(weight: FontWeightSpec, style: Int): Typeface? {
        return loadTypeface(null, weight, style)
    }

    companion object {

        @JvmField
        var sharedInstance: ServerConfig? = null

        @JvmField
        var initialized = false

        @JvmStatic
        fun serializeToBase64(obj: PersistedState?): String? {
            // If any write fails with an IOException, the stack trace is printed and null is
            // returned. A null obj is written as a serialized null reference.
            val responseStream = ByteArrayOutputStream()
            return try {
                ObjectOutputStream(responseStream).use { objectOut ->
                    objectOut.writeObject(obj)
                    // Base64.DEFAULT inserts line breaks into long output. deserializeFromBase64
                    // decodes with the same flag.
                    Base64.encodeToString(responseStream.toByteArray(), Base64.DEFAULT)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun describeIdentity(obj: Any): String {
            // Anonymous classes have an empty simple name, so they use the full binary name
            // instead.
            val className = if (obj::class.java.isAnonymousClass) {
                obj.javaClass.name
            } else {
                obj.javaClass.simpleName
            }
            // The identity hash is printed as hex padded to at least seven digits, for example
            // "Foo@00a1b2c". It does not depend on equals or hashCode overrides.
            return "$className@${String.format("%07x", System.identityHashCode(obj))}"
        }

        @JvmStatic
        fun closeQuietly(stream: Closeable?) {
            try {
                // A null stream is ignored. An IOException is printed, not thrown.
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showConfirmDialog(
            context: Context,
            isMeeting: Boolean,
            okListener: Function0<Any?>?
        ): LayoutDirDialog {
            val layout: View = InflaterProvider.from(context).inflate(R.layout.p40, null)
            // The layout is built as a dialog that can be cancelled by touching outside it or with
            // the back key.
            val dialog = DialogFactory.createCenteredDialog(context, layout, false, false, false, false, false, false, 0.0f, 508)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val pCancel = layout.findViewById<TextView>(R.id.tvCancel)
            val pOk = layout.findViewById<TextView>(R.id.tvConfirm)
            val pTitle = layout.findViewById<TextView>(R.id.jgy)
            // The title text depends only on isMeeting.
            pTitle.text = if (isMeeting) {
                AppResources.getAppString(R.string.s4k)
            } else {
                AppResources.getAppString(R.string.s4q)
            }
            // Cancel goes through DismissClickListener. Confirm goes through ConfirmClickListener,
            // which gets okListener, so a null listener is passed on unchanged.
            pCancel.setOnClickListener(DismissClickListener(pCancel, dialog))
            pOk.setOnClickListener(ConfirmClickListener(pOk, dialog, okListener))
            return dialog
        }

        @JvmStatic
        fun dispatchEvent(
            activity: Activity,
            event: KeyValue,
            finish: Boolean
        ) {
            // Clears the pending session value before the event is posted, so subscribers see it
            // cleared.
            SessionState.pending = null
            // State is reset only when finish is false and the activity is a BaseActivity. Other
            // activities are left as they are.
            if (!finish) {
                (activity as? BaseActivity)?.resetState()
            }
            // Wraps the event in a BaseEvent and posts it on the default EventBus, so every
            // subscriber registered there receives it.
            val bundle = BaseEvent(4121, event)
            EventBus.getDefault().post(bundle)
        }

        @JvmStatic
        fun focusableModifier(
            isClickable: Boolean,
            focusRequest: FocusRequest,
            interactionSource: MutableInteractionSource,
            onFocusChanged: Function1<Any?, Any?>
        ): Modifier {
            // The order matters. onFocusChanged watches the focus target that follows it, so
            // putting it after focusable would stop callbacks. isClickable is passed as the
            // focusable's enabled flag.
            return Modifier.focusRequester(focusRequest)
                .onFocusChanged { state -> onFocusChanged.invoke(state) }
                .focusable(isClickable, interactionSource)
        }

        @JvmStatic
        fun convertDurationValue(
            value: Long,
            fromUnit: DurationUnit
        ): Long {
            // The ceiling is 4611686018426999999 ns expressed in fromUnit. That number is
            // 4611686018427 ms times 1,000,000 minus one, the largest nanosecond count that still
            // packs without overflow. TimeUnit.convert rounds toward zero.
            val maxValueInUnit: Long = fromUnit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
            // Example: 5 SECONDS is within the ceiling of 4611686018 s, becomes 5,000,000,000 ns
            // and packs to 10,000,000,000.
            if (value in -maxValueInUnit..maxValueInUnit) {
                val nanos = DurationUnit.NANOSECONDS.toTimeUnit().convert(value, fromUnit.toTimeUnit())
                return encodeNanos(nanos)
            }
            // Values too large for nanoseconds fall back to milliseconds. The clamp to ±(2^62−1)
            // keeps the one-bit shift in encodeMillis from overflowing. TimeUnit.convert saturates
            // at Long bounds before that.
            val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(value, fromUnit.toTimeUnit())
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
            return encodeMillis(millis)
        }

        /**
         * Visits the traversable nodes below [node] that share its key and type;
         * the callback's result decides whether to go on, skip a subtree or stop.
         */
        @JvmStatic
        fun visitSubtree(node: TraversalNode, kg: Function1<Any?, Any?>) {
            // The descendant walk that TraversableNode.traverseDescendants performs: nodes with the
            // same traverse key and type get the callback, whose result goes on, skips a subtree or
            // stops.
            node.traverseDescendants { target -> kg.invoke(target) as TraverseDescendantsAction }
        }


        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            // Any Int count in seconds or a finer unit fits in nanoseconds. 2147483647 s is about
            // 2.1e18 ns, below the packing limit, so no range check is needed. Coarser units go
            // through the checked path.
            return if (unit <= DurationUnit.SECONDS) {
                val normalized = DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit())
                encodeNanos(normalized)
            } else {
                convertDurationValue(value.toLong(), unit)
            }
        }

        @JvmStatic
        fun durationFromUnit(unit: DurationUnit): Long {
            // Computes the length of one unit. For example, DAYS gives 86,400,000,000,000 ns,
            // which is in range and packs to 172,800,000,000,000.
            val v = unit.toTimeUnit().toNanos(1).toDouble()
            if (v.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
            val nanos = v.roundToLong()
            // The range is half-open, matching the bounds used by millisToDuration. A result
            // outside it is recomputed in whole milliseconds.
            return if (nanos >= -4611686018426999999L && nanos < 4611686018427000000L) {
                encodeNanos(nanos)
            } else {
                val millis = unit.toTimeUnit().toMillis(1).toDouble().roundToLong()
                millisToDuration(millis)
            }
        }

        /**
         * Walks up from [node] and stops at the first matching ancestor for which
         * the callback returns false.
         */
        @JvmStatic
        fun visitAncestors(node: TraversalNode, kg: Function1<Any?, Any?>) {
            // The ancestor walk that TraversableNode.traverseAncestors performs: it stops at the first
            // ancestor with the same traverse key and type for which the callback returns false.
            node.traverseAncestors { target -> kg.invoke(target) as Boolean }
        }


        @JvmStatic
        fun clampFloatToArray(value: Float, fs: FloatArray, s: Int): Int {
            var v = value
            // Clamps to [0, 1]. If clamping moved the value by more than about 1e-6, the input
            // counts as out of range, NaN is stored and 0 is returned.
            if (v < 0.0f) v = 0.0f
            if (v > 1.0f) v = 1.0f
            // Example: 1.0000005 is clamped to 1.0 (difference 5e-7), stored, and returns 1. An
            // input of 1.5 stores NaN and returns 0. A NaN input fails every comparison, stays NaN
            // and returns 0.
            if (abs(v - value) > 1.05e-6f) v = Float.NaN
            fs[s] = v
            return if (!java.lang.Float.isNaN(v)) 1 else 0
        }

        @JvmStatic
        fun showErrorState(input: EditText, tvTips: TextView, wrongMessageRes: Int) {
            // Marks the field as wrong by setting the error background, the message and the error
            // colour together.
            input.setBackgroundResource(R.drawable.ga1)
            tvTips.setText(wrongMessageRes)
            tvTips.setTextColor(ContextCompat.getColor(input.context, R.color.ckp))
        }

        @JvmStatic
        fun updateFieldState(
            input: EditText,
            rawValue: String?,
            tvTips: TextView,
            emptyMessageRes: Int,
            validMessageRes: Int,
            isInvalid: Boolean
        ) {
            // Empty or null text shows the error state. Non-empty, valid text switches to the
            // success background, the success colour and validMessageRes.
            if (TextUtils.isEmpty(rawValue)) {
                showErrorState(input, tvTips, emptyMessageRes)
            } else if (!isInvalid) {
                input.setBackgroundResource(R.drawable.gaz)
                tvTips.setTextColor(ContextCompat.getColor(input.context, R.color.dly))
                tvTips.setText(validMessageRes)
            } else {
                showErrorState(input, tvTips, emptyMessageRes)
            }
        }

        @JvmStatic
        fun unitSize(): ScaleFactor = ScaleFactor(1f, 1f)

        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            // Uses the sRGB decoding curve: a linear segment at or below 0.04045, and a 2.4 power
            // above it. Example: 0.5 becomes about 0.214.
            return if (component <= 0.04045f) component / 12.92f else ((component + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // The inverse curve: a linear segment at or below 0.0031308, and a 1/2.4 power above
            // it. Example: 0.214 maps back to about 0.5.
            return if (component <= 0.0031308f) component * 12.92f else (1.0549999475479126 * component.toDouble().pow(0.4166666567325592) - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            // min is checked first, so if min is greater than max, any value below min returns
            // min.
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        @JvmStatic
        fun decryptString(dataString: String?): String? {
            val random = Random(System.currentTimeMillis())
            val index = random.nextInt(16)
            val keys = HexUtils.keyTable
            val deKey = if (index < keys.size()) keys.get(HexUtils.HEX_DIGITS[index].code) else null
            var value: String? = null
            // Empty or null input returns null without decrypting. Bad Base64, a cipher failure or
            // a missing key (which makes the !! throw) is printed, and the result stays null.
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    val rawK = deKey!!.toByteArray()
                    val input = Base64.decode(dataString, Base64.DEFAULT)
                    val cipher = Cipher.getInstance(StringCodec.decode("ABPnCaENgo/idS/dC"))
                    val skeySpec = SecretKeySpec(rawK, StringCodec.decode("ASE"))
                    val iv = IvParameterSpec(rawK)
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
                    val originalData = cipher.doFinal(input)
                    // The text ends at the first zero byte of the padded block
                    value = originalData?.let { data ->
                        val zeroIndex = data.indexOfFirst { it == 0.toByte() }
                        // Example: decrypted bytes "abc" followed by zero padding give "abc". With
                        // no zero byte, the whole array is decoded in the platform charset.
                        val length = if (zeroIndex < 0) data.size else zeroIndex
                        String(data, 0, length)
                    } ?: StringCodec.decode("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(sb: StringBuilder, value: Any?, transform: Function1<Any?, Any?>?) {
            when {
                // A non-null transform always wins, even for null values, and its result must be a
                // CharSequence or the cast throws. A null result is appended as "null".
                transform != null -> sb.append(transform.invoke(value) as CharSequence?)
                value == null -> sb.append("null")
                value is CharSequence -> sb.append(value)
                value is Char -> sb.append(value)
                else -> sb.append(value.toString())
            }
        }

        @JvmStatic
        fun closeAll(vararg streams: Closeable?) {
            // Each stream is closed in turn, and IOExceptions are ignored so later streams still
            // close. Any other exception stops the loop.
            streams.forEach { stream ->
                try {
                    stream?.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun deserializeFromBase64(base64Data: String?): Serializable? {
            if (base64Data == null) {
                return null
            }
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, and this method
            // does not catch it.
            val base64Binary = Base64.decode(base64Data, Base64.DEFAULT)
            try {
                ObjectInputStream(ByteArrayInputStream(base64Binary)).use { objectIn ->
                    val suspect = objectIn.readObject()
                    // A decoded object that is not Serializable returns null instead of throwing.
                    return if (PersistedState::class.java.isInstance(suspect)) {
                        PersistedState::class.java.cast(suspect) as Serializable
                    } else {
                        null
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            // Reached after an IOException or ClassNotFoundException has been printed.
            return null
        }

        @JvmStatic
        fun loadTypeface(
            familyName: String?,
            weight: FontWeightSpec,
            style: Int
        ): Typeface? {
            // Returns the shared Typeface.DEFAULT for a plain request with no name. Only this
            // exact case does that, which is what lets resolveTypeface spot a fallback by
            // comparison.
            if (FontStyle(style) == FontStyle.Normal && weight == FontWeightSpec.Normal && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // The Android style flags come from DownloadHelper2.computeFlags for this weight and
            // style.
            val typefaceStyle = DownloadHelper2.computeFlags(weight, style)
            return when {
                familyName == null || familyName.isEmpty() -> Typeface.defaultFromStyle(typefaceStyle)
                else -> Typeface.create(familyName, typefaceStyle)
            }
        }

        /** Packs a millisecond value; the set low bit marks milliseconds. */
        @JvmStatic
        fun encodeMillis(value: Long): Long {
            // Example: 5 ms packs to 11. Input must lie within ±(2^62−1), or the shift loses the
            // sign. convertDurationValue and millisToDuration clamp to that range first.
            return (value shl 1) + 1L
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            // Children are deleted first because a directory can only be deleted once it is empty.
            // If listFiles returns null, no children are visited, and deleting the directory then
            // fails and is reported.
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    deleteRecursively(child)
                }
            }
            if (!file.delete()) {
                // A failed delete prints a message and does not throw, so the caller cannot tell
                // it happened.
                println("Could not delete: $file")
            }
        }

        /** Packs a nanosecond value; the clear low bit marks nanoseconds. */
        @JvmStatic
        fun encodeNanos(value: Long): Long {
            // Example: 5 ns packs to 10. Callers keep the value within the nanosecond limit before
            // calling.
            return value shl 1
        }

        /**
         * Reads the stored flag that belongs to [mode]; modes other than 0, 1 and 2 count as true.
         */
        @JvmStatic
        fun resolveFlag(mode: Int?, bConfig: Boolean): Boolean {
            // Each of modes 0, 1 and 2 reads its own KvStore key, with bConfig returned when
            // nothing is stored. A null mode takes the else branch and gives true.
            return when (mode) {
                1 -> {
                    val sad = KvStore.getBooleanOrDefault(StringCodec.decode("sgtw__bemaoah"), bConfig)
                    sad
                }
                0 -> {
                    val sad = KvStore.getBooleanOrDefault(StringCodec.decode("sltw__bevaoih"), bConfig)
                    sad
                }
                2 -> {
                    val sad = KvStore.getBooleanOrDefault(StringCodec.decode("sp_othy_bawrta"), bConfig)
                    sad
                }
                else -> true
            }
        }

        @JvmStatic
        fun interpolateColor(progress: Float, startInt: Int, endInt: Int): Int {
            // Equal colours are returned unchanged, with no rounding round trip.
            if (startInt == endInt) {
                return startInt
            }
            // Alpha is interpolated in its own 0..1 scale without gamma. Only the colour channels
            // are converted to linear light.
            val startA = (startInt shr 24 and 255) / 255.0f
            val startR: Float = srgbToLinear(((startInt shr 16) and 255) / 255.0f)
            val startG: Float = srgbToLinear(((startInt shr 8) and 255) / 255.0f)
            val startB: Float = srgbToLinear((startInt and 255) / 255.0f)
            val endA = (endInt shr 24 and 255) / 255.0f
            val endR: Float = srgbToLinear(((endInt shr 16) and 255) / 255.0f)
            val endG: Float = srgbToLinear(((endInt shr 8) and 255) / 255.0f)
            val endB: Float = srgbToLinear((endInt and 255) / 255.0f)
            val a = startA + (endA - startA) * progress
            // Mixing in linear light keeps midpoints brighter than a plain channel average.
            // Example: black to white at 0.5 gives about 188 per channel, not 128.
            val r: Float = linearToSrgb(startR + (endR - startR) * progress) * 255.0f
            val g: Float = linearToSrgb(startG + (endG - startG) * progress) * 255.0f
            val b: Float = linearToSrgb(startB + (endB - startB) * progress) * 255.0f
            // Each channel is rounded and shifted back into ARGB order. An alpha of 255 sets the
            // sign bit, which is the usual packed-Int form.
            return (Math.round(a * 255.0f) shl 24)
            .or(Math.round(r) shl 16)
            .or(Math.round(g) shl 8)
            .or(Math.round(b))
        }

        @JvmStatic
        fun deleteFileOrLog(file: File) {
            if (!file.delete()) {
                // Logs a warning under ACRA's log tag instead of throwing when the delete fails.
                Log.w(
                    ACRA.LOG_TAG,
                    "Could not delete file: $file"
                )
            }
        }

        @JvmStatic
        fun encryptString(dataString: String?): String? {
            val random = Random(System.currentTimeMillis())
            val index = random.nextInt(16)
            val keys = HexUtils.keyTable
            val deKey = if (index < keys.size()) keys.get(HexUtils.HEX_DIGITS[index].code) else null
            var valueString: String? = null
            try {
                val rawK = deKey!!.toByteArray()
                val cipher = Cipher.getInstance(StringCodec.decode("ABPnCaENgo/idS/dC"))
                val blockSize = cipher.blockSize
                val plainText = dataString!!.toByteArray()
                val plainTextLength = plainText.size
                // Zero-pad the input to a whole number of blocks
                val temp = when {
                    // Example: with a 16-byte block, 20 bytes of text need 12 zero bytes and
                    // become 32.
                    plainTextLength % blockSize != 0 -> blockSize - plainTextLength % blockSize
                    else -> 0
                }
                // The new array starts all zeros, so copying the text into it leaves zero padding
                // at the end. decryptString strips that padding at the first zero byte.
                val newPlainText = ByteArray(plainTextLength + temp)
                System.arraycopy(plainText, 0, newPlainText, 0, plainText.size)
                val skeySpec = SecretKeySpec(rawK, StringCodec.decode("ASE"))
                val iv = IvParameterSpec(rawK)
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
                val encryptedData = cipher.doFinal(newPlainText)
                // A null dataString or any cipher failure is printed and gives null.
                valueString = Base64.encodeToString(encryptedData, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return valueString
        }

        /** Approximates the cube root from a bit-level estimate refined by two Newton steps. */
        @JvmStatic
        fun cubeRoot(x: Float): Float {
            var f = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each step is Newton's iteration for f³ = x, f − (f − x/f²)/3. Two steps refine the
            // bit estimate; for x = 8 the result is close to 2.
            f -= (f - x / (f * f)) * 0.33333334f
            return f - (f - x / (f * f)) * 0.33333334f
        }

        @JvmStatic
        fun millisToDuration(millis: Long): Long {
            // Inside this range, multiplying by 1,000,000 stays below the nanosecond packing
            // limit. Example: 1500 ms becomes 1,500,000,000 ns and packs to 3,000,000,000.
            return if (millis >= -4611686018426L && millis < 4611686018427L) {
                encodeNanos(millis * 1_000_000)
            } else {
                // Outside the range, the value stays in milliseconds and is clamped to ±(2^62−1)
                // so the shift cannot overflow.
                encodeMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }

        @JvmStatic
        fun getSettings(): Settings {
            // Each call opens the same named store through SettingsRegistry. reportError writes to
            // it.
            return SettingsRegistry.open(StringCodec.decode("nh_ireafds_ermp"), true)
        }

        /** Returns the nearest ancestor of [node] with the same traverse key and type. */
        @JvmStatic
        fun findAncestor(node: TraversalNode): TraversalNode? {
            return node.findNearestAncestor()
        }


        @JvmStatic
        fun buildLocaleMap(): LinkedHashMap<String, String>? {
            val keyTypeArray = StatusViewUtils.getStringArray2(R.array.gc)
            val valueTypeArray = StatusViewUtils.getStringArray2(R.array.gi)
            val pNames = keyTypeArray
            val pFiles = valueTypeArray
            // The two arrays are paired by index. If their lengths differ, the method returns null
            // instead of a partial map.
            if (pNames.size != pFiles.size) {
                return null
            }
            val result = LinkedHashMap<String, String>()
            for (index in pNames.indices) {
                val key = pNames[index]
                // Each key has one fixed substring replaced before it is stored.
                val keyMd5 = key.replace(StringCodec.decode("`"), StringCodec.decode("&"), false)
                // LinkedHashMap keeps array order. A duplicate key keeps its first position but
                // takes the later value.
                result[keyMd5] = pFiles[index]
            }
            return result
        }

        @JvmStatic
        fun uniqueName(aniTag: String?): String {
            // Builds "<id>_<tag>_<millis>". A null tag prints as "null", and two calls with the
            // same tag in the same millisecond return the same string.
            return "${IdentityStore.currentId()}_${aniTag}_${System.currentTimeMillis()}"
        }

        @JvmStatic
        fun loadAvatar(target: ImageView, data: AvatarInfo) {
            val context: Context = target.context ?: return
            // The load is skipped when ActivityUtils reports the context as invalid.
            if (ActivityUtils.isInvalid(context)) {
                return
            }
            val imgR = Glide.with(target)
            val imgT: View = target
            // Clearing first cancels any earlier request on this view, so a slower old load cannot
            // overwrite the new image.
            imgR.clear(imgT)
            // Precedence runs: placeholder flag, then the four fixed ids with their own images,
            // then the source type.
            if (data.usesPlaceholder()) {
                imgR.load(R.mipmap.mc1)
                    .into(target)
                return
            }
            when (data.id) {
                "99999999" -> {
                    imgR.load(R.mipmap.mpr)
                        .into(target)
                    return
                }
                "99999998" -> {
                    imgR.load(R.mipmap.mpt)
                        .into(target)
                    return
                }
                "99999997" -> {
                    imgR.load(R.mipmap.n86)
                        .into(target)
                    return
                }
                "99999996" -> {
                    imgR.load(R.mipmap.n87)
                        .into(target)
                    return
                }
            }
            when (data.source) {
                is AvatarSource.Fixed -> {
                    imgR.load(R.mipmap.n84)
                        .into(target)
                    return
                }
                is AvatarSource.Remote -> {
                    val preview: String? = (data.source as? AvatarSource.Remote)?.url
                    // A remote source with a null or empty URL shows the default image. Otherwise
                    // ImageLoader loads the URL with that image as placeholder.
                    if (preview.isNullOrEmpty()) {
                        imgR.load(R.mipmap.mcz)
                            .into(target)
                    } else {
                        ImageLoader.load(
                            context, target, (data.source as? AvatarSource.Remote)?.url,
                            placeHolder = R.mipmap.mcz
                        )
                    }
                }
                else -> {
                    imgR.load(R.mipmap.mcz)
                        .into(target)
                    return
                }
            }
        }

        @JvmStatic
        fun launchActivity(context: Context, target: Class<*>, data: Bundle?) {
            val i = Intent(context, target)
            // A non-Activity context has no task to join, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK or it throws.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A null bundle adds no extras.
            data?.let {
                i.putExtras(it)
            }
            context.startActivity(i)
        }

        @JvmStatic
        fun isValidJson(jsonString: String): Boolean {
            // 检查字符串是否为空
            if (jsonString.isEmpty()) {
                return false
            }
            return try {
                // 尝试将字符串转换为 JSONObject，如果字符串不是有效的 JSON 对象，将抛出异常
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }

        /** Resumes with the value of [source]; any failure yields null. */
        @JvmStatic
        suspend fun awaitResult(source: Future<*>): Any? {
            return try {
                // The block runs on the calling thread, so Future.get blocks it until the future
                // completes. The cancellation handler is registered before that.
                suspendCancellableCoroutine<Any?> { continuation ->
                    continuation.invokeOnCancellation(CancelOnAbort(source))
                    try {
                        val result = source.get()
                        continuation.resumeWith(Result.success(result))
                    } catch (th: Throwable) {
                        continuation.resumeWith(Result.failure(th))
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from the suspension is turned into null, including a cancellation
                // exception.
                null
            }
        }

        @JvmStatic
        fun reportError(meta: String?) {
            // Logs meta under a fixed tag and message prefix, then stores the same value in the
            // getSettings store under a fixed key.
            Logger2.log(StringCodec.decode("NenmriersePecf"), StringCodec.decode("ssc=eueoUtcAnvra") + meta)
            getSettings().put(StringCodec.decode("anutcoc"), meta)
        }
    }

}
