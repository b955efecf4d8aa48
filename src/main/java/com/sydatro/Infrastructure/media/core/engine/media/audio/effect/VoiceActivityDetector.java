/*
 * Wraps a native voice-activity analyser reached through the handle in mHandle, where zero means
 * no native object exists. Callers run prepare with an audio configuration before analyse, and
 * analyse returns -1 until a handle is live. release frees the native object and zeroes the
 * handle, so a later prepare creates a fresh one.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import util.StringDecoder;

import java.nio.ByteBuffer;

import app.marker.Marker;

import audio.AudioConfig;

public class VoiceActivityDetector implements Marker {

    private long mHandle;

    static {
        // Loads the shared native library once, when the class initialises, so the native methods
        // below can be bound before any instance uses them.
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    public VoiceActivityDetector() {
    }

    public float analyse(ByteBuffer data, int length) {
        // Without a live handle the native side is never reached, and -1 tells the caller that no
        // analysis ran.
        if (mHandle == 0) {
            return -1f;
        }
        return native_analyse(mHandle, data, length);
    }

    public boolean prepare(AudioConfig config) {
        // A repeated prepare on a live handle returns true without applying the new configuration.
        if (mHandle != 0) {
            return true;
        }
        mHandle = native_create();
        if (mHandle == 0) {
            return false;
        }
        boolean prepared = native_prepare(mHandle, config.sampleRate, config.channelCount);
        // A failed native prepare frees the handle, so the next prepare starts again from
        // native_create and does not report success on a half-built object.
        if (!prepared) {
            release();
        }
        return prepared;
    }

    public void release() {
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create();

    private native boolean native_prepare(long handle, int sampleRate, int channelCount);

    private native float native_analyse(long handle, ByteBuffer data, int length);

    private native void native_release(long handle);

}
