package app.util3

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.core.App

object AppResources {
    @JvmStatic
    fun getString3(resId: Int, vararg args: Any?): String {
        return App.instance!!.resources.getString(resId, *args)
    }

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? {
        if (resId == 0) {
            return null
        }
        return ContextCompat.getDrawable(App.instance!!, resId)
    }

    @JvmStatic
    fun getAppString(resId: Int): String? {
        return App.instance!!.getString(resId)
    }

    // getString, formatString, formatAppString, getFormattedString and getAppDrawable: other names
    // that callers use for the lookups above.
    /** string and get: other names of getAppString (NotificationHelper), string never null. */
    @JvmStatic
    fun string(resId: Int): String = getAppString(resId).orEmpty()

    @JvmStatic
    fun get(resId: Int): String? = getAppString(resId)

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String? =
        if (args.isEmpty()) getAppString(resId) else getString3(resId, *args)

    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String? = getString3(resId, *args)

    @JvmStatic
    fun formatAppString(resId: Int, vararg args: Any?): String? = getString3(resId, *args)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String? = getString3(resId, *args)

    @JvmStatic
    fun getAppDrawable(resId: Int): Drawable? = getDrawable(resId)

    // strByResId: the formatted lookup under the name the sign-in models use.
    @JvmStatic
    fun strByResId(resId: Int, vararg args: Any?): String = App.instance!!.resources.getString(resId, *args)

    @JvmStatic
    @ColorInt
    fun getColorInt(color: Int): Int {
        return ResourcesCompat.getColor(App.instance!!.getResources(), color, null)
    }
}
