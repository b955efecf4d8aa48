package app.state;

import android.os.Handler;
import android.os.Looper;

/**
 * The back-from-background state: {@link #active} is set while the app counts as gone to the
 * background. ActivityTracker schedules {@link #timer} on each resume while it is set; when the
 * timer fires, the app is back in the foreground and the flag is cleared.
 */
public final class Background {
    public static boolean active;

    public static final Timer timer = new Timer();

    private Background() {
    }

    public static final class Timer implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(long delayMillis) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, delayMillis);
        }

        @Override
        public void run() {
            active = false;
        }
    }
}
