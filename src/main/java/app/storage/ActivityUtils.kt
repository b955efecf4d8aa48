package app.storage

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Tells whether a screen can still be used: a null context or fragment, or an activity that is
 * finishing or destroyed, is invalid. The callers ask this one question under many names.
 */
object ActivityUtils {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val MAIN_HANDLER: Handler = mainHandler

    @JvmField
    val handler: Handler = mainHandler

    /** True for a null context, or when the activity it belongs to is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(context: Context?): Boolean {
        var current = context ?: return true
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext ?: return false
        }
        return current.isFinishing || current.isDestroyed
    }

    /** True for a null fragment, or one whose activity is invalid. */
    @JvmStatic
    fun isInvalid(fragment: Fragment?): Boolean = fragment == null || isInvalid(fragment.activity)

    /** The activity's class name, or "null". */
    @JvmStatic
    fun describe(activity: Activity?): String = activity?.javaClass?.simpleName ?: "null"

    @JvmStatic
    fun isDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isDestroyed(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFinishing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFinishing(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isUnavailable(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isUnavailable(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFinishingOrDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFinishingOrDestroyed(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isAlive(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isAlive(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityInvalid(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityGone(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityGone(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityDestroyed(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityAlive(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isSafe(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isSafe(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityDead(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityDead(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isContextInvalid(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isAllowedForLevel(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isAllowedForLevel(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityFinishing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityFinishing(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isInvalidActivity(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isInvalidActivity(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentDead(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentDead(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentClosing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentClosing(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isDetached(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isDetached(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isDead(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isDead(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isCaptureEnabled(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isCaptureEnabled(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isActivityFinished(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isActivityFinished(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun mainHandlerIsInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun mainHandlerIsInvalid(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isInvalidContext(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isInvalidContext(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isHostInvalid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isHostInvalid(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isHidden(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isHidden(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentValid(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentValid(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentDetached(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentDetached(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isContextFinishing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isContextFinishing(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isClosing(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isClosing(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun areNotificationsEnabled(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun areNotificationsEnabled(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentUsable(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentUsable(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentReady(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentReady(fragment: Fragment?): Boolean = isInvalid(fragment)

    @JvmStatic
    fun isFragmentDestroyed(context: Context?): Boolean = isInvalid(context)

    @JvmStatic
    fun isFragmentDestroyed(fragment: Fragment?): Boolean = isInvalid(fragment)
}
