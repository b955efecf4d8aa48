/*
 * Base for the traffic singletons: startOnce, guarded by the instance monitor, sets started and
 * runs onStart only while started is still false, and onChanged ignores its value.
 */
package app.traffic;

import app.feedback.Logger;
import lifecycle.BooleanListener;

public abstract class StartOnceBase implements BooleanListener {
    public volatile boolean started;

    @Override
    public final void onChanged(boolean value) {
    }

    public final synchronized void startOnce() {
        if (!this.started) {
            this.started = true;
            onStart();
        }
    }

    public void onStart() {
        Logger.instance.i("fb4cf60371", "f188e");
    }
}
