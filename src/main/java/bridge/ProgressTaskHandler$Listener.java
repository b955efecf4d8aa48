package bridge;

import java.util.Map;

import progress.ProgressListener;

import rFU.BB_2;

import strings.Decoder;

/**
 * Resumes the waiting bridge call with the task's result.
 */
public final class ProgressTaskHandler$Listener implements ProgressListener {
    public final rYo.h1_2<Map<?, ?>> continuation;

    public ProgressTaskHandler$Listener(rYo.kg_2 cancellable) {
        continuation = cancellable;
    }

    @Override
    public final void onProgress(float progress) {}

    @Override
    public final void onResult(int code, String message, String detail) {
        Map map = BB_2.QV(new rCY.g5<>(Decoder.decode("code"), code),
                new rCY.g5<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                new rCY.g5<>(Decoder.decode("mgs"), message),
                new rCY.g5<>(Decoder.decode("gdaeIm"), detail));
        continuation.resumeWith(map);
    }
}
