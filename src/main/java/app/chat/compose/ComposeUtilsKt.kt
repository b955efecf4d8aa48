/*
 * Standalone helpers for layout and coroutine code that share no state. They search a sorted
 * LongArray, look up or cancel the Job of a CoroutineContext, round Rects and compare chars. They
 * also convert between an Android 3x3 Matrix and a column-major 4x4 float array, reshape
 * Constraints by orientation or bit mask, scan strings for line breaks and read a layout weight
 * from parent data.
 */
@file:JvmName("ComposeUtilsKt")

package app.chat.compose

import android.graphics.Matrix
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Needs ls sorted ascending and returns a match's index or -(insertion point + 1). Searching 25 in
 * [10, 20, 30]: m=1 moves l to 2, m=2 moves h to 1, and the result is -3. An empty array gives -1.
 */
fun binarySearch(ls: LongArray, compareValue: Long): Int {
    var l = 0
    var h = ls.size - 1

    while (l <= h) {
        // ushr keeps the midpoint correct even if l + h overflows Int.
        val m = (l + h) ushr 1

        val midVal = ls[m]
        when {
            compareValue > midVal -> l = m + 1
            compareValue < midVal -> h = m - 1
            else -> return m
        }
    }

    return -(l + 1)
}

/**
 * Requests cancellation, then suspends until the job has finished.
 */
public suspend inline fun Job.cancelAndJoin() {
    cancel()
    return join()
}

inline fun checkRadix(radix: Int) {
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
inline fun ensureActive(context: CoroutineContext) {
    val job = context[Job]
    // With no Job nothing is checked; an inactive Job rethrows its own cancellation exception.
    if (job != null && !job.isActive) throw job.getCancellationException()
}

/**
 * Math.round rounds half up, so 1.5 becomes 2 and -1.5 becomes -1.
 */
fun Rect.toIntRect(): IntRect {
    val top = Math.round(top)
    val right = Math.round(right)
    val bottom = Math.round(bottom)
    return IntRect(Math.round(this.left), top, right, bottom)
}

fun Modifier.hoverIcon(icon: PointerIcon): Modifier {
    return this.pointerHoverIcon(icon, false)
}

// Gives the thread to other coroutines of the same dispatcher, then resumes.
public suspend fun awaitUnconfined() = kotlinx.coroutines.yield()

fun Char.equalsChar(char: Char, ignoreCase: Boolean = false): Boolean {
    if (this == char) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // With ignoreCase the uppercase forms are compared, and their lowercase forms serve as a
    // second chance.
    val upper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(char)
    return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

// Sets this matrix from the 3x3 part of a 4x4 array, then restores the array's first nine values.
internal fun Matrix.transposeMatrix(tmp: FloatArray) {
    val tmp0 = tmp[0]
    val tmp1 = tmp[1]
    val tmp2 = tmp[2]
    val tmp3 = tmp[3]
    val tmp4 = tmp[4]
    val tmp5 = tmp[5]
    val tmp6 = tmp[6]
    val tmp7 = tmp[7]
    val tmp8 = tmp[8]
    val tmp12 = tmp[12]
    val tmp13 = tmp[13]
    val tmp15 = tmp[15]
    // Takes rows and columns 0, 1 and 3 of the column-major 4x4 array in row-major order, so
    // translation slots 12 and 13 land in slots 2 and 5. The z row and column are dropped, and tmp
    // needs at least 16 values.
    tmp[0] = tmp0
    tmp[1] = tmp4
    tmp[2] = tmp12
    tmp[3] = tmp1
    tmp[4] = tmp5
    tmp[5] = tmp13
    tmp[6] = tmp3
    tmp[7] = tmp7
    tmp[8] = tmp15
    this.setValues(tmp)
    // Restores slots 0-8, the only ones overwritten, after setValues has read them.
    tmp[0] = tmp0
    tmp[1] = tmp1
    tmp[2] = tmp2
    tmp[3] = tmp3
    tmp[4] = tmp4
    tmp[5] = tmp5
    tmp[6] = tmp6
    tmp[7] = tmp7
    tmp[8] = tmp8
}

// Writes this 3x3 matrix into tmp as a 4x4 matrix.
fun Matrix.readInto4x4(tmp: FloatArray) {
    getValues(tmp)
    // getValues fills slots 0-8, which are saved first because the 4x4 layout reuses them. The z
    // row and column get identity values, and translation moves from slots 2 and 5 to slots 12 and
    // 13.
    val tmp0 = tmp[0]
    val tmp1 = tmp[1]
    val tmp2 = tmp[2]
    val tmp3 = tmp[3]
    val tmp4 = tmp[4]
    val tmp5 = tmp[5]
    val tmp6 = tmp[6]
    val tmp7 = tmp[7]
    val tmp8 = tmp[8]
    tmp[0] = tmp0
    tmp[1] = tmp3
    tmp[2] = 0f
    tmp[3] = tmp6
    tmp[4] = tmp1
    tmp[5] = tmp4
    tmp[6] = 0f
    tmp[7] = tmp7
    tmp[8] = 0f
    tmp[9] = 0f
    tmp[10] = 1f
    tmp[11] = 0f
    tmp[12] = tmp2
    tmp[13] = tmp5
    tmp[14] = 0f
    tmp[15] = tmp8
}

// ReconnectLoop (Java) reads it as isJobActive.
@get:JvmName("isJobActive")
val CoroutineContext.isActive: Boolean
    get() {
        // A context with no Job counts as active.
        val roundResult = get(Job)?.isActive
        val local = roundResult
        return if (local == null) true else local

    }

fun CoroutineContext.requireJob(): Job {
    val roundResult = get(Job)
    val local = roundResult
    if (local != null) {
        return local
    }
    throw IllegalStateException(("Current context doesn't contain Job in it: " + this).toString())
}

fun CoroutineContext.cancelJob(cause: CancellationException) {
    get(Job)?.cancel(cause)
}

/**
 * Horizontal keeps the constraints as they are, and any other orientation swaps the width and
 * height bounds. For example, width 0..100 and height 0..50 become width 0..50 and height 0..100.
 */
fun swapConstraintsOrientation(constraints: Constraints, orientation: PlayGameRewardFragment): Constraints {
    val horizontal = PlayGameRewardFragment.Horizontal
    return Constraints(
        minWidth = if (orientation == horizontal) constraints.minWidth else constraints.minHeight,
        maxWidth = if (orientation == horizontal) constraints.maxWidth else constraints.maxHeight,
        minHeight = if (orientation == horizontal) constraints.minHeight else constraints.minWidth,
        maxHeight = if (orientation == horizontal) constraints.maxHeight else constraints.maxWidth
    )
}

/**
 * Gives the same result as swapConstraintsOrientation for every orientation.
 */
fun orientConstraints(constraints: Constraints, orientation: PlayGameRewardFragment): Constraints {
     return if(orientation == PlayGameRewardFragment.Horizontal) {
        Constraints(
            minWidth = constraints.minWidth,
            maxWidth = constraints.maxWidth,
            minHeight = constraints.minHeight,
            maxHeight = constraints.maxHeight
        )
    } else {
        Constraints(
            minWidth = constraints.minHeight,
            maxWidth = constraints.maxHeight,
            minHeight = constraints.minWidth,
            maxHeight = constraints.maxWidth
        )
        
    }

}

// Keeps the bounds whose bit is set in mask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight); the others become 0.
fun maskConstraints(constraints: Constraints, mask: Int): Constraints {
    // Constraints rejects a min above its max, so a kept min needs its max bit set too unless that
    // min is 0.
    return Constraints(
        minWidth = if ((mask and 1) != 0) constraints.minWidth else 0,
        maxWidth = if ((mask and 2) != 0) constraints.maxWidth else 0,
        minHeight = if ((mask and 4) != 0) constraints.minHeight else 0,
        maxHeight = if ((mask and 8) != 0) constraints.maxHeight else 0
    )
}

fun lineStartBefore(i: Int, text: String): Int {
    var i = i
    // Walks back to just after the previous '\n', or to 0. In "ab\ncd", i=4 gives 3, and i comes
    // back unchanged when text[i-1] is already '\n'.
    while (i > 0 && text[i - 1] != '\n') {
        --i
    }

    return i;
}

inline fun Char.isWhitespaceOrSpace(): Boolean{
    // isSpaceChar adds no-break spaces such as U+00A0, which Character.isWhitespace leaves out.
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

fun lineEndFrom(i: Int, text: String): Int {
    var i = i
    val n = text.length

    // Stops at the first '\n' at or after i, or at text.length. In "ab\ncd", i=0 gives 2 and i=3
    // gives 5.
    while (i < n && text[i] != '\n') {
        ++i
    }

    return i
}

val IntrinsicMeasurable.weightData: GiftShareHost?
    get() {
        // Null when the parent data is absent or is not a GiftShareHost.
        return parentData as? GiftShareHost
    }
val GiftShareHost?.weight: Float
    get() {
        var f: Float
        // A null host counts as weight 0f.
        if (this != null) {
            f = this.weight
        } else {
            f = 0f
        }
        return f
    }
