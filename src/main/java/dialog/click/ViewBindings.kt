/*
 * Kotlin extension helpers for views, exposed to Java under the ViewBindings class name. Image
 * loading is handed to ImageLoader and visibility to UiUtils.
 */
@file:JvmName("ViewBindings")

package dialog.click

import android.view.View
import android.widget.ImageView
import app.image.ImageLoader
import app.storage.UiUtils

fun ImageView.bindImage(url: String?, resId: Int?) {
    ImageLoader.loadImage(context, this, url, resId)
}

fun View.bindVisibility(visible: Boolean?) {
    // A null flag counts as false.
    UiUtils.setVisibleIfTrue(this, visible == true)
}

fun ImageView.loadImageOrWithTransform(
    url: String?,
    size: Float?,
    modeRes: Int?
) {
    // A null size gives radius 0, and a null modeRes gives placeholder 0.
    ImageLoader.loadWithTransforms(
        context,
        this,
        url,
        radius = size ?: 0f,
        placeholder = modeRes ?: 0
    )
}
