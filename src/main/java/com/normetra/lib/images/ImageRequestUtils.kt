package com.normetra.lib.images

import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder

/** Glide requests with the app's defaults. */
object ImageRequestUtils {
    /** The given image shows while the request loads and when it fails. */
    @JvmStatic
    fun <T> withDefault(request: RequestBuilder<T>, @DrawableRes resId: Int): RequestBuilder<T> =
        request.placeholder(resId).error(resId)
}
