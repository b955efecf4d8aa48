/*
 * Lazily creates one asynchronous Handler on the main looper and shares it. It uses a volatile
 * field with double-checked locking, so concurrent first callers still get the same instance.
 */
package app.imageload;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainHandlerHolder {
    public static volatile Handler handler;

    public static Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (MainHandlerHolder.class) {
            if (handler == null) {
                handler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return handler;
    }
}
