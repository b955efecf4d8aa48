/*
 * Shows toasts from any thread, with AppHolder.instance as the context. Each show method checks
 * whether it is on the main looper: there it builds and shows the toast at once, and elsewhere it
 * posts a runnable to a lazily created main-thread Handler. On the direct path, a resource id of 0
 * or blank text shows nothing. The remaining methods are aliases that route to the short or long,
 * text or resource variants.
 */
package app.util3

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import app.core.AppHolder

object ToastUtils {

    @JvmField
    val mainLooperLazy = lazy {
        Looper.getMainLooper()
    }

    /**
     * Created only when a toast is first requested off the main thread.
     */
    val mainHandlerLazy = lazy {
        val state = Handler(Looper.getMainLooper())
        state
    }

    @JvmStatic
    fun showLongRes(@StringRes resId: Int) {
        if (mainLooperLazy.value.isCurrentThread) {
            // Zero is never a valid resource id, and getString(0) would throw
            // Resources.NotFoundException.
            if(resId != 0) {
                Toast.makeText(
                    AppHolder.instance,
                    AppHolder.instance.getString(resId),
                    Toast.LENGTH_LONG
                ).apply {
                    show()
                }
            }
        } else {
            // The toast appears later on the main thread, and resId is passed on without a check
            // here.
            mainHandlerLazy.value.post(ResLongToastRunnable(resId ,AppHolder.instance))
        }
    }

    @JvmStatic
    fun showShortRes(@StringRes resId: Int) {
        if (mainLooperLazy.value.isCurrentThread) {
            if(resId != 0) {
                Toast.makeText(
                    AppHolder.instance,
                    AppHolder.instance.getString(resId),
                    Toast.LENGTH_SHORT
                ).apply {
                    show()
                }
            }
        } else {
            val state = ResShortToastRunnable(resId, AppHolder.instance)
            mainHandlerLazy.value.post(
                state
            )
        }
    }

    @JvmStatic
    fun showShort(message: String?) {
        if (mainLooperLazy.value.isCurrentThread) {
            // Blank messages show nothing; isBlank(null) is true.
            if(!isBlank(message)){
                Toast.makeText(AppHolder.instance, message, Toast.LENGTH_SHORT).apply { show() }
            }
        } else {
            val state = ShortToastRunnable(message, AppHolder.instance)
            mainHandlerLazy.value.post(
                state
            )
        }
    }

    @JvmStatic
    fun showLong(message: String?) {
        if (mainLooperLazy.value.isCurrentThread) {
            if(!isBlank(message)){
                Toast.makeText(AppHolder.instance, message, Toast.LENGTH_LONG).apply {
                    show()
                }
            }
        } else {
            val state = LongToastRunnable(message, AppHolder.instance)
            mainHandlerLazy.value.post(
                state
            )
        }
    }

    // show, showRes, showText, showShortText, showError, toastLong and toastLongRes: other names
    // that callers use for the short and long toasts above.
    @JvmStatic
    fun show(message: String?) = showShort(message)

    /**
     * These overloads differ by argument type: an Int is a string resource and a String is the
     * text.
     */
    @JvmStatic
    fun show(@StringRes resId: Int) = showShortRes(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = showShortRes(resId)

    @JvmStatic
    fun showLong(@StringRes resId: Int) = showLongRes(resId)

    @JvmStatic
    fun showText(message: String?) = showShort(message)

    @JvmStatic
    fun showShortText(message: String?) = showShort(message)

    @JvmStatic
    fun showError(message: String?) = showShort(message)

    @JvmStatic
    fun toastLong(message: String?) = showLong(message)

    /** A short toast of the string resource, at the bottom of the screen where toasts show. */
    @JvmStatic
    fun blockToastBottom(@StringRes resId: Int) = showShortRes(resId)

    @JvmStatic
    fun toastLongRes(@StringRes resId: Int) = showLongRes(resId)

    /**
     * Treats null, empty text and text made only of characters at or below a space (spaces, tabs,
     * newlines and other control characters) as blank.
     */
    @JvmStatic
    fun isBlank(s: String?): Boolean {
        if (s == null) {
            return true
        }
        var len = s.length
        if (len != 0) {
            var start = 0
            var end = len - 1
            var startFound = 0
            while (start <= end) {
                // The loop scans from the front until it finds a non-blank character, then scans
                // from the back, and startFound selects which end is read.
                val index = if (startFound == 0) start else end
                val match = s[index] <= ' '
                if (startFound == 0) {
                    if (!match) {
                        startFound = 1
                    } else {
                        start++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    // The back scan cannot pass start, because s[start] is non-blank.
                    end--
                }
            }
            // Example: for "  a " start stops at 2 and end at 2, giving "a" and false. For "   "
            // start runs to 3, past end 2, giving an empty range and true.
            return TextUtils.isEmpty(s.subSequence(start, end + 1/*include end index*/))
        } else {
            return true
        }
    }
}
