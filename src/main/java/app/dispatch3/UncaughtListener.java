/*
 * Receives a thread and its throwable; EventDispatcher.notifyUncaught calls each registered
 * listener.
 */
package app.dispatch3;

public interface UncaughtListener {
    void onUncaughtException(Thread thread, Throwable error);
}
