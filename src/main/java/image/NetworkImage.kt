package image

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.image.ImageLoader

/** An image loaded from url (through the app's image loader), for Compose screens; it loads again when url changes. */
@Composable
fun NetworkImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            ImageLoader.loadImage(view.context, view, url)
        }
    )
}
