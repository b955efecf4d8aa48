package com.normetra.lib.images

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * A request for a drawable resource of the app: Glide keys it with the resource id and the
 * configuration of the context it loads in.
 */
fun RequestManager.loadDrawableRes(@DrawableRes resId: Int): RequestBuilder<Drawable> = load(resId)
