/*
 * Writes a GifDrawable's raw bytes to a file as a Glide ResourceEncoder. Its companion gathers
 * static helpers that share no state: MD5 hashing, range packing and clamping, null-tolerant
 * comparison and number formatting, IM message creation, observer fan-out, a LiveData-to-Flow
 * bridge, Compose list and fling helpers, a bottom options dialog and a spin animation. Only
 * clampRange and packRange work together: clampRange splits a Long laid out as packRange builds it
 * into start and end, clamps both, and repacks through packRange when either changed.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.lifecycle.Observer as LiveDataObserver
import androidx.lifecycle.MutableLiveData
import app.ralratia.HexUtil
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import app.coroutine2.SegmentCheckCoroutine
import app.data.UserSession
import app.device.AppUtils2
import app.gift.attachment.BaseAttachment
import app.item.ItemInfo
import app.upload2.SafetyChecker
import app.util.errors.ThrowHelpers
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.StringDecoder
import com.bumptech.glide.util.ByteBufferUtil
import com.normetra.app.live.R
import com.normetra.app.live.data.model.decoration.Decoration
import com.normetra.app.live.internal.dialog.CallbackClickListener
import com.normetra.app.live.internal.dialog.ThrottledClickListener2
import com.normetra.app.live.internal.dialog.TrackedClickListener
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.images.InflaterProvider
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import androidx.credentials.exceptions.domerrors.DomError
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.lazy.LazyListState
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import pay.base.PayCallback
import pay.flow2.PayHelper
import com.bumptech.glide.load.engine.Resource as ResourceReference
import androidx.compose.ui.text.TextRange

/**
 * data.get() must be a GifDrawable, or the cast throws before any write; the result is true only
 * when the whole buffer was written.
 */
open class AppUtils : ResourceEncoder<Any> {
    override fun encode(data: ResourceReference<Any>, file: File, options: Options): Boolean {
        val wrapper = data as ResourceReference<*>
        val holder = wrapper.get() as GifDrawable
        var success = false
        try {
            // A read-only duplicate has its own position and limit, so writing it out leaves the
            // drawable's buffer position untouched.
            val buffer = holder.buffer.asReadOnlyBuffer()
            ByteBufferUtil.toFile(buffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable(StringDecoder.decode("GcidnEorfe"), 5)) {
                Log.w(
                    StringDecoder.decode("GcidnEorfe"),
                    StringDecoder.decode("Fdee adioddlat aa Gbloe rewcatnF I"),
                    e
                )
            }
        }
        return success
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original GIF data rather than a transformed result.
        return EncodeStrategy.SOURCE
    }

    companion object {

        // unscramble: the string decoder, app.util3.AppUtils.unscramble.
        @JvmStatic
        fun unscramble(input: String): String = app.util3.AppUtils.unscramble(input)

        @JvmStatic
        fun clampedDiff(start: Long, end: Long): Long {
            // Returns zero when either time is not positive, otherwise end minus start floored at
            // zero: (40, 100) gives 60 and (100, 40) gives 0.
            return if (start <= 0 || end <= 0) 0 else maxOf(0, end - start)
        }

        @JvmStatic
        fun mapPublicKeyException(
            request: DomError,
            errorMsg: String?,
            originalException: GetPublicKeyCredentialDomException,
        ): Exception {
            // The exception class built follows the runtime class of originalException; the
            // DomError and message are passed through unchanged.
            return if ((originalException as Any) is CreatePublicKeyCredentialDomException) {
                CreatePublicKeyCredentialDomException(request, errorMsg)
            } else {
                GetPublicKeyCredentialDomException(request, errorMsg)
            }
        }

        @JvmStatic
        fun boolToFlag(boolVar: Boolean?): String {
            // Only true gives 1; false and null both give 0, and the chosen text still goes
            // through StringDecoder.
            var refVar = "0"
            if (boolVar == true) {
                refVar = "1"
            }
            return StringDecoder.decode(refVar)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun conflatedCallbackFlow(owner: MutableLiveData<*>): Flow<*> {
            // callbackFlow with awaitClose keeps the LiveData observer only while the flow is
            // collected. observeForever must be called on the main thread, and conflate lets a
            // slow collector skip to the latest value.
            return callbackFlow<Any?> {
                // Every value the LiveData takes is sent; the observer is removed when collection stops.
                val observer = LiveDataObserver<Any?> { trySend(it) }
                owner.observeForever(observer)
                awaitClose { owner.removeObserver(observer) }
            }.conflate()
        }

        @JvmStatic
        fun nullSafeCompare(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // Identity is checked first, so the same object or two nulls give 0; a single null
            // sorts before any value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun longToStringOrZero(value: Long?): String {
            // Null, zero and negatives all give the decoded 0.
            return if (value == null || value <= 0) StringDecoder.decode("0") else value.toString()
        }

        @JvmStatic
        fun checkPayPhone() {
            val userInfo: UserInfo? = UserSession.getUserInfo()
            if (userInfo != null) {
                userInfo.isPayPhoneCheckComplete()
            }
            // The refresh runs whether or not a user is signed in.
            SafetyChecker.refreshStatus()
        }

        @JvmStatic
        fun md5OfFile(file: File?): String? {
            // Returns null when the file is null or missing or when any exception occurs;
            // otherwise returns the hex of the MD5 of the whole file.
            var hex: String? = null
            var stream: FileInputStream? = null
            var channel: FileChannel? = null
            try {
                if (file != null && file.exists()) {
                    stream = FileInputStream(file)
                    channel = stream.getChannel()
                    val buffer = ByteBuffer.allocate(1024)
                    val digest = MessageDigest.getInstance(StringDecoder.decode("M5D"))
                    // The file is read 1024 bytes at a time. flip exposes just the bytes read to
                    // the digest, clear readies the buffer for the next read, and the loop stops
                    // when read returns -1 at end of file.
                    while (channel.read(buffer) > 0) {
                        (buffer as Buffer).flip()
                        digest.update(buffer)
                        (buffer as Buffer).clear()
                    }
                    val digits = HexUtil.HEX_DIGITS
                    hex = HexUtil.toHex(digest.digest())
                }
            } catch (e: Exception) {
                Logger2.e(StringDecoder.decode("glSgerFtin5DitMe"), StringDecoder.decode("gditfeamde  l5"), e)
            } finally {
                // Both are closed on every path, including the missing-file and exception paths
                // where they may still be null.
                AppUtils2.closeQuietly(channel)
                AppUtils2.closeQuietly(stream)
            }
            return hex
        }

        @JvmStatic
        fun clampRange(bound: Int, range: Long): Long {
            val bd = TextRange.Companion
            // The start sits in the high 32 bits and the end in the low 32 bits, and each is
            // clamped to 0..bound. With bound 10, start 5 and end 12 give packRange(5, 10), while
            // start 5 and end 8 return the same Long.
            val start = range.shr(32).toInt()
            var clamped = if (start < 0) 0 else start
            if (clamped > bound) clamped = bound
            // Low-word values above Int.MAX_VALUE read back as negative and are clamped to 0.
            val rawEnd = range.and(0xFFFFFFFFL).toInt()
            var adjustedEnd = if (rawEnd >= 0) rawEnd else 0
            if (adjustedEnd > bound) adjustedEnd = bound
            // If both unchanged, return original; otherwise pack clamped values
            if (clamped == start && adjustedEnd == rawEnd) {
                return range
            }
            return packRange(clamped, adjustedEnd)
        }

        @JvmStatic
        fun md5Bytes(data: ByteArray): ByteArray {
            // An empty array stands for a missing MD5 provider, so callers must check the length.
            return try {
                val digest = MessageDigest.getInstance(StringDecoder.decode("M5D"))
                digest.digest(data)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ByteArray(0)
            }
        }

        @JvmStatic
        fun createCustomMessage(account: String?, sessionType: SessionTypeEnum?, uuid: String?, attachment: BaseAttachment?): IMMessage? {
            // Returns null when account or uuid is null or empty or the session type is null; a
            // null attachment is passed on.
            if (account == null || account.length == 0 || sessionType == null || uuid == null || uuid.length == 0) {
                return null
            }
            return MessageBuilder.createCustomMessage(account, sessionType, uuid, attachment)
        }

        @JvmStatic
        fun notifyObservers(msg: ArrayList<*>?, observers: ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            for (obs in observers as ArrayList<Observer<Any?>>) {
                obs.onEvent(msg)
            }
        }

        @Composable
        @JvmStatic
        fun rememberItemIndex(
            items: List<*>,
            item: Any?,
        ): LazyListState {
            // indexOf gives -1 for a missing item. The list state gets it clamped to 0, but the
            // raw -1 is still what the callback and the LaunchedEffect are keyed on.
            val rawIndex = items.indexOf(item)
            val index = if (rawIndex < 0) 0 else rawIndex

            // rememberLazyListState uses the index only when the state is first created, so later
            // changes to rawIndex are not applied by this call.
            val factory = rememberLazyListState(index)

            // The callback is rebuilt only when rawIndex or the list state changed. Otherwise the
            // stored instance is reused.
            val callback = remember(rawIndex, factory) {
                SegmentCheckCoroutine(rawIndex, factory, null)
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(rawIndex, callback as suspend CoroutineScope.() -> Unit)

            return factory
        }

        @JvmStatic
        fun showOptionsDialog(context: Context, onSelect: kotlin.Function1<*, *>, onCancel: kotlin.Function0<*>) {
            val dialogLayout: View = InflaterProvider.get(context).inflate(
                R.layout.p6k,
                null
            )
            val dialog: Dialog = DialogFactory.createBottomDialog(context, dialogLayout, true, 0, false, false, 56)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)

            val imageTab = dialogLayout.findViewById<TextView>(R.id.jgd)
            val cameraTab = dialogLayout.findViewById<TextView>(R.id.jly)
            val cancelBtn = dialogLayout.findViewById<TextView>(R.id.j61)

            @Suppress("UNCHECKED_CAST")
            val select = onSelect as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val cancel = onCancel as () -> Any?
            imageTab.setOnClickListener(TrackedClickListener(imageTab, select))
            cameraTab.setOnClickListener(CallbackClickListener(cameraTab, select))
            cancelBtn.setOnClickListener(ThrottledClickListener2(cancelBtn, cancel))

            dialog.show()
        }

        /**
         * The fling behaviour for the current density, as ScrollableDefaults.flingBehavior() gives
         * it: a spline-based decay remembered per density value, and the behaviour remembered per
         * decay spec.
         */
        @Composable
        @JvmStatic
        fun rememberDensityProvider(): FlingBehavior = ScrollableDefaults.flingBehavior()

        @JvmStatic
        fun spinImage(imageView: ImageView) {
            // The pivot is the view's centre in pixels at call time, so before layout both sizes
            // are 0 and the turn pivots on the top-left corner. The rotation runs from 180 to 360
            // degrees over 350 ms, a half turn that ends upright.
            val pivotX = imageView.width / 2f
            val pivotY = imageView.height / 2f
            val rotation: Animation = RotateAnimation(180f, 360f, pivotX, pivotY)
            rotation.setDuration(350)
            imageView.startAnimation(rotation)
        }

        @JvmStatic
        fun toDecoration(info: ItemInfo): Decoration {
            // Copies each ItemInfo field into the Decoration constructor in order.
            return Decoration(
                info.item_id,
                info.item_type,
                info.item_utype,
                info.item_name,
                info.item_rsc_type,
                info.item_rsc_url,
                info.item_anim_url,
                info.item_display_url,
                info.coins,
                info.effective_day,
                info.ext,
                info.is_online,
                info.ctime,
                info.utime,
            )
        }

        @JvmStatic
        fun resolveAssets(context: Context, key: String): Array<String> {
            // The only effect is calling onCancel on the handler registered under key, if any; the
            // result is always empty.
            val handler: PayCallback? = PayHelper.findHandler(key)
            handler?.onCancel()
            return arrayOf()
        }

        @JvmStatic
        fun floatToString(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
            // scale is always 1, so the value is multiplied by 10, truncated, and raised by 1 when
            // the remainder is at least 0.5. Example: 2.36 gives 23.6, truncated to 23 with
            // remainder about 0.6, so 24 and 2.4. For negatives the remainder is negative, so
            // -2.36 gives -2.3.
            val scale = maxOf(1, 0)
            val multiplier = Math.pow(10.0, scale.toDouble()).toFloat()
            val product = value * multiplier
            val truncated = product.toInt()
            val difference = product - truncated
            val rounded = if (difference >= 0.5f) truncated + 1 else truncated
            val scaled = rounded / multiplier
            return if (scale > 0) scaled.toString() else scaled.toInt().toString()
        }

        // Packs start into the high 32 bits and end into the low 32 bits.
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            // A negative start or end goes to ThrowHelpers.throwIllegalArgument with both values
            // in the message.
            if (start < 0 || end < 0) {
                ThrowHelpers.throwIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
            }
            val high = start.toLong().shl(32)
            val low = end.toLong()
            val marker = TextRange.Companion
            // Example: (5, 10) gives 5 shl 32 or 10, that is 0x000000050000000A; masking keeps a
            // sign extension out of the high word.
            return high or (low and 0xFFFFFFFFL)
        }
    }
}
