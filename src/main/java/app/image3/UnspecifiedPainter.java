/*
 * Shared painter that draws nothing and reports an unspecified intrinsic size, for use wherever a
 * BasePainter is needed without content.
 */
package app.image3;

import drawscope.PaintScope;

import painter.BasePainter;

public final class UnspecifiedPainter extends BasePainter {
    public static final UnspecifiedPainter instance = new UnspecifiedPainter();

    @Override
    public final void onDraw(PaintScope draw) {
    }

    @Override
    public final long getIntrinsicSize() {
        // packed size with both dimensions NaN, i.e. unspecified
        return 9205357640488583168L;
    }
}
