package app.live.util;

import android.app.Activity;

/**
 * The live module's hooks into the activity stack, looked up as a joint service:
 * ActivityLifecycleTracker hands it each created activity, ActivityStack starts it and
 * app.util3.AuditScene releases it.
 */
public interface ActivityCallback {
    void onAttach(Activity activity);

    void start();

    void release();
}
