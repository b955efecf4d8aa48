package app.util2

import android.graphics.drawable.Drawable
import app.drawing.DrawingScope
import app.graphics.NativeCanvasHolder

internal class DrawDrawableLambda(
    private val drawable: Drawable?,
) : Function1<DrawingScope, Unit> {
    /**
     * Bounds truncate toward zero, e.g. a 100.7 by 50.2 area gives 100 by 50.
     */
    override fun invoke(scope: DrawingScope) {
        // The size packs the width's float bits in the high 32 bits and the height's in the low 32 bits.
        drawable?.setBounds(
            0,
            0,
            Float.fromBits((scope.packedSize() shr 32).toInt()).toInt(),
            Float.fromBits((scope.packedSize() and 0xffffffffL).toInt()).toInt(),
        )
        // The cast assumes a NativeCanvasHolder canvas; any other canvas throws
        // ClassCastException.
        drawable?.draw((scope.drawContext().canvas() as NativeCanvasHolder).nativeCanvas)
        // Content is drawn after the drawable, so it sits on top.
        scope.drawContent()
    }
}
