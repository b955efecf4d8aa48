/*
 * Static switch that forwards an enabled flag to native code; the static initializer loads the
 * native library first, so the first setEnabled call triggers that load.
 */
package com.sydatro.Infrastructure.media.core.engine.utils;

import app.util3.AppUtils;

import app.marker.Marker;

public class EasterEgg implements Marker {

    //region Public API

    public static void setEnabled(boolean isEnabled) {
        native_setEnabled(isEnabled);
    }

    //endregion

    //region Native

    private static native void native_setEnabled(boolean isEnabled);

    //endregion

    static {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }
}
