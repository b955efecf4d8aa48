/*
 * A Handler tied to a given Looper. Whenever it receives a message whose what code is 9999, it
 * flushes the shared StatsReporter instance.
 */
package app.config14;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RefreshHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 9999) StatsReporter.instance.flush();
    }

    public RefreshHandler(Looper looper) {
        super(looper);
    }
}
