package app.jsbridge;

import app.callback4.MapCallback;

import java.util.Map;

import rFU.vv_2;

import rYo.h1_2;

/**
 * Passes each onResult map on to the continuation.
 */
public final class ResultCallback implements MapCallback {
    public final h1_2<Map<?, ?>> continuation;

    public ResultCallback(h1_2<? super Map<?, ?>> continuation) {
        this.continuation = (h1_2<Map<?, ?>>) (h1_2) continuation;
    }

    @Override
    public final void onResult(Map<?, ?> map) {
        Map result = map;

        // Null is replaced by vv_2.INSTANCE, so this path never resumes with null.
        if (map == null) {
            result = vv_2.INSTANCE;
        }
        continuation.resumeWith(result);
    }
}
