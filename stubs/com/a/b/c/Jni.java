package com.a.b.c;

import android.util.Log;

/**
 * Stand-in for the JNI entry of the native crash library, the native part of the app's crashpad
 * module (com.normetra.lib.optimization.crashpad; its native code is not in this build; see
 * app.libs.NativeLibManager). The debug page's native crash test calls ld; with no native library
 * there is nothing to run, which it logs.
 */
public final class Jni {
    public static final Jni y = new Jni();

    private Jni() {
    }

    public void ld(boolean crash) {
        Log.w("Jni", "ld(" + crash + "): no native library");
    }
}
