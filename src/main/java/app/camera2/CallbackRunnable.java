package app.camera2;

import app.util3.AppUtils;

import rCY.qI;

import rQa.pw_2;

/**
 * Always reports failure: it invokes the callback with FALSE and a fixed message.
 */
public final class CallbackRunnable implements Runnable {
    public final pw_2<Boolean, String, qI> callback;

    public CallbackRunnable(pw_2<? super Boolean, ? super String, qI> function2) {
        this.callback = (pw_2<Boolean, String, qI>) function2;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.FALSE, AppUtils.unscramble(""));
    }
}
