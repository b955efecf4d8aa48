/*
 * Wraps a native calculator whose handle is created once, as a final field, when the instance is
 * built. init stores the AudioConfig and the float flag, process converts a byte count to a
 * per-channel sample count and hands over the rewound buffer, and getPriori returns native pairs
 * of integers. seekTo passes a position in milliseconds.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import android.util.Pair;

import audio.AudioConfig;

import app.audio2.Timestamp;

import app.marker.Marker;

import app.util3.AppUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class AudioPrioriCalculator implements Marker {

    static {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    private static final String TAG = "AudioPriori";

    /**
     * Final, so the handle is fixed for the life of the instance.
     */
    private final long mHandle = native_create();
    private AudioConfig mAudioFormat;
    private boolean mIsFloat;

    public ArrayList<Pair<Integer, Integer>> getPriori() {
        if (mHandle == 0) {
            // Callers must handle null, which is returned when there is no native object.
            return null;
        }
        return native_getPriori(mHandle);
    }

    public boolean init(AudioConfig audioConfig)
    {
        if (mHandle == 0) {
            return false;
        }

        mAudioFormat = audioConfig;
        mIsFloat = AudioConfig.Encoding.PCM_FLOAT.equals(audioConfig.encoding);

        return native_init(mHandle, audioConfig.sampleRate, audioConfig.channelCount, audioConfig.encoding.bytesPerSample(), mIsFloat);
    }

    public long process(ByteBuffer byteBuffer, long byteSize) {
        if (mHandle == 0) {
            return -1;
        }

        // process needs init to have run first, since the sample count depends on the stored
        // format.
        if (mAudioFormat == null) {
            return -1;
        }

        // 3840 bytes of 2-channel 16-bit audio gives (3840 / 2) / 2 = 960 samples; integer
        // division drops any partial frame.
        long samples = (byteSize / mAudioFormat.channelCount) / mAudioFormat.encoding.bytesPerSample();

        // Rewinding before the call makes the native side read from position 0, and rewinding
        // after leaves the caller's buffer at 0 again.
        byteBuffer.rewind();
        long r = native_process(mHandle, byteBuffer, samples, mAudioFormat.encoding.bytesPerSample(), mIsFloat);
        byteBuffer.rewind();
        return r;
    }

    public void release()
    {
        if (mHandle != 0) {
            native_destroy(mHandle);
        }
    }

    public void seekTo(Timestamp time) {
        if (mHandle == 0) {
            return;
        }
        // A null time throws NullPointerException on toMillis.
        native_seekTo(mHandle, time.toMillis());
    }

    private native long native_create();
    private native void native_destroy(long handle);
    private native boolean native_init(long handle, int sampleRate, int channels, int bytesPerSample, boolean isFloat);
    private native long native_process(long handle, ByteBuffer byteBuffer, long numberOfSamples, int bytesPerSample, boolean isFloat);
    private native void native_seekTo(long handle, long timeMs);
    private native ArrayList<Pair<Integer, Integer>> native_getPriori(long handle);
}
