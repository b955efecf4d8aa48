/*
 * Connects the download's callback to the suspended bridge call. onResult resumes the stored
 * continuation with a map of the code, a timestamp, the message and the detail string. Progress
 * updates are ignored.
 */
package bridge;

import java.util.Map;

import app.callback6.FloatProgressCallback;

import strings.Decoder;

/**
 * Resumes the waiting bridge call with the task's result.
 */
public final class ProgressTaskHandler$Listener implements FloatProgressCallback {
    /**
     * The suspended bridge call that onResult completes.
     */
    public final kotlinx.coroutines.CancellableContinuation<Map<?, ?>> continuation;

    public ProgressTaskHandler$Listener(kotlinx.coroutines.CancellableContinuationImpl cancellable) {
        continuation = cancellable;
    }

    @Override
    public final void onProgress(float progress) {}

    @Override
    public final void onResult(int code, String message, String detail) {
        Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(Decoder.decode("code"), code),
                new kotlin.Pair<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                new kotlin.Pair<>(Decoder.decode("mgs"), message),
                new kotlin.Pair<>(Decoder.decode("gdaeIm"), detail));
        continuation.resumeWith(map);
    }
}
