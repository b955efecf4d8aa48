/*
 * Runnable that hands one fixed duration to the owning AudioRecorder2's onProgress callback when
 * it runs. The callback is read at run time, so if none is set then, nothing happens.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

/**
 * 将录音时长回调给进度监听。
 */
public final class DurationCallbackTask implements Runnable {

    public final AudioRecorder2 recorder;
    public final long duration;

    public DurationCallbackTask(AudioRecorder2 recorder, long duration) {
        this.recorder = recorder;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Function1<? super Long, kotlin.Unit> cb = recorder.onProgress;
        if (cb != null) {
            cb.invoke(duration);
        }
    }

}
