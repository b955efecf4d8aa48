/*
 * Under MethodBeat's lock, logs the current status and sets it to -2 (expired), but only when it
 * is still Integer.MAX_VALUE or 1.
 */
package app.looper;

import android.util.Log;

public final class StartExpiredTask implements Runnable {
    @Override
    public final void run() {
        synchronized (MethodBeat.lock) {
            StringBuilder str = new StringBuilder();
            str.append("[startExpired] timestamp:");
            str.append(System.currentTimeMillis());
            str.append(" status:");
            str.append(MethodBeat.status);
            Log.i("AppMethodBeat", str.toString());
            if (MethodBeat.status == Integer.MAX_VALUE || MethodBeat.status == 1) {
                MethodBeat.status = -2;
            }
        }
    }
}
