package image

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader

/** Shows the drawable resource in the view, through the app's image loader. */
fun Context.loadResource(imageView: ImageView, res: Int) = ImageLoader.loadResource(this, imageView, res)

/** Loads the image at url into the view with the loader's defaults; placeholder shows until it arrives. */
fun Context.loadImageDefaults(imageView: ImageView, url: String?, placeholder: Any? = null) =
    ImageLoader.loadImage(this, imageView, url, placeholder)

/** Loads the image at url into the view, its corners rounded by radius when one is given. */
fun Context.loadImageWithTransform(imageView: ImageView, url: String?, radius: Float? = null) =
    ImageLoader.loadWithTransforms(this, imageView, url, radius)

/** Loads the image at url into this view; placeholder shows until it arrives. */
fun ImageView.loadImage(url: String?, placeholder: Any?) = ImageLoader.loadImage(context, this, url, placeholder)
