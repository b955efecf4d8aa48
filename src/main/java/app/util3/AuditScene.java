/*
 * Lifecycle observer that, on start, calls release on the ActivityCallback service and passes
 * false to ActivityStack.trackBackgroundDuration, and on stop passes true.
 */
package app.util3;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.chat.compose.ChatUtils;
import app.live.util.ActivityCallback;

public final class AuditScene implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
        ChatUtils.getJointService(ActivityCallback.class).release();
        ActivityStack.INSTANCE.trackBackgroundDuration(false);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ActivityStack.INSTANCE.trackBackgroundDuration(true);
    }

    @Override public void onDestroy(LifecycleOwner owner) {}
}
