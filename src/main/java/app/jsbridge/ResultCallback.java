/*
 * Adapts MapCallback to a coroutine continuation: the map passed to onResult resumes the waiting
 * coroutine, with null turned into an empty map.
 */
package app.jsbridge;

import app.callback4.MapCallback;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class ResultCallback implements MapCallback {
    public final CancellableContinuation<Map<?, ?>> continuation;

    public ResultCallback(CancellableContinuation<? super Map<?, ?>> continuation) {
        // The double cast only widens the generic type; the same continuation object is kept.
        this.continuation = (CancellableContinuation<Map<?, ?>>) (CancellableContinuation) continuation;
    }

    @Override
    public final void onResult(Map<?, ?> map) {
        Map result = map;

        // Null is replaced by the empty map, so this path never resumes with null.
        if (map == null) {
            result = MapsKt.emptyMap();
        }
        continuation.resumeWith(result);
    }
}
