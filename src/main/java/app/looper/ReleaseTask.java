/*
 * Tears down MethodBeat tracing under its lock, unless status is above 1 and below
 * Integer.MAX_VALUE: it clears queued tick posts, removes idleListener from LooperMonitor, quits
 * updateThread, drops the buffer and sets status to -3.
 */
package app.looper;

import android.util.Log;

public final class ReleaseTask implements Runnable {
    @Override
    public final void run() {
        synchronized (MethodBeat.lock) {
            if (MethodBeat.status != Integer.MAX_VALUE) {
                if (MethodBeat.status > 1) {
                    return;
                }
            }
            StringBuilder str = new StringBuilder();
            str.append("[realRelease] timestamp:");
            str.append(System.currentTimeMillis());
            Log.i("AppMethodBeat", str.toString());
            MethodBeat.updateHandler.removeCallbacksAndMessages(null);
            LooperMonitor.Registrar registrar = LooperMonitor.Registrar;
            MethodBeatListener listener = MethodBeat.idleListener;
            LooperMonitor monitor = LooperMonitor.instance;
            synchronized (monitor.listeners) {
                LooperMonitor.ListenerState entry = monitor.listeners.remove(listener);
            }
            // Quitting does not stop a tick loop that is already running; that loop waits once it
            // sees status at -3.
            MethodBeat.updateThread.quit();
            MethodBeat.buffer = null;
            MethodBeat.status = -3;
        }
    }
}
