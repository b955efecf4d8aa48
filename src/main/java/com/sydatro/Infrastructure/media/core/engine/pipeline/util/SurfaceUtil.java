/*
 * Static, non-instantiable helper that hands a Surface and a Bitmap to a native routine that draws
 * the bitmap onto the surface; the native library loads when the class is initialized.
 */
package com.sydatro.Infrastructure.media.core.engine.pipeline.util;

import android.graphics.Bitmap;
import android.view.Surface;

import app.util3.AppUtils;

import app.marker.Marker;

public class SurfaceUtil implements Marker {

    public static void drawBitmap(Surface surface, Bitmap bitmap) {
        native_drawBitmap(surface, bitmap);
    }

    //region Native

    private static native void native_drawBitmap(Surface surface, Bitmap bitmap);

    //endregion

    private SurfaceUtil() {
        // hide
    }

    static {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }
}
