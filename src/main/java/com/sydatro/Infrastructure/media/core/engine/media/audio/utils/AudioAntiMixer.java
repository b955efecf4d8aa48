/*
 * Processes two input buffers into an output buffer through a native routine whose handle is
 * created in the constructor. nonAverageAntiMixFloat checks the handle and that all three buffers
 * have at least sizeInBytes remaining. It then runs the native call and advances each buffer's
 * position by sizeInBytes, so repeated calls step through the data. release frees the handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.offline.resource.OfflineResourceWorker;

import util.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.marker.Marker;

public class AudioAntiMixer implements Marker {

    private static final String TAG = "AudioAntiMixer";

    static {
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    private long mHandle;

    public AudioAntiMixer() {
        // If native_create returns zero, every later mix call returns false and release only logs.
        mHandle = native_create();
    }

    public boolean nonAverageAntiMixFloat(ByteBuffer audioA, ByteBuffer audioB, ByteBuffer audioOut, int sizeInBytes) {
        if (mHandle == 0) {
            return false;
        }
        if (audioOut.remaining() < sizeInBytes) {
            return false;
        }
        if (audioA.remaining() < sizeInBytes || audioB.remaining() < sizeInBytes) {
            return false;
        }
        // The native return value is discarded, so success is reported from the Java-side checks
        // alone; the positions are advanced only after this call returns.
        native_nonAverageAntiMixByByteBuffer(mHandle, audioA, audioB, audioOut, sizeInBytes);
        ((Buffer) audioA).position(audioA.position() + sizeInBytes);
        ((Buffer) audioB).position(audioB.position() + sizeInBytes);
        ((Buffer) audioOut).position(audioOut.position() + sizeInBytes);
        return true;
    }

    public void release() {
        if (mHandle == 0) {
            // A second release, or one after a failed create, is only logged and changes nothing.
            OfflineResourceWorker.logInfo(StringDecoder.unscramble("AAidiuMoreitxn"), StringDecoder.unscramble("AAirsniloxlh lt  sdee neeiauailerduMn" ));
            return;
        }
        try {
            native_delete(mHandle);
        } finally {
            // Cleared in finally, so a native_delete that throws still leaves the object marked as
            // released.
            mHandle = 0;
        }
    }

    private native long native_create();
    private native void native_delete(long handle);
    public native long native_nonAverageAntiMixByByteBuffer(long handle, ByteBuffer audioA, ByteBuffer audioB, ByteBuffer audioOut, int sizeInBytes);

}
