package app.batch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A self-rescheduling condition check driven by a Handler.
 * Runs {@code condition.check()} every {@code delayMs} (+50ms); keeps
 * rescheduling while check() returns true.
 */
public class DelayedTrigger {
    public final long delayMillis;
    public final Handler handler;

    public interface Condition {
        boolean check();
    }

    public DelayedTrigger(long delayMs, Looper looper, final Condition condition) {
        // Positive delays gain 50 ms, and zero or negative delays become 50 ms, so a recheck is
        // never posted without delay.
        if (delayMs > 0) {
            this.delayMillis = delayMs + 50;
        } else {
            this.delayMillis = 50;
        }
        this.handler = new Handler(looper) {
            @Override
            public final void handleMessage(Message msg) {
                // Only a true result reposts; one false check ends the cycle.
                if (condition.check()) {
                    DelayedTrigger.this.handler.sendEmptyMessageDelayed(0, delayMillis);
                }
            }
        };
    }
}
