/*
 * Base painter that holds a mutable padding Rect for subclasses to fill in.
 */
package app.image3;

import android.graphics.Rect;

import painter.BasePainter;

public abstract class PaddedPainter extends BasePainter {
    public final Rect padding = new Rect();
}
