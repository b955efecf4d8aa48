/*
 * Sets up a coroutine exception handler that reads the DeviceInfo config and then throws the
 * uncaught throwable again, unchanged, to the thread that reported it.
 */
package app.errors;

import app.analytics6.DeviceInfo;

public final class RethrowingErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public RethrowingErrorHandler(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        // Both DeviceInfo reads run before the throw. If getConfig() itself throws, or returns
        // null so that getClass() throws NullPointerException, that exception is thrown instead of
        // th.
        try {
            DeviceInfo deviceInfo = DeviceInfo.instance;
            DeviceInfo.getConfig().getClass();
            throw th;
        } catch (Throwable e) {
            // rethrowUnchecked never returns normally. The outer throw is only there so the
            // compiler accepts this as the end of the method.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
