package com.normetra.lib.images

import android.content.Context
import android.graphics.drawable.Drawable

/** Drawables by resource id for the screens, through the package's DrawableLoader at the screen's own density. */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? =
        DrawableLoader.getInstance().getDrawable2(resId, context, 0)
}
