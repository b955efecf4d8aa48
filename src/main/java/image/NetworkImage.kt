package image

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.image.ImageLoader

/**
 * An image loaded from url (through the app's image loader), for Compose screens; it loads again when url changes.
 * placeholder (a drawable resource) shows while it loads and when there is none; contentScale Crop fills the box,
 * cropping, any other keeps the whole image in it.
 */
@Composable
fun NetworkImage(
    url: String?,
    placeholder: Int? = null,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = if (contentScale == ContentScale.Crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            }
        },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            ImageLoader.loadImage(view.context, view, url, placeholder)
        }
    )
}
