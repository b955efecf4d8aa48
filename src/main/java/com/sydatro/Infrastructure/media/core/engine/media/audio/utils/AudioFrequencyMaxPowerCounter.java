/*
 * Feeds audio to a native counter that is configured from an AudioConfig and read back as an int
 * array. init passes the sample rate, bit width, channel count and a float flag, process hands
 * over a buffer with a frame count, and GetPowerCountValues returns the native results. flush,
 * init, process and release all check for a 0 handle first.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import audio.AudioConfig;

import app.marker.Marker;

import app.util3.AppUtils;

import java.nio.ByteBuffer;

public class AudioFrequencyMaxPowerCounter implements Marker
{
    static
    {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    public AudioFrequencyMaxPowerCounter()
    {
        mHandle = native_create();
    }

    public int[] GetPowerCountValues()
    {
        return native_getPowerValues(mHandle);
    }

    public void clear()
    {
        native_clear(mHandle);
    }

    public void flush()
    {
        if (mHandle == 0)
        {
            return;
        }

        native_flush(mHandle);
    }

    public boolean init(AudioConfig audioConfig)
    {
        if (mHandle == 0)
        {
            return false;
        }

        // isFloat is true only for PCM_FLOAT; the bit width is bytesPerSample shifted by 3, so 4
        // bytes become 32, and a null audioConfig throws NullPointerException.
        boolean isFloat = audioConfig.encoding.equals(AudioConfig.Encoding.PCM_FLOAT);

        return native_init(mHandle, audioConfig.sampleRate, audioConfig.encoding.bytesPerSample() << 3,
                audioConfig.channelCount, isFloat);
    }

    public int process(ByteBuffer byteBuffer, long frameCount)
    {
        if (mHandle == 0)
        {
            return -1;
        }

        // Returns -1 when there is no handle; otherwise it returns the native result unchanged.
        return native_processFloat(mHandle, byteBuffer, frameCount);
    }

    public void release()
    {
        if (mHandle == 0)
        {
            return;
        }

        // The finally block zeroes the handle even if native_release throws, so the object is
        // never released twice.
        try
        {
            native_release(mHandle);
        }
        finally
        {
            mHandle = 0;
        }
    }

    private native void native_clear(long handle);

    private native long native_create();

    private native void native_flush(long handle);

    private native int[] native_getPowerValues(long handle);

    private native boolean native_init(long handle, int sampleRate, int bitsPerSample, int channels, boolean isFloat);

    private native int native_processFloat(long handle, ByteBuffer byteBuffer, long frameCount);

    private native void native_release(long handle);

    private long mHandle;
}
