/*
 * Wraps a two-argument callback as a Runnable so it can be posted to a handler; each run invokes
 * it with false and an unscrambled message string.
 */
package app.camera2;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CallbackRunnable implements Runnable {
    public final Function2<Boolean, String, Unit> callback;

    public CallbackRunnable(Function2<? super Boolean, ? super String, Unit> function2) {
        this.callback = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.FALSE, AppUtils.unscramble(""));
    }
}
