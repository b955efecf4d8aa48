/*
 * Provides stateless helpers used across the app: loose conversion of untyped values into numbers,
 * booleans, strings and JSON wrappers, Bundle-to-map conversion, screen, keyboard and dialog
 * helpers, reflection lookups, Room dispatcher lookup, Compose animation-state builders and small
 * numeric and layout calculations. Most methods stand alone, but some build on others:
 * toJsonObject turns a Bundle into a map through bundleToMap, toJsonArrayOrEmpty wraps
 * toJsonArray, hideKeyboard checks isKeyboardVisible first, and getStatusBarHeight falls back to
 * dpToPx. The only state kept across calls is the pair of Room dispatchers, which are cached
 * inside each database's backingFieldMap rather than in this object.
 */
package app.imageload

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.WithHint
import androidx.fragment.app.FragmentActivity

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter

import app.base.LayoutDirDialog
import kotlinx.coroutines.channels.ReceiveChannel as ReceiveChannelBase
import app.chat.ResourceItemList
import app.chat.ResourceRef
import app.diagnostics2.TelemetryService
import app.dialog2.DismissOnClick
import app.dispatch4.CommonReportValue
import app.group2.GroupMemberInfo
import app.live.seat.RoomSettings
import app.live.seat.SeatMember
import app.live.seat.SeatSlot
import app.marker.Marker
import app.pagination.CursorPage
import app.pagination.StringPair
import app.support.CommonHelpers
import app.text.span.DrawableSpan
import app.util3.AppResources
import app.util3.DialogFactory
import app.util3.StringCodec

import com.google.common.base.Preconditions

import com.normetra.app.live.R
import com.normetra.app.live.data.model.user.UserInfo
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.raynet.okhttp.backupdomain.DomainMapperKt

import kotlinx.coroutines.asCoroutineDispatcher
import app.lifecycle.LifecycleScopes

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher


import kotlin.jvm.functions.Function0

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException

import json.JsonArrayReader
import json.JsonArrayWrapper
import json.JsonObjectAccess
import json.JsonObjectWrapper
import json.JsonValue

import logging.AppLog

import org.json.JSONArray
import org.json.JSONObject

import strings.IntParser

import view.ScreenMetrics

object AppUtils : Marker, CommonReportValue {

    @JvmField
    var pendingCount: Int = 0

    @JvmField
    var sequenceNumber: Int = 0

    /**
     * Returns the value as a nullable Int, which gives Java callers a boxed Integer object.
     */
    @JvmStatic
    fun boxInt(value: Int): Int? = value

    @JvmStatic
    fun boxBoolean(value: Boolean): Boolean? = value


    /**
     * Copies every key of the bundle into a new HashMap. A nested Bundle becomes a nested map
     * through recursion, so the result holds no Bundle at any depth; all other values are stored
     * unchanged.
     */
    @JvmStatic
    fun bundleToMap(bundle: Bundle): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>()
        for (k in bundle.keySet()) {
            val v = bundle.get(k)
            if (v is Bundle) {
                map[k] = bundleToMap(v)
            } else {
                map[k] = v
            }
        }
        return map
    }


    /**
     * Compares values by kind instead of relying on equals alone. The identity shortcut applies
     * only to a non-null receiver, so null.looseEquals(null) falls through every check and returns
     * false. Two Floats match within 0.0001 and two Doubles within 0.000001. Mixed numeric types
     * go through the final Number branch as doubles, so 1 (Int) and 1L match, while 1 and "1"
     * never do.
     */
    @JvmStatic
    fun Any?.looseEquals(other: Any?): Boolean {
        if (this != null && this === other) return true
        if (this is String && other is String) return this == other
        if (this is Boolean && other is Boolean) return this == other
        if (this is Int && other is Int) return this == other
        if (this is Long && other is Long) return this == other
        if (this is Float && other is Float) return kotlin.math.abs(this - other) < 0.0001
        if (this is Double && other is Double) return kotlin.math.abs(this - other) < 0.000001
        if (this is JsonObjectAccess && other is JsonObjectAccess) return this == other
        if (this is JsonArrayReader && other is JsonArrayReader) return this == other
        if (this is JsonValue && other is JsonValue) return this == other
        if (this is Number && other is Number) return kotlin.math.abs(this.toDouble() - other.toDouble()) < 0.0001
        return false
    }


    /**
     * Maps a format code to a name through StringCodec. Codes 1 to 7 each have their own string,
     * every code from 8000 through 8999 shares one string, and any other code goes through
     * StringCodec with an empty input.
     */
    @JvmStatic
    fun getMediaFormatName(format: Int): String {
        return when (format) {
            1 -> StringCodec.scrambled("sap")
            2 -> StringCodec.scrambled("woemc_mnbo")
            3 -> StringCodec.scrambled("wbe")
            4 -> StringCodec.scrambled("svga")
            5 -> StringCodec.scrambled("m4p")
            6 -> StringCodec.scrambled("wa_bgeem")
            7 -> StringCodec.scrambled("nee_tmaavgi")
            in 8000..8999 -> StringCodec.scrambled("tapmleet")
            else -> StringCodec.scrambled("")
        }
    }

    // Bits of mask select default values for the velocity and the two timestamps.
    @JvmStatic
    fun createFloatSpec(value: Float, mask: Int): AnimationState<Float, AnimationVector1D> {
        // The initial value passed below is always 0.0f, so value is used only as the velocity,
        // and only when bit 2 is clear. For example, mask 6 (bits 2 and 4) gives velocity 0, a
        // last-frame time of Long.MIN_VALUE and a finished time of 0.
        val velocity = if (mask and 2 != 0) 0.0f else value
        val lastFrameTime = if (mask and 4 != 0) Long.MIN_VALUE else 0L
        val finishedTime = if (mask and 8 != 0) Long.MIN_VALUE else 0L
        return AnimationState(
            Float.VectorConverter,
            0.0f,
            AnimationVector1D(velocity),
            lastFrameTime,
            finishedTime,
            false
        )
    }

    /**
     * Builds a state with the new value while keeping spec's converter, both timestamps and its
     * running flag unchanged.
     */
    @JvmStatic
    fun copyWithValue(spec: AnimationState<Float, AnimationVector1D>, value: Float): AnimationState<Float, AnimationVector1D> {
        // This cast throws ClassCastException when the velocity is not an AnimationVector1D.
        val accRange = spec.velocityVector as AnimationVector1D
        // The copy gets a new AnimationVector1D holder carrying the same number, rather than
        // spec's holder object.
        return AnimationState(
            spec.typeConverter,
            value,
            AnimationVector1D(accRange.value),
            spec.lastFrameTimeNanos,
            spec.finishedTimeNanos,
            spec.isRunning
        )
    }


    @JvmStatic
    fun Context.dpToPx(dp: Float): Int {
        val density = this.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * density + 0.5f).toInt()
    }


    /**
     * Throws NullPointerException when the service lookup yields no WindowManager. On API 30 and
     * later the width comes from the current window bounds; on earlier versions it comes from the
     * display metrics filled in by getMetrics.
     */
    @JvmStatic
    fun getScreenWidth(activity: Context): Int {
        val windowManager = activity.getSystemService(StringCodec.scrambled("wwidon")) as WindowManager?
            ?: throw NullPointerException(StringCodec.scrambled("nctctnlervWwgloa upoeda b n dina oy.oue-n.rs ietaM dllatnnwnnio"))
        val metrics = DisplayMetrics()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }

    /**
     * Mirrors getScreenWidth, taking the height from the same two sources depending on the API
     * level.
     */
    @JvmStatic
    fun getScreenHeight(activity: Context): Int {
        val windowManager = activity.getSystemService(StringCodec.scrambled("wwidon")) as WindowManager?
            ?: throw NullPointerException(StringCodec.scrambled("nctctnlervWwgloa upoeda b n dina oy.oue-n.rs ietaM dllatnnwnnio"))
        val metrics = DisplayMetrics()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
    }


    /**
     * A null cause cancels the channel with null. A cause that is already a CancellationException
     * is passed through as is, and any other throwable is wrapped in a new CancellationException
     * that keeps it as the cause.
     */
    @JvmStatic
    fun cancelChannel(channel: ReceiveChannelBase<*>, cause: Throwable?) {
        channel.cancel(cause?.let {
            it as? CancellationException ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", it)
        })
    }

    /**
     * Compares the main looper's thread with the calling thread by identity;
     * Preconditions.checkState throws IllegalStateException with the message below when they
     * differ.
     */
    @JvmStatic
    fun assertMainThread() {
        Preconditions.checkState(
            Looper.getMainLooper().getThread() === Thread.currentThread(),
            "Not in application's main thread"
        )
    }

    override fun onWindowAttached(window: Window) {
    }


    /**
     * Inflates the layout into a centered dialog that touches outside cannot cancel. The dialog's
     * title depends on CommonHelpers.isInterviewee. Two text lines are formatted with the token
     * tvId as an argument, and the first occurrence of that token in each is covered by an image
     * span. The confirm button dismisses the dialog.
     */
    @JvmStatic
    fun createConfirmDialog(code: Int, context: Context): LayoutDirDialog {
        val tvId = StringCodec.scrambled("[]ionc")
        val confirmView = InflaterProvider.from(context).inflate(R.layout.p3g, null)
        val dia = DialogFactory.createCenteredDialog(context, confirmView, false, false, false, false, false, false, 0.0f, 508)
        dia.setCanceledOnTouchOutside(false)
        val heightView: TextView = confirmView.findViewById(R.id.j6v)

        val tvIdChildCount = confirmView.findViewById<TextView>(R.id.j6w)
        val detailView: ImageView = confirmView.findViewById(R.id.i3b)


        val confirmButton = confirmView.findViewById<TextView>(R.id.tvConfirm)
        val titleText = confirmView.findViewById<TextView>(R.id.j6x)

        val titleRes = if (CommonHelpers.isInterviewee()) {
            R.string.tpk
        } else {
            R.string.tpp
        }
        titleText.setText(AppResources.getAppString(titleRes))

        // formatResult is dereferenced with !! only inside the drawable block below, so a null
        // string throws only when the drawable is found.
        val formatResult = AppResources.getString3(R.string.tpn, code, tvId)
        val spannable = SpannableString(formatResult)
        val spinnerDrawable = AppResources.getDrawable(R.mipmap.m1e)
        spinnerDrawable?.let {
            it.setBounds(0, 0, ScreenMetrics.dpToPx(18f), ScreenMetrics.dpToPx(15f))
            val span = DrawableSpan(it)
            val index = formatResult!!.indexOf(tvId)
            // The token is replaced wherever it is found, including at the very end of the text. If
            // the drawable is missing, the placeholder text stays
            // visible.
            if (index >= 0 && index + tvId.length <= spannable.length) {
                // Text typed at either edge does not extend the image span.
                spannable.setSpan(span, index, index + tvId.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        heightView.text = spannable


        // Same approach as the first line: the token passed as a format argument is located by
        // indexOf and covered by an image sized 18 by 16 dp.
        val msg = AppResources.getString3(R.string.tpo, tvId)
        val spannable2 = SpannableString(msg)
        val drawableRes = R.mipmap.m1g
        val drawable = AppResources.getDrawable(drawableRes)
        drawable?.let {
            it.setBounds(0, 0, ScreenMetrics.dpToPx(18f), ScreenMetrics.dpToPx(16f))
            val span = DrawableSpan(it)
            val index = msg!!.indexOf(tvId)
            if (index >= 0 && index + tvId.length <= spannable2.length) {
                // 0x21 is 33, the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so both spans use the
                // same flags.
                spannable2.setSpan(span, index, index + tvId.length, 0x21)
            }
        }

        val imageId = if (CommonHelpers.isInterviewee()) R.mipmap.n_r else R.mipmap.nc6
        detailView.setImageResource(imageId)

        tvIdChildCount.text = spannable2

        confirmButton.setOnClickListener(DismissOnClick(confirmButton, dia))
        return dia
    }


    @JvmStatic
    fun String?.parseUriOrNull(): Uri? {
        // A null receiver returns null; any exception from Uri.parse is also turned into null.
        if (this !is String) return null
        return try {
            Uri.parse(this)
        } catch (_: Exception) {
            null
        }
    }


    /**
     * Codes 0 to 3 each map to their own string. null and every other value go through StringCodec
     * with an empty input.
     */
    @JvmStatic
    fun getLiveTypeName(type: Int?): String {
        return when (type) {
            0 -> StringCodec.scrambled("live")
            1 -> StringCodec.scrambled("game")
            2 -> StringCodec.scrambled("patyr")
            3 -> StringCodec.scrambled("ptoam_vieorr")
            else -> StringCodec.scrambled("")
        }
    }


    /**
     * Turns the four rotation constants 0 to 3 into degrees in 90° steps. Any other input throws,
     * so callers must pass only those four values.
     */
    @JvmStatic
    fun rotationToDegrees(rotation: Int): Int {
        return when (rotation) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: " + rotation)
        }
    }



    /**
     * getField finds only public fields, inherited ones included. Passing null as the receiver
     * reads a static field; a missing field or an instance field throws inside runCatching and
     * yields null.
     */
    @JvmStatic
    fun getStaticFieldOrNull(clazz: Class<*>, name: String): Any? = runCatching {
        clazz.getField(name).get(null)
    }.getOrNull()


    /**
     * Class.forName also initializes the class. Any Throwable from loading or initializing, errors
     * included, makes the result false.
     */
    @JvmStatic
    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className).name.isNotEmpty()
        } catch (_: Throwable) {
            false
        }
    }

    @JvmStatic
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean
    ): Int {
        // With inputs in 0..359 the result also stays in 0..359. Opposite facing: source 90, dest
        // 270 gives (90 - 270 + 360) % 360 = 180. Same facing: (90 + 270) % 360 = 0.
        val result = if (isOppositeFacing) {
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            (sourceRotationDegrees + destRotationDegrees) % 360
        }
        Log.d(
            "CameraOrientationUtil",
            String.format(
                "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                destRotationDegrees,
                sourceRotationDegrees,
                isOppositeFacing,
                result
            ),
            null
        )
        return result
    }



    /**
     * getDeclaredField sees only fields declared directly on AudioManager. Each failure is logged
     * with its own message and returns null. An instance field read with a null receiver throws
     * NullPointerException, which reaches the final Exception branch.
     */
    @JvmStatic
    fun getAudioManagerConstant(name: String): Any? {
        return try {
            AudioManager::class.java.getDeclaredField(name).get(null)
        } catch (e: NoSuchFieldException) {
            Log.e(
                StringCodec.scrambled("erorr"),
                StringCodec.scrambled("con in f dnta") + name + StringCodec.scrambled(" in ") + AudioManager::class.java.name
            )
            null
        } catch (e: IllegalAccessException) {
            Log.e(StringCodec.scrambled("erorr"), name + StringCodec.scrambled(" ocb cltsnaasi see"))
            null
        } catch (e: IllegalArgumentException) {
            Log.e(StringCodec.scrambled("erorr"), StringCodec.scrambled("aee  rtong h rgnestwremru") + name)
            null
        } catch (e: Exception) {
            Log.e(StringCodec.scrambled("erorr"), StringCodec.scrambled("cotsa otgtnntnc a en") + name)
            null
        }
    }

    /**
     * newInstance needs an accessible no-argument constructor. Only InstantiationException and
     * IllegalAccessException are caught and replaced by fallback's result; any other exception
     * from the constructor propagates to the caller.
     */
    @JvmStatic
    fun createInstanceOrDefault(clazz: Class<*>, fallback: Function0<Any?>): Any? {
        val instance: Any? = try {
            clazz.newInstance()
        } catch (e: InstantiationException) {
            Log.e(AppLog.TAG, "Failed to create instance of class " + clazz.name, e)
            null
        } catch (e: IllegalAccessException) {
            Log.e(AppLog.TAG, "Failed to create instance of class " + clazz.name, e)
            null
        }
        return instance ?: fallback.invoke()
    }

    /**
     * Caches the dispatcher in the database's own backingFieldMap under a fixed key. Later calls
     * for the same database return the same dispatcher instead of wrapping queryExecutor again.
     * Each database keeps its own entry.
     */
    @JvmStatic
    fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
        val properties = database.backingFieldMap
        var dispatcher = properties["QueryDispatcher"]
        if (dispatcher == null) {
            dispatcher = database.queryExecutor.asCoroutineDispatcher()
            properties["QueryDispatcher"] = dispatcher
        }
        return dispatcher as CoroutineDispatcher
    }

    /**
     * Same caching as getQueryDispatcher, but keyed separately and built from transactionExecutor,
     * so the two dispatchers never overwrite each other.
     */
    @JvmStatic
    fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
        val properties = database.backingFieldMap
        var dispatcher = properties["TransactionDispatcher"]
        if (dispatcher == null) {
            dispatcher = database.transactionExecutor.asCoroutineDispatcher()
            properties["TransactionDispatcher"] = dispatcher
        }
        return dispatcher as CoroutineDispatcher
    }

    @JvmStatic
    fun mapBackupUrl(url: String): String {
        val mapped = DomainMapperKt.mapUrl(url)
        StringCodec.scrambled("")
        TelemetryService.started.get()
        // The returned string is exactly the result of DomainMapperKt.mapUrl.
        return mapped
    }


    @JvmStatic
    fun Context.getStatusBarHeight(): Int {
        // Looks up a platform dimension resource by name. An id of 0 means the resource was not
        // found, and the height then falls back to 25 dp converted with dpToPx; a dimension that
        // resolves to 0 px takes the same fallback.
        val resId = resources.getIdentifier(StringCodec.scrambled("ss_huhtatrtgiabe_"), StringCodec.scrambled("dienm"), StringCodec.scrambled("aioddrn"))
        val physicalHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        return if (physicalHeight != 0) physicalHeight else dpToPx(25.0f)
    }


    /**
     * Check if the keyboard is visible
     *
     * @return True if the keyboard is visible, false otherwise
     */
    @JvmStatic
    fun Activity.isKeyboardVisible(): Boolean {
        val rootHeight = window.decorView.height
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Returns true whenever the visible frame's bottom differs from the decor view's height by
        // any amount in either direction, not only by a keyboard-sized gap.
        return rootHeight - rect.bottom != 0
    }

    /**
     * Convert density-independent pixels (dp) to pixels (px)
     *
     * @param dp The value in dp
     * @return The value in pixels
     */
    @JvmStatic
    fun dipToPixels(dp: Float): Float {
        // Uses the system-wide display metrics from Resources.getSystem(), not an app Context, so
        // no Context is needed.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }


    @JvmStatic
    fun Spanned.hasSpanOfType(type: Class<*>): Boolean {
        // nextSpanTransition returns length when no span of the given type starts or ends after -1
        // within the text. Any other result means such a span exists. An empty text returns 0,
        // which equals length, so the result is false.
        val nextStart = nextSpanTransition(-1, length, type)
        return nextStart != length
    }

    /**
     * Resolves only public methods (inherited ones included) whose parameter types match
     * paramTypes exactly. Each reflection failure is logged and returns null, so null cannot tell
     * a failure apart from a method that returned null. Other runtime exceptions are not caught.
     */
    @JvmStatic
    fun Any.invokeMethod(methodName: String, paramTypes: Array<Class<*>>, args: Array<Any?>): Any? {
        val clazz = this.javaClass
        return try {
            val method = clazz.getMethod(methodName, *paramTypes)
            method.invoke(this, *args)
        } catch (e: NoSuchMethodException) {
            Log.e(
                StringCodec.scrambled("erorr"),
                StringCodec.scrambled("con in f dnta") + methodName + StringCodec.scrambled(" in ") + clazz.name
            )
            null
        } catch (e: IllegalAccessException) {
            Log.e(StringCodec.scrambled("erorr"), methodName + StringCodec.scrambled(" ocb cltsniasi see"))
            null
        } catch (e: IllegalArgumentException) {
            Log.e(StringCodec.scrambled("erorr"), StringCodec.scrambled("aearwiigsehv trnnnonu o em ergr kr") + methodName)
            null
        } catch (e: InvocationTargetException) {
            Log.e(
                StringCodec.scrambled("erorr"),
                StringCodec.scrambled("acosoy ke  knpwr n dinx wheon ihemegn oh  iwentibnahtodvvtte") + methodName
            )
            null
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide from, so the method returns
        // early.
        val view = activity.currentFocus ?: return
        if (activity.isKeyboardVisible()) {
            val imm =
                activity.getSystemService(StringCodec.scrambled("i_otdeupmhnt")) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        }

    }

    /**
     * A null activity or a missing InputMethodManager returns silently. The keyboard is shown for
     * editText when one is given, otherwise for the focused view. With neither, it is
     * force-toggled through SHOW_FORCED.
     */
    @JvmStatic
    fun showKeyboard(activity: FragmentActivity?, editText: EditText?) {
        if (activity == null) return

        val imm = activity.getSystemService(
            StringCodec.scrambled("i_otdeupmhnt")
        ) as InputMethodManager? ?: return

        val targetView = editText ?: activity.currentFocus

        if (targetView != null) {
            imm.showSoftInput(targetView, 0)
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }


    @JvmStatic
    fun ResourceItemList.toPagedResult(): CursorPage {

        // Each ResourceRef becomes a key/url pair in the same order as the list, and the list's
        // version is carried into the page.
        val map1 = (list as Iterable<ResourceRef>).map {
            StringPair(
                it.res_key,
                it.res_url
            )
        }
        return CursorPage(map1, version)
    }


    @JvmStatic
    fun setHintFromParent(view: View, detail: EditorInfo, connection: InputConnection?) {
        // Does nothing without a connection or when a hint is already set. Otherwise it climbs the
        // ancestors while the parent is still a View and copies the hint of the nearest WithHint
        // ancestor.
        if (connection == null || detail.hintText != null) return
        var searchView = view.parent
        while (searchView is View) {
            if (searchView is WithHint) {
                detail.hintText = searchView.hint
                return
            }
            searchView = searchView.parent
        }
    }

    @JvmStatic
    fun getUrlExtension(url: String): String {

        return try {
            val pathFragment = (Uri.parse(Uri.parse(url).buildUpon().clearQuery().toString()).path
                ?: return StringCodec.scrambled(""))
            val dotIndex =
                pathFragment.lastIndexOf('.')

            if (dotIndex != -1) pathFragment.substring(dotIndex) else StringCodec.scrambled("")
        } catch (_: Exception) {
            StringCodec.scrambled("")
        }

    }

    @JvmStatic
    fun String.stripTrailingSlash(): String {
        // Clears the query, then drops one final character only when the remaining string ends
        // with the suffix from StringCodec.
        val mutableList = Uri.parse(this).buildUpon()
        val currentList = mutableList
            .clearQuery()
            .toString()
        val suffix = StringCodec.scrambled("/")
        val strip = if (currentList.endsWith(suffix, false)) {
            currentList.substring(0, currentList.lastIndex)
        } else {
            currentList
        }
        return strip
    }

    /**
     * Checks the arguments in order and returns the first non-null one, or null when all are null.
     */
    @JvmStatic
    fun firstNonNull(first: String?, second: String?, vararg alternatives: String?): String? {
        if (first != null) return first
        if (second != null) return second
        for (s in alternatives) {
            if (s != null) return s
        }
        return null
    }


    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException(StringCodec.scrambled("p nelctum a loan rnba"))
        }
    }

    @JvmStatic
    fun isValidUri(uri: Uri?): Boolean {
        // Both null and Uri.EMPTY count as invalid.
        return uri != null && Uri.EMPTY != uri
    }

    @JvmStatic
    fun toStringOrNull(value: Any?): String? {
        // Only Strings and the two JSON wrapper types give text; numbers and every other type give
        // null.
        if (value is String) return value
        if (value !is JsonObjectAccess && value !is JsonArrayReader) return null
        return value.toString()
    }

    @JvmStatic
    fun toIntOrNull(value: Any?): Int? {
        // Numbers are converted with toInt, which truncates (3.9 becomes 3). Strings must parse as
        // whole integers, so "3.9" gives null.
        return when (value) {
            is Number -> value.toInt()
            is String -> runCatching {
                value.toInt()
            }.getOrNull()
            else -> null
        }
    }


    @JvmStatic
    fun toJsonArrayOrEmpty(
        value: Any?,
        orEmpty: Boolean,
    ): JsonArrayReader? {
        // When the value cannot be turned into an array and orEmpty is true, an empty wrapper is
        // returned instead of null.
        val empty = value.toJsonArray()
        return if (empty == null && orEmpty) {
            JsonArrayWrapper.empty()
        } else {
            empty
        }
    }

    @JvmStatic
    fun Any?.toJsonArray(): JsonArrayReader? {
        // Existing wrappers are returned as they are, and a raw JSONArray is wrapped. Collections
        // and JSON text are parsed, and any Java array, primitive arrays included, is copied
        // element by element through reflection. Any parse failure, or any unsupported type,
        // yields null.
        return when (val value = this) {
            null -> null
            is JsonArrayReader -> value
            is JSONArray -> JsonArrayWrapper(value)
            else -> runCatching {
                when (value) {
                    is Collection<*> -> JsonArrayWrapper(JSONArray(value))
                    is String -> JsonArrayWrapper(JSONArray(value))
                    else -> {
                        if (value.javaClass.isArray) {
                            val jsonArray = JSONArray()
                            val length = java.lang.reflect.Array.getLength(value)
                            repeat(length) { index ->
                                jsonArray.put(java.lang.reflect.Array.get(value, index))
                            }
                            JsonArrayWrapper(jsonArray)
                        } else {
                            null
                        }
                    }
                }
            }.getOrNull()
        }
    }


    @JvmStatic
    fun toLongOrDefault(value: Any?, default: Long?): Long? {
        // Numbers are converted with toLong, which truncates, so 12.5 becomes 12. A String that is
        // not a whole number, such as "12.5", falls back to default.
        return (when (value) {
            is Number -> value.toLong()
            is String -> runCatching {
                value.toLong()
            }.getOrNull()
            else -> null
        }
            ?: default
                )
    }


    @JvmStatic
    fun Any?.toBooleanOrDefault(default: Boolean?): Boolean? {
        // Accepts "true" and "1" as true and "false" and "0" as false, ignoring case. A Number is
        // truncated first, so 1.7 counts as true, while 2 matches neither value and falls back to
        // default.
        return (when (this) {
            is Boolean -> this
            is String -> when {
                true.toString().equals(this, ignoreCase = true) -> true
                1.toString().equals(this, ignoreCase = true) -> true
                false.toString().equals(this, ignoreCase = true) -> false
                0.toString().equals(this, ignoreCase = true) -> false
                else -> null
            }
            is Number -> when (this.toInt()) {
                1 -> true
                0 -> false
                else -> null
            }
            else -> null
        }
            ?: default)
    }

    @JvmStatic
    fun Any?.toDoubleOrDefault(default: Double?): Double? {
        // Strings go through Double.parseDouble. Text that does not parse falls back to default,
        // and so does any non-numeric type.
        val l = (when (this) {
            is Double -> this
            is Number -> toDouble()
            is String -> runCatching { java.lang.Double.parseDouble(this) }.getOrNull()
            else -> null
        }
            ?: default)
        return l
    }

    @JvmStatic
    fun Array<out String?>.toJsonArrayFrom(): JsonArrayWrapper {
        // Null elements are skipped, so the result can be shorter than the source array.
        val result = JsonArrayWrapper.empty()
        for (element in this) {
            if (element != null) {
                synchronized(result) {
                    result.add(element)
                }
            }
        }
        return result
    }

    @JvmStatic
    fun toJsonObject(value: Any?): JsonObjectAccess? {
        // JSON text, Maps and Bundles are converted into a JSONObject, with nested Bundles
        // flattened through bundleToMap. A conversion failure or an unsupported type yields null.
        return when (value) {
            null -> null
            is JsonObjectAccess -> value
            is JSONObject -> JsonObjectWrapper(value)
            else -> runCatching {
                when (value) {
                    is String -> JSONObject(value)
                    is Map<*, *> -> JSONObject(value)
                    is Bundle -> JSONObject(bundleToMap(value))
                    else -> null
                }
            }.getOrNull()?.let {
                JsonObjectWrapper(it)
            }
        }
    }

    @JvmStatic
    fun JsonArrayReader.toStringArray(): Array<String> {
        // Entries for which getString returns null are skipped, so the result can be shorter than
        // length().
        val list = mutableListOf<String>()
        var i = 0
        while (i < this.length()) {
            val item = this.getString(i)
            if (item != null) list.add(item)
            i++
        }
        return list.toTypedArray()
    }

    @JvmStatic
    fun <T> copyListSafely(list: List<T>): ArrayList<T> {
        // The lock is the list object itself, so the copy is isolated only from writers that
        // synchronize on that same list.
        synchronized(list) {
            return ArrayList(list)
        }
    }


    // Reads the long as an unsigned value.
    @JvmStatic
    fun Long.toUnsignedDouble(): Double = (this ushr 11).toDouble() * 2048L + (this and 2047L).toDouble()


    @JvmStatic
    fun GroupMemberInfo.buildSessionInfo(
        userId: Long,
        userInfo: UserInfo,
    ): SeatSlot {
        // Group and user ids that fail to parse as longs become 0.
        val roomSettings = RoomSettings(
            IntParser.toLongOrNull(this.groupId) ?: 0L,
            IntParser.toLongOrNull(this.userId) ?: 0L,
            this.nickName,
            this.avatarUrl,
            this.level,
            this.pinned,
            this.joinInfo
        )
        val seatMember = SeatMember(
            userId,
            this.role,
            this.muted,
            userInfo,
            this.status
        )
        return SeatSlot(roomSettings, seatMember)
    }

    // The float's raw bits go into the high 32 bits, the two flags into the low bits.
    @JvmStatic
    fun packFloatAndFlags(value: Float, v1: Boolean, v2: Boolean): Long {
        var bits = 0L
        if (v1) bits = bits or 1L
        if (v2) bits = bits or 2L
        bits = bits and 0xFFFFFFFFL
        // A negative float's bits are sign-extended by toLong, but shifting left by 32 pushes
        // those extra bits out. For example, 1.0f with v1 set and v2 clear gives
        // 0x3F80000000000001.
        val floatBits = java.lang.Float.floatToRawIntBits(value).toLong()
        return (floatBits shl 32) or bits
    }


    @JvmStatic
    fun computeClampedOffset(
        currentOffset: Int,
        targetAlign: Int,
        viewportSize: Int,
        reverseLayout: Boolean,
    ): Int {
        // Example without reverse layout: offset 50, align 30, viewport 100 gives 50 − 30 = 20.
        // Offset 10 with the same sizes keeps 10. Offset 50 with align 90 matches neither branch
        // and gives 0. An align at or past the viewport gives viewport − align, which is zero or
        // negative, or 0 with reverse layout.
        if (targetAlign < viewportSize) {
            if ((if (!reverseLayout) targetAlign <= currentOffset else viewportSize - targetAlign > currentOffset)) {
                return if (reverseLayout) currentOffset else currentOffset - targetAlign
            }
            if ((if (reverseLayout) targetAlign <= currentOffset else viewportSize - targetAlign > currentOffset)) {
                return if (!reverseLayout) currentOffset else currentOffset - targetAlign
            }
            return if (!reverseLayout) 0 else viewportSize - targetAlign
        }

        return if (reverseLayout) 0 else viewportSize - targetAlign

    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic
    fun findItemIndex(
        oldIndex: Int,
        newItems: androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider,
        key: Any?,
    ): Int {
        // A null key means the item cannot be followed, so the old index is kept. An empty
        // provider also keeps it, and so does a key that still sits at oldIndex, which avoids a
        // getIndex lookup.
        if (key == null) return oldIndex

        val itemCount = newItems.itemCount
        if (itemCount == 0 || (oldIndex < itemCount && key == newItems.getKey(oldIndex))) {
            return oldIndex
        }

        // Otherwise the result of getIndex(key) is used, with -1 mapped back to oldIndex.
        return newItems.getIndex(key).let {
            if (it == -1) oldIndex else it
        }

    }


}
