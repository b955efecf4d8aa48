/*
 * Writes PCM sample data through a native encoder into the file at the path given to prepare,
 * reporting each result as a StatusValue. prepare creates the native object, writeSampleData is
 * then called as data arrives, and finish completes the native side. A native code of zero maps to
 * SUCCESS, and any other code comes back wrapped in a new non-success StatusValue.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import util.StringDecoder;

import java.nio.ByteBuffer;

import app.marker.Marker;

import app.status2.CommonStatus;

import app.status2.StatusValue;

import audio.AudioConfig;

public class FlacAudioEncoder implements Marker {

    static {
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    private long mHandle;

    public FlacAudioEncoder() {
    }

    public StatusValue prepare(AudioConfig config, String outputPath) {
        if (mHandle != 0) {
            // An encoder that already holds a handle rejects a second prepare.
            return CommonStatus.LOW_ERROR;
        }
        mHandle = native_create();
        if (mHandle == 0) {
            return CommonStatus.MID_ERROR;
        }
        // Bits per sample are derived from the encoding; 2 bytes per sample gives 16.
        short errorCode = native_prepare(mHandle, config.sampleRate, config.encoding.bytesPerSample() * 8, config.channelCount, outputPath);
        if (errorCode == 0) {
            return StatusValue.SUCCESS;
        }
        return new StatusValue(errorCode,false);
    }

    public StatusValue writeSampleData(ByteBuffer data, int dataLength) {
        if (mHandle == 0) {
            // Without a handle, this returns HIGH_ERROR and native code is never called.
            return CommonStatus.HIGH_ERROR;
        }
        short errorCode = native_writeSampleData(mHandle, data, dataLength);
        if (errorCode == 0) {
            return StatusValue.SUCCESS;
        }
        return new StatusValue(errorCode,false);
    }

    public StatusValue finish() {
        if (mHandle == 0) {
            return CommonStatus.HIGH_ERROR;
        }
        short errorCode = native_finish(mHandle);
        if (errorCode == 0) {
            return StatusValue.SUCCESS;
        }
        return new StatusValue(errorCode,false);
    }

    private native long native_create();
    private native short native_prepare(long handle, int sampleRate, int bitsPerSample, int channelCount, String outputPath);
    private native short native_writeSampleData(long handle, ByteBuffer data, int size);
    private native short native_finish(long handle);

}
