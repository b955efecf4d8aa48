package app.util3

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.core.App

object AppResources {
    @JvmStatic
    fun getString3(resId: Int, vararg args: Any?): String? {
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

    @JvmStatic
    @ColorInt
    fun getColorInt(color: Int): Int {
        return ResourcesCompat.getColor(App.instance!!.getResources(), color, null)
    }
}
