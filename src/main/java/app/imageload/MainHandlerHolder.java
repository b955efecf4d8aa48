package app.imageload;

import android.os.Handler;
import android.os.Looper;

import bFb.g5;

public final class MainHandlerHolder {
    public static volatile Handler handler;

    /**
     * Double-checked locking; the volatile field makes the single created handler visible across
     * threads.
     */
    public static Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (MainHandlerHolder.class) {
            if (handler == null) {
                handler = g5.y(Looper.getMainLooper());
            }
        }
        return handler;
    }
}
