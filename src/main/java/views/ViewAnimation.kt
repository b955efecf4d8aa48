package views

import android.graphics.drawable.Animatable
import android.widget.ImageView

/** Starts the image's own animation, when its drawable is animated. */
fun ImageView.playAnimation() {
    (drawable as? Animatable)?.start()
}
