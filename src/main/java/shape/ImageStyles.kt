package shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.core.AppHolder

/**
 * The placeholders that image loads show until (or instead of) the picture, by the shape of the
 * view they fill (IconGroupView's round avatars): one solid shape each.
 */
object ImageStyles {
    @JvmField
    val appContext: Context = AppHolder.application

    enum class Shape {
        Round,
    }

    @JvmStatic
    fun forShape(shape: Shape): Drawable = when (shape) {
        Shape.Round -> GradientDrawable().apply {
            this.shape = GradientDrawable.OVAL
            setColor(0xFFBDBDBD.toInt())
        }
    }
}
