package shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** Builds a background drawable: its shape, the radius of its corners and its fill colour. */
class ShapeBuilder(private val type: ShapeType) {
    enum class ShapeType(val shape: Int) {
        RECTANGLE(GradientDrawable.RECTANGLE),
    }

    class Corners {
        var radius: Float = 0f
    }

    class Solid {
        var color: Int = Color.TRANSPARENT
    }

    var corners: Corners? = null
    var solid: Solid? = null

    fun build(): GradientDrawable = GradientDrawable().also { drawable ->
        drawable.shape = type.shape
        corners?.let { drawable.cornerRadius = it.radius }
        solid?.let { drawable.setColor(it.color) }
    }
}
