/*
 * Runnable that fetches config and then posts itself again on a main-looper Handler. Once posted,
 * it repeats every intervalSec seconds until its callbacks are removed.
 */
package app.config12;

import android.os.Handler;
import android.os.Looper;

import com.normetra.lib.cloudconfig.core.ConfigManager;

public final class PeriodicRefresher implements Runnable {


    public PeriodicRefresher() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public long intervalSec;

    @Override
    public final void run() {
        ConfigManager.fetchConfig();
        // intervalSec is in seconds, so a value of 1800 posts the next run 1,800,000 ms later.
        handler.postDelayed(this, intervalSec * 1000);
    }
}
