package com.normetra.lib.images

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

/**
 * Reads a drawable layout attribute for the app's custom views (DtBackgroundView's bitmap
 * background): the drawable at index, or null when the attribute is unset.
 */
object ImageHelper {
    @JvmStatic
    fun getDrawable(attributes: TypedArray, index: Int): Drawable? = attributes.getDrawable(index)
}
