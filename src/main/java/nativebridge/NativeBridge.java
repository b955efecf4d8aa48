/*
 * Loads a native library when the class is first initialised and exposes three native methods,
 * each taking a long handle; no call can succeed if loading fails.
 */
package nativebridge;

import app.util3.AppUtils;

public final class NativeBridge {

    static {
        System.loadLibrary(AppUtils.unscramble("zQt3UTL"));
    }

    public static final native void Gtwg(long handle, String key, double value);

    public static final native void YTalawF(long handle, double x, double y);

    public static final native void hxqRyc(long handle);
}
