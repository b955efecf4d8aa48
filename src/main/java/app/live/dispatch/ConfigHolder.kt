/*
 * Top-level helpers share this package: array and matrix math, Room cursor and transaction
 * utilities, Compose state and layout geometry, lazily created singletons, and event reporting.
 * Several functions build on others here. getColumnIndexOrThrow uses findColumnIndex,
 * calculateBoundingRect uses findRoot, sendEvent feeds reportEvent, collectStateFlowAsState
 * delegates to collectFlowAsState, and isArabic reads getLanguage. The top-level fields are
 * process-wide mutable state; lastClickTime, for instance, is read and written only by
 * isDebounced. The tracking functions write maps to EventStore or Analytics, with keys taken from
 * StringDecoder2.unscramble. The Compose helpers keep their values in composer slots, so they must
 * read and write those slots in the same order on every composition.
 */
package app.live.dispatch

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import app.support.CommonHelpers
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints
import app.flowops.FlowSeed
import app.flowstate.FlowHolder
import app.logging2.LogFacade
import androidx.compose.ui.geometry.Rect
import app.identity2.DeviceIdentity
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import app.marker.Marker
import app.pairs.PairSource
import app.pairs.ValuePair
import app.picture.EventStore
import app.prefs2.LocaleUtil
import app.regioninfo.RegionConfig
import app.settings2.PrefStore
import app.textlayout.LayoutInput
import app.threading.Holder
import app.threading.MainDispatcher
import app.threading.MainHandlerHolder
import app.threading.SharedHolder
import app.analytics.Analytics
import app.util3.StringDecoder2
import com.bumptech.glide.request.RequestOptions
import androidx.webkit.internal.ConditionalFeature
import androidx.webkit.internal.ApiFeature
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Declares no members of its own; only the Marker supertype is given.
 */
class ConfigHolder : Marker

@JvmField
var counter = 0

/**
 * Starts at -1 rather than 0.
 */
@JvmField
var lastIndex = -1

/**
 * Holds a Context in a static field, so whatever it points to stays reachable for as long as the
 * field is set.
 */
@SuppressLint("StaticFieldLeak")
@JvmField
var appContext: Context? = null

/**
 * Time in milliseconds of the last click that isDebounced accepted; 0 means none has been accepted
 * yet.
 */
@JvmField
var lastClickTime: Long = 0

/**
 * A weak reference, so the referent can be collected while this field still holds the reference.
 */
@JvmField
var cachedRef: WeakReference<*>? = null

/**
 * first is called as a method and second is read as a property of the source, in that order.
 */
fun newPair(s: PairSource): ValuePair = ValuePair(s.first(), s.second)

fun getModeLabel(): String {
    // Picks which of two literals is unscrambled and returned.
    val isBrand2 = CommonHelpers.isInterviewee()
    return StringDecoder2.unscramble(if (isBrand2) "arnhoc" else "user")
}

/**
 * Inverts a 4x4 matrix stored as 16 consecutive floats by Laplace expansion over 2x2
 * sub-determinants. Returns false, leaving inverse untouched, when either array has fewer than 16
 * elements or the determinant is exactly zero. Extra elements past index 15 are ignored.
 */
fun invertMatrix(values: FloatArray, inverse: FloatArray): Boolean {
    if (values.size >= 16 && inverse.size >= 16) {
        val a00 = values[0]
        val a01 = values[1]
        val a02 = values[2]
        val a03 = values[3]
        val a10 = values[4]
        val a11 = values[5]
        val a12 = values[6]
        val a13 = values[7]
        val a20 = values[8]
        val a21 = values[9]
        val a22 = values[10]
        val a23 = values[11]
        val a30 = values[12]
        val a31 = values[13]
        val a32 = values[14]
        val a33 = values[15]
        // b00..b05 are the 2x2 determinants of the top two rows, and b06..b11 those of the bottom
        // two rows; the same products are reused for both the determinant and each cofactor.
        val b00 = a00 * a11 - a01 * a10
        val b01 = a00 * a12 - a02 * a10
        val b02 = a00 * a13 - a03 * a10
        val b03 = a01 * a12 - a02 * a11
        val b04 = a01 * a13 - a03 * a11
        val b05 = a02 * a13 - a03 * a12
        val b06 = a20 * a31 - a21 * a30
        val b07 = a20 * a32 - a22 * a30
        val b08 = a20 * a33 - a23 * a30
        val b09 = a21 * a32 - a22 * a31
        val b10 = a21 * a33 - a23 * a31
        val b11 = a22 * a33 - a23 * a32
        // For the identity matrix, only b00 and b11 are 1, so det = 1 and inverse[0] = a11 * b11 =
        // 1.
        val det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06
        // Only an exact zero is rejected; a nearly singular matrix still produces a result with
        // very large entries.
        if (det == 0.0F) {
            return false
        } else {
            val invDet = 1.0F / det
            inverse[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDet
            inverse[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDet
            inverse[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDet
            inverse[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDet
            inverse[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDet
            inverse[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDet
            inverse[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDet
            inverse[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDet
            inverse[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDet
            inverse[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDet
            inverse[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDet
            inverse[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDet
            inverse[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDet
            inverse[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDet
            inverse[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDet
            inverse[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDet
            return true
        }
    } else {
        return false
    }
}

/**
 * Resolves through findColumnIndex, so backtick-quoted and table-prefixed names also match. Throws
 * IllegalArgumentException when nothing matches.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) {
        return index
    } else {
        // If even reading the column names fails, the message falls back to the literal "unknown"
        // so the lookup error itself still gets thrown.
        val availableColumns = try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }

        throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
    }
}

fun getBits(x: Int, start: Int): Int {
    // Infix shr and and share precedence and group left to right, so this reads (x shr start) and
    // 31, giving the 5 bits at start. For example, x = 224, start = 5 gives 7.
    return x shr start and 0x1F
}

/**
 * Lazily creates one shared Holder using double-checked locking on the Holder class. The first
 * check skips the lock once the instance exists, and the second check stops two racing threads
 * from both creating one.
 */
fun getInstance(): Holder {
    if (Holder.instance != null) {
        return Holder.instance
    } else {
        synchronized(Holder::class.java) {
            if (Holder.instance == null) {
                Holder.instance = Holder()
            }
        }
        return Holder.instance
    }
}

/**
 * Matches by public feature name across all ApiFeature values. Several features may share one
 * name, and the result is true if any of them reports support.
 */
fun isFeatureSupported(featureName: String): Boolean {
    val values = HashSet<ConditionalFeature>()
    for (feature in ApiFeature.values()) {
        values.add(feature)
    }

    val matchingFeatures = HashSet<ConditionalFeature>()
    for (feature in values) {
        if (feature.publicFeatureName == featureName) {
            matchingFeatures.add(feature)
        }
    }

    // A name no ApiFeature carries throws rather than returning false.
    if (matchingFeatures.isEmpty()) {
        throw RuntimeException("Unknown feature $featureName")
    } else {
        var supported = false
        for (feature in matchingFeatures) {
            if (feature.isSupported()) {
                supported = true
                break
            }
        }

        return supported
    }
}

/**
 * Loads imageUrl into holder with Glide, using errorRes as both the placeholder and the error
 * image. A null view or an empty or null URL returns without loading, and any exception is printed
 * and swallowed.
 */
fun loadImage(errorRes: Int, holder: ImageView?, imageUrl: String?) {
    try {
        if (holder == null || TextUtils.isEmpty(imageUrl)) {
            return
        }

        val options = RequestOptions().placeholder(errorRes).error(errorRes)
        com.bumptech.glide.Glide.with(holder.context).load(imageUrl).apply(options).listener(null).into(holder)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Creates the state in this composer slot on the first composition, then writes value into it on
 * every call, so the state always mirrors the latest argument. Structural equality means that
 * writing an equal value raises no change.
 */
fun rememberState(value: Any?, composer: Composer): MutableState<Any?> {
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Empty) {
        remembered = mutableStateOf(value, structuralEqualityPolicy())
        composer.updateRememberedValue(remembered)
    }

    val state = remembered as MutableState<Any?>
    state.value = value
    return state
}

/**
 * True only when both the scheme and the authority equal the unscrambled literals. Comparing from
 * the literal side lets a null scheme or authority give false instead of throwing.
 */
fun isAppUri(uri: Uri?): Boolean {
    if (uri != null) {
        val scheme: String? = uri.scheme
        if (StringDecoder2.unscramble("cnetnto") == scheme) {
            val authority: String? = uri.authority
            if (StringDecoder2.unscramble("meiad") == authority) {
                return true
            }
        }
    }

    return false
}

/**
 * Stores seven entries under one unscrambled store key. The caller-supplied index, the launch
 * count and the session count are stored as strings, and the other values are stored as returned.
 */
fun trackEvent(index: Int, eventValue: String, source: String) {
    val identity = DeviceIdentity.InstanceHolder.getInstance()
    val map = hashMapOf(
        Pair(StringDecoder2.unscramble("atc"), eventValue),
        Pair(StringDecoder2.unscramble("from"), source),
        Pair(StringDecoder2.unscramble("cenlanh"), identity.getTimeMillis()),
        Pair(StringDecoder2.unscramble("woh"), DeviceIdentity.getLaunchCount().toString()),
        Pair(StringDecoder2.unscramble("ilan_ellhatcnsn"), DeviceIdentity.getReferrer()),
        Pair(StringDecoder2.unscramble("ilolshwna_t"), DeviceIdentity.getSessionCount().toString()),
        Pair(StringDecoder2.unscramble("ilutoatc_nsln"), index.toString())
    )
    EventStore.putMapToStore(StringDecoder2.unscramble("ietvnnsklloia_"), map)
}

/**
 * Shares its map shape with trackFrom and trackScreen; only the store key differs. A missing
 * stored string becomes the text "null" through String.valueOf, not a null value.
 */
fun logFromEvent(source: String) {
    EventStore.putMapToStore(StringDecoder2.unscramble("ie_frkdivtl__oaenegdui"), hashMapOf(
        Pair(StringDecoder2.unscramble("from"), source),
        Pair(StringDecoder2.unscramble("mmkv"), java.lang.String.valueOf(RegionConfig.instance.mmkv.getString(StringDecoder2.unscramble("etsirnnnd_ed_tisa"), null))),
        Pair(StringDecoder2.unscramble("myeorm"), DeviceIdentity.InstanceHolder.getInstance().getGroupName())
    ))
}

/**
 * Same double-checked lazy creation as getInstance, giving one MainDispatcher that wraps a Handler
 * on the main looper.
 */
fun getMainHandler(): MainDispatcher {
    if (MainHandlerHolder.instance != null) {
        return MainHandlerHolder.instance
    } else {
        synchronized(MainHandlerHolder::class.java) {
            if (MainHandlerHolder.instance == null) {
                MainHandlerHolder.instance = MainDispatcher(Handler(Looper.getMainLooper()))
            }
        }
        return MainHandlerHolder.instance
    }
}

/**
 * Same three-entry map as logFromEvent, stored under a different key.
 */
fun trackFrom(source: String) {
    EventStore.putMapToStore(StringDecoder2.unscramble("ietfrkaivsl__oanneilul"), hashMapOf(
        Pair(StringDecoder2.unscramble("from"), source),
        Pair(StringDecoder2.unscramble("mmkv"), java.lang.String.valueOf(RegionConfig.instance.mmkv.getString(StringDecoder2.unscramble("etsirnnnd_ed_tisa"), null))),
        Pair(StringDecoder2.unscramble("myeorm"), DeviceIdentity.InstanceHolder.getInstance().getGroupName())
    ))
}

/**
 * Turns the pairs into a map, where a later pair with a duplicate key replaces an earlier one,
 * then passes it to reportEvent with the arguments in reportEvent's order.
 */
fun sendEvent(category: String, label: String, detail: String, vararg params: Pair<String, Any?>) {
    val map = mapOf(*params)
    reportEvent(map, category, label, detail)
}

/**
 * Clears the half-open range fromIndex until toIndex; when fromIndex is greater than or equal to
 * toIndex, nothing changes.
 */
fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    var i = fromIndex
    while (i < toIndex) {
        array[i] = null
        ++i
    }
}

/**
 * Rejected clicks do not move lastClickTime, so the window runs from the last accepted click. Taps
 * at 0, 400 and 800 ms give false, true, false, because 800 - 0 reaches the 500 ms limit.
 */
fun isDebounced(): Boolean {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastClickTime < 500L) {
        return true
    } else {
        lastClickTime = currentTime
        return false
    }
}

/**
 * Drops everything from the first '-', splits on the unscrambled separator, and returns the input
 * unchanged when fewer than three parts remain. Parts after the third are ignored. A part that is
 * not an integer makes parseInt throw NumberFormatException.
 */
fun formatVersion(version: String): String {
    var list = version.substringBefore('-').split(StringDecoder2.unscramble("."))
    if (list.size < 3) {
        return version
    } else {
        if (list.size > 3) {
            list = list.subList(0, 3)
        }

        // Locale.US keeps the digits and formatting independent of the device locale.
        return String.format(
            Locale.US,
            StringDecoder2.unscramble("%dd020%d%2"),
            Integer.parseInt(list[0]),
            Integer.parseInt(list[1]),
            Integer.parseInt(list[2])
        )
    }
}

/**
 * An empty category returns before logging or building anything.
 */
fun reportEvent(map: Map<String, Any?>, category: String, label: String, detail: String) {
    if (category.length == 0) {
        return
    }

    LogFacade.instance.i("30d9560e", "f379fbf33" + category + "e7968" + label + "4dd139" + detail + "e247a1" + map)
    val props = Analytics.event(category)
    props.put(StringDecoder2.unscramble("type"), label)
    props.put(StringDecoder2.unscramble("tda_ig"), detail)
    props.put(StringDecoder2.unscramble("cver"), StringDecoder2.unscramble("11..14"))
    // Map values are converted with toString, and null values stay null rather than becoming text.
    props.putAll(map.mapValues { it.value?.toString() })
    props.build()
}

/**
 * Pairs the flow with a FlowSeed built from 0.
 */
fun <T> toStateHolder(flow: Flow<T>): FlowHolder<T> {
    val seed = FlowSeed<T>(0)
    return FlowHolder(flow, seed)
}

/**
 * Integer-averages the heights of the lines from hW, truncating, then adds the start padding.
 * Heights 10 and 11 with padding 4 give 21 / 2 = 10, then 14.
 */
fun averageLine(layoutInput: LayoutInput): Int {
    val lines = layoutInput.hW()
    val size = lines.size
    var sum = 0
    for (i in 0 until size) {
        sum += lines[i].height
    }

    val averageLineHeight = sum / lines.size
    return layoutInput.getStartPadding() + averageLineHeight
}

/**
 * Same three-entry map as trackFrom, stored under its own key.
 */
fun trackScreen(source: String) {
    EventStore.putMapToStore(StringDecoder2.unscramble("ienfrk_ivgl__oainesnui"), hashMapOf(
        Pair(StringDecoder2.unscramble("from"), source),
        Pair(StringDecoder2.unscramble("mmkv"), java.lang.String.valueOf(RegionConfig.instance.mmkv.getString(StringDecoder2.unscramble("etsirnnnd_ed_tisa"), null))),
        Pair(StringDecoder2.unscramble("myeorm"), DeviceIdentity.InstanceHolder.getInstance().getGroupName())
    ))
}

fun calculateAlignmentLine(node: Placeable, line: AlignmentLine): Int {
    // Int.MIN_VALUE (AlignmentLine.Unspecified) is returned when the node does not provide the line.
    return node[line]
}

/**
 * An empty layout node with the given modifier and the default measure policy (an empty Box).
 */
@Composable
fun composeNode(baseModifier: Modifier) = Box(baseModifier)

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(val1: Float, val2: Float): Long {
    // Masking the low word is needed because toLong sign-extends. Raw bits 0xBF800000 for -1f
    // would otherwise become 0xFFFFFFFFBF800000 and overwrite the high word.
    return val1.toRawBits().toLong() shl 32 or (val2.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Returns a new array two slots longer, with key at i and value at i + 1; the input array is left
 * as it was. For size 4 and i = 2, old[0..1] stays in place and old[2..3] moves to 4..5. i must
 * lie in 0..size or copyInto throws.
 */
fun insertPair(array: Array<Any?>, i: Int, key: Any?, value: Any?): Array<Any?> {
    val newData = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(newData, 0, 0, i)
    array.copyInto(newData, i + 2, i, array.size)
    newData[i] = key
    newData[i + 1] = value
    return newData
}

/**
 * Returns a new array without the elements at i and i + 1. For size 6 and i = 2, old[4..5] moves
 * to 2..3.
 */
fun removePair(i: Int, array: Array<Any?>): Array<Any?> {
    val newData = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(newData, 0, 0, i)
    array.copyInto(newData, i, i + 2, array.size)
    return newData
}

/**
 * Compares size elements of data from index i against children using equals. A length mismatch
 * gives false at once, and size 0 with an empty list gives true.
 */
fun matchesAt(data: Array<Any?>, i: Int, size: Int, children: List<*>): Boolean {
    val childCount = children.size
    if (size == childCount) {
        var j = 0
        while (j < size) {
            if (data[i + j] != children[j]) {
                return false
            }

            j++
        }

        return true
    } else {
        return false
    }
}

/**
 * Gives the bounds clipped to the parent, in the parent's coordinates. A node with no parent
 * reports its own size placed at the origin.
 */
fun computeBounds(nodeCoordinator: LayoutCoordinates): Rect {
    val parent = nodeCoordinator.parentLayoutCoordinates
    return if (parent != null) {
        parent.localBoundingBoxOf(nodeCoordinator, true)
    } else {
        val size = nodeCoordinator.size
        Rect(0.0F, 0.0F, size.width.toFloat(), size.height.toFloat())
    }
}

/**
 * Returns a new array one shorter, with the elements after i shifted down by one.
 */
fun removeAt(i: Int, data: Array<Any?>): Array<Any?> {
    val newData = arrayOfNulls<Any?>(data.size - 1)
    data.copyInto(newData, 0, 0, i)
    data.copyInto(newData, i, i + 1, data.size)
    return newData
}

/**
 * Formats length elements starting at startIndex as "[a, b]", and length 0 gives "[]". An element
 * that is the very same object as allOrThis prints as a placeholder, which keeps a collection that
 * contains itself from recursing without end.
 */
fun arrayToString(array: Array<Any?>, startIndex: Int, length: Int, allOrThis: Collection<*>?): String {
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            sb.append(", ")
        }

        val element = array[startIndex + i]
        if (element === allOrThis) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }

    return sb.append("]").toString()
}

/**
 * Zero and negative values throw IllegalArgumentException.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
    }
}

/**
 * Throws AssertionError when value is null, is the Boolean true, or is an empty String; any other
 * value passes.
 */
fun requireNonEmpty(value: Any?, message: String) {
    val failed = if (value is Boolean) value else value is String && value.length == 0
    if (value == null || failed) {
        throw AssertionError(message)
    }
}

/**
 * The Long is unpacked as Constraints. Vertical orientation checks only maxHeight, and any other
 * orientation checks only maxWidth. An unbounded maximum (Integer.MAX_VALUE) makes error throw
 * IllegalStateException.
 */
fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (Constraints(constraints).maxHeight == Integer.MAX_VALUE) {
            error("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (Constraints(constraints).maxWidth == Integer.MAX_VALUE) {
        error("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Finds the bounds of the node clipped to the root, clamps each edge to the root's size, maps the
 * four corners to window coordinates, and returns their axis-aligned enclosing box.
 */
fun calculateBoundingRect(coordinates: LayoutCoordinates): Rect {
    val root = findRoot(coordinates)
    val width = root.size.width.toFloat()
    val height = root.size.height.toFloat()
    val relativeRectInRoot = root.localBoundingBoxOf(coordinates, true)
    // Each edge is clamped on its own. In a 100x100 root, bounds (-10, 5, 50, 40) become (0, 5,
    // 50, 40).
    var left = relativeRectInRoot.left
    if (left < 0.0F) left = 0.0F
    if (left > width) left = width
    var top = relativeRectInRoot.top
    if (top < 0.0F) top = 0.0F
    if (top > height) top = height
    var right = relativeRectInRoot.right
    if (right < 0.0F) right = 0.0F
    if (right > width) right = width
    var bottom = relativeRectInRoot.bottom
    if (bottom < 0.0F) bottom = 0.0F
    if (bottom > height) bottom = height
    // A zero-width or zero-height rectangle after clamping returns Rect.Zero, even when the
    // unclamped bounds were larger.
    if (left == right || top == bottom) {
        return Rect.Zero
    }

    // All four corners are mapped, not just two, because a rotated or skewed root can make any
    // corner the extreme one in window space.
    val offset = root.localToWindow(Offset(left, top))
    val offset2 = root.localToWindow(Offset(right, top))
    val offset3 = root.localToWindow(Offset(right, bottom))
    val offset4 = root.localToWindow(Offset(left, bottom))
    val x1 = offset.x
    val x2 = offset2.x
    val x4 = offset4.x
    val x3 = offset3.x
    val minX = Math.min(x1, Math.min(x2, Math.min(x4, x3)))
    val maxX = Math.max(x1, Math.max(x2, Math.max(x4, x3)))
    val y1 = offset.y
    val y2 = offset2.y
    val y4 = offset4.y
    val y3 = offset3.y
    val minY = Math.min(y1, Math.min(y2, Math.min(y4, y3)))
    val maxY = Math.max(y1, Math.max(y2, Math.max(y4, y3)))
    return Rect(minX, minY, maxX, maxY)
}

/**
 * Uses graphicsLayer's default shape with clipping on, so content is clipped to the layer's
 * bounds.
 */
fun withEmptyGraphics(modifier: Modifier): Modifier {
    return modifier.graphicsLayer(clip = true)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun collectFlowAsState(
    flow: Flow<Any?>,
    initial: Any?,
    context: CoroutineContext,
    composer: Composer,
    index: Int,
    mask: Int
): MutableState<Any?> {
    var context = context
    // Bit 2 of mask marks the context argument as defaulted, in which case EmptyCoroutineContext
    // is used.
    if ((mask and 2) != 0) {
        context = EmptyCoroutineContext
    }

    // The non-short-circuit or makes sure both changed calls run, so the composer's slot positions
    // stay the same whichever argument changed.
    val changed = composer.changed(context) or composer.changed(flow)
    val empty = Composer.Empty
    var producer = composer.rememberedValue()
    // A new producer lambda is remembered only when the flow or context changed or the slot is
    // empty; otherwise the stored one is reused.
    if (changed || producer === empty) {
        // Collects the flow into the state, on the given context unless it is the empty one.
        val collectContext = context
        val collectInto: suspend (MutableState<Any?>) -> Unit = { target ->
            if (collectContext == EmptyCoroutineContext) {
                flow.collect { target.value = it }
            } else {
                withContext(collectContext) { flow.collect { target.value = it } }
            }
        }
        producer = collectInto
        composer.updateRememberedValue(producer)
    }

    val producerBlock = producer as suspend (MutableState<Any?>) -> Unit
    var state = composer.rememberedValue()
    // The state is created once with initial and is never reset, so after a flow switch it keeps
    // showing the last emitted value until the new flow emits.
    if (state === empty) {
        state = mutableStateOf(initial, structuralEqualityPolicy())
        composer.updateRememberedValue(state)
    }

    val value = state as MutableState<Any?>
    val blockChanged = composer.changed(producerBlock)
    var collector = composer.rememberedValue()
    // Rebuilding the collector when the producer changes gives LaunchedEffect a new key, which
    // cancels the old collection and starts a new one.
    if (blockChanged || collector === empty) {
        val runProducer: suspend CoroutineScope.() -> Unit = { producerBlock(value) }
        collector = runProducer
        composer.updateRememberedValue(collector)
    }

    LaunchedEffect(flow, context, collector as suspend CoroutineScope.() -> Unit)
    return value
}

/**
 * Makes a shallow copy, so adding to or removing from the copy leaves list unchanged, though both
 * hold the same element objects.
 */
fun copyList(list: MutableVector<Any?>): MutableVector<Any?> {
    val copy = mutableVectorOf<Any?>()
    copy.addAll(list)
    return copy
}

// Packs the given bit positions into 32-bit words and joins the word values.
fun bitsetToString(bitset: List<Int>): String {
    val words = ArrayList<Long>()
    for (bit in bitset) {
        // Bits [0, 33] give word 0 = 1 and word 1 = 1L shl 1 = 2, and the two values are joined
        // with the unscrambled separator. A repeated bit ORs in again without changing the word.
        val wordIndex = bit / 32
        val bitMask = 1L shl (bit % 32)
        while (wordIndex >= words.size) {
            words.add(0L)
        }

        words[wordIndex] = bitMask or words[wordIndex]
    }

    if (words.isEmpty()) {
        return StringDecoder2.unscramble("0")
    } else {
        val builder = StringBuilder()
        for (i in 0 until words.size) {
            // Each word holds only bits 0..31 of a Long, so bit 31 appears as 2147483648, not as a
            // negative number.
            builder.append(words[i])
            if (i < words.size - 1) {
                builder.append(StringDecoder2.unscramble(","))
            }
        }

        return builder.toString()
    }
}

@Composable
fun collectStateFlowAsState(stateFlow: StateFlow<Any?>, composer: Composer): MutableState<Any?> {
    val context = EmptyCoroutineContext
    // Starting from the StateFlow's current value means the first composition already shows it
    // without waiting for the collection to start.
    return collectFlowAsState(stateFlow, stateFlow.value, context, composer, 0, 0)
}

/**
 * Reasons 1 to 5 pass through unchanged, 10001 becomes 6, and every other reason becomes 0. The
 * original exception is kept as the cause.
 */
fun toCameraUnavailable(exception: CameraAccessExceptionCompat): CameraUnavailableException {
    val reason: Int
    when (exception.reason) {
        1 -> reason = 1
        2 -> reason = 2
        3 -> reason = 3
        4 -> reason = 4
        5 -> reason = 5
        10001 -> reason = 6
        else -> reason = 0
    }

    return CameraUnavailableException(reason, exception)
}

fun clipWithShape(modifier: Modifier, shape: Shape): Modifier {
    return modifier.graphicsLayer(shape = shape, clip = true)
}

suspend fun executeInTransaction(db: RoomDatabase, callable: Callable<*>): Any? {
    // The && checks isOpen before writableDatabase is touched. Inside a running transaction, the
    // callable runs directly on the caller's thread.
    if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
        return callable.call()
    } else {
        // Room's execute reuses the dispatcher of an enclosing transaction so nested calls share
        // it; only without one is the database's transaction dispatcher used.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(db, true, callable as Callable<Any?>)
    }
}

fun getShared(): SharedHolder {
    if (SharedHolder.instance != null) {
        return SharedHolder.instance
    } else {
        synchronized(SharedHolder::class.java) {
            if (SharedHolder.instance == null) {
                SharedHolder.instance = SharedHolder()
            }
        }
        return SharedHolder.instance
    }
}

/**
 * Uses compositionLocalOf, so a change in the provided value recomposes only the readers of that
 * local.
 */
fun createLocalProvider(defaultFactory: Function0<Any?>): ProvidableCompositionLocal<Any?> {
    return compositionLocalOf(defaultFactory = defaultFactory)
}

/**
 * An empty stored value falls back to LocaleUtil's language code.
 */
fun getLanguage(context: Context): String {
    val language = PrefStore.readStoredValue(context)
    return if (language.length == 0) LocaleUtil.getLanguageCode() else language
}

fun dpToPx(dp: Int, view: View): Int {
    val density = view.context.resources.displayMetrics.density
    // toInt truncates toward zero, so density 2.75 and 10 dp give 27.5, which becomes 27.
    return (density * dp).toInt()
}

/**
 * Tries the exact name first, then the name wrapped in backticks. Only on API 25 and below does it
 * scan for table-prefixed names. It returns -1 when nothing matches.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    val directIndex = c.getColumnIndex(name)
    if (directIndex >= 0) {
        return directIndex
    }

    var columnIndex = c.getColumnIndex("`$name`")
    if (columnIndex < 0) {
        columnIndex = -1
        // An empty name skips the scan. The length guard requires at least a dot plus one more
        // character beyond name, so the column "t.id" matches the name "id".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.length != 0) {
            val names = c.columnNames
            val dotName = ".$name"
            val dotNameBacktick = ".$name`"
            for (i in names.indices) {
                val columnName = names[i]
                if (columnName.length >= name.length + 2
                    && (columnName.endsWith(dotName, false) || columnName[0] == '`' && columnName.endsWith(dotNameBacktick, false))) {
                    columnIndex = i
                    break
                }
            }
        }
    }

    return columnIndex
}

// Walks up the parent chain, then takes the root coordinates of the topmost node.
fun findRoot(coordinates: LayoutCoordinates): LayoutCoordinates {
    var root = coordinates
    var parent = coordinates.parentLayoutCoordinates
    while (parent != null) {
        root = parent
        parent = root.parentLayoutCoordinates
    }

    // The loop stops at the topmost node that has no parent, and findRootCoordinates is then asked
    // for the root from there.
    return root.findRootCoordinates()
}

suspend fun readSuspending(
    db: RoomDatabase,
    cancellationSignal: CancellationSignal?,
    callable: Callable<*>
): Any? {
    // As in executeInTransaction, a running transaction on an open database makes the callable run
    // directly, with no dispatcher switch.
    if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
        return callable.call()
    } else {
        // Room's execute runs the query on the enclosing transaction's dispatcher or the
        // database's query dispatcher. The work is launched in GlobalScope and is not a child of
        // the caller; cancelling the caller also cancels the database CancellationSignal.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(db, false, cancellationSignal ?: CancellationSignal(), callable as Callable<Any?>)
    }
}

/**
 * A null parent means the deferred is not a child of any Job; it completes only when complete or
 * completeExceptionally is called on it.
 */
fun createParentJob(): CompletableDeferred<Any?> {
    return CompletableDeferred<Any?>(null)
}

/**
 * This is an exact match, so a value such as "ar-EG" gives false.
 */
fun isArabic(context: Context): Boolean = getLanguage(context) == "ar"
