/*
 * Exposes NONE, the color value 0, which is set when the class loads.
 */
package app.dispatch4;

import android.graphics.Color;

public final class OverlayColors {

    public static final int NONE;

    static {
        NONE = 0;
        Color.argb(230, 255, 255, 255);
        Color.argb(128, 27, 27, 27);
    }
}
