/*
 * Owner-free lifecycle hooks; only onDestroy receives the LifecycleOwner, so implementers can
 * detach from it.
 */
package app.base;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks {
    void onCreate();

    void onDestroy(LifecycleOwner lifecycleOwner);

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
