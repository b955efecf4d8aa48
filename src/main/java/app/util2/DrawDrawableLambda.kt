/*
 * Draws the drawable, stretched over the whole area, beneath the node's content; a null drawable
 * leaves just the content.
 */
package app.util2

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

internal class DrawDrawableLambda(
    private val drawable: Drawable?,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        // Bounds are set on every draw, truncating sizes to whole pixels.
        drawable?.setBounds(
            0,
            0,
            scope.size.width.toInt(),
            scope.size.height.toInt(),
        )
        // nativeCanvas assumes an Android canvas; any other canvas throws ClassCastException.
        drawable?.draw(scope.drawContext.canvas.nativeCanvas)
        scope.drawContent()
    }
}
