/*
 * Paints an Android Drawable into a PaintScope, reading the drawable's padding into the inherited
 * Rect. On each draw it resizes the drawable's bounds to the scope size and draws onto the native
 * canvas between save and restore. Color filter, alpha and layout direction are passed straight to
 * the drawable. The reported intrinsic size is a fixed unspecified value.
 */
package app.image3;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.events.CommonUtils;

import drawscope.PaintScope;

import geometry.PackedSize;

import graphics.AndroidCanvasWrapper;
import graphics.CanvasHolders;
import graphics.CanvasWrapper;
import graphics.ColorFilterWrapper;

import layout.LayoutDir;

import ranges.MathUtil;

import kotlin.NoWhenBranchMatchedException;

public final class NinePatchPainter extends PaddedPainter {
    public final Drawable drawable;

    public NinePatchPainter(Drawable drawable) {
        this.drawable = drawable;

        // Bounds are set to the intrinsic size only when both dimensions are known; a negative
        // value means the drawable has no intrinsic size.
        if (!(drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0))
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Drawable.getPadding fills the shared padding Rect, so after construction it holds the
        // drawable's padding.
        drawable.getPadding(padding);
    }

    @Override
    public final long getIntrinsicSize() {
        // packed size with both dimensions NaN, i.e. unspecified
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(PaintScope draw) {
        final CanvasWrapper canvas = draw.drawContext().canvas();

        // Bounds are rounded from the float scope size; for example, 120.6 by 40.4 becomes 121 by
        // 40.
        drawable.setBounds(
                0,
                0,
                CommonUtils.roundToInt(PackedSize.width(draw.size())),
                CommonUtils.roundToInt(PackedSize.height(draw.size())));

        // restore runs in finally so the canvas save stack stays balanced even if drawing throws.
        try {
            canvas.save();
            // initialises the canvas holder class
            Canvas emptyCanvas = CanvasHolders.emptyCanvas;
            // This cast requires the scope's canvas to be an AndroidCanvasWrapper; any other
            // CanvasWrapper type throws ClassCastException here.
            drawable.draw(((AndroidCanvasWrapper) canvas).nativeCanvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final boolean applyColorFilter(final ColorFilterWrapper props) {
        // A null wrapper clears the drawable's color filter.
        drawable.setColorFilter(props != null ? props.nativeFilter : null);
        return true;
    }

    @Override
    public final boolean applyAlpha(float what) {
        // Alpha maps 0..1 to 0..255 with rounding and clamping; for example, 1.2 gives 306, which
        // is clamped to 255, and -0.1 gives 0.
        int alpha = MathUtil.coerceIn(CommonUtils.roundToInt(what * 255), 0, 255);
        drawable.setAlpha(alpha);
        return true;
    }

    @Override
    public final void applyLayoutDirection(final LayoutDir dir) {
        // Only Ltr and Rtl map to Android layout directions; any other value throws
        // NoWhenBranchMatchedException.
        drawable.setLayoutDirection(switch (dir) {
            case Ltr -> android.util.LayoutDirection.LTR;
            case Rtl -> android.util.LayoutDirection.RTL;
            default -> throw new NoWhenBranchMatchedException();
        });
    }

    @Override
    public final String toString() {
        // The size shown is the drawable's own intrinsic size, not the unspecified value that
        // getIntrinsicSize returns.
        return "NinePatchPainter@" + hashCode()
                + "(drawable=" + drawable
                + ", size=" + PackedSize.format(CallStateTransferReason.intrinsicSize(drawable)) + ")";
    }
}
