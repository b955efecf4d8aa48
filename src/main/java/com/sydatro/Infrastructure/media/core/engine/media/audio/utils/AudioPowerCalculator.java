/*
 * Wraps a native calculator whose handle exists only after prepare(AudioConfig); before that,
 * mHandle keeps its default of 0. Data goes in through putData, and calculateRMS and getMaxValue
 * read results back, returning -1f when there is no handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import audio.AudioConfig;

import app.marker.Marker;

import app.util3.AppUtils;

import java.nio.ByteBuffer;

public class AudioPowerCalculator implements Marker
{
    static
    {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    public float calculateRMS()
    {
        if (mHandle == 0)
        {
            return -1f;
        }

        return native_calculateRMS(mHandle);
    }

    public float getMaxValue()
    {
        if(mHandle == 0)
        {
            return -1f;
        }

        return native_getMaxValue(mHandle);
    }

    public boolean prepare(AudioConfig audioConfig)
    {
        // Calling prepare again frees the previous native object before a new one replaces it.
        if (mHandle != 0)
        {
            native_release(mHandle);
        }

        boolean isFloat = audioConfig.encoding.equals(AudioConfig.Encoding.PCM_FLOAT);
        // Only the float flag and the sample rate reach native code; the channel count is not
        // passed.
        mHandle = native_create(isFloat, audioConfig.sampleRate);

        // Returns false when native_create yields 0, which leaves every later call inert.
        return mHandle != 0;
    }

    public void putData(ByteBuffer byteBuffer, int offset)
    {
        if (mHandle == 0)
        {
            return;
        }

        native_putData(mHandle, byteBuffer, offset);
    }

    public void release()
    {
        if (mHandle == 0)
        {
            return;
        }

        try
        {
            // The finally block zeroes the handle even if the native release throws.
            native_release(mHandle);
        }
        finally
        {
            mHandle = 0;
        }
    }

    private native float native_calculateRMS(long handle);

    private native void native_clear(long handle);

    private native long native_create(boolean isFloat, int sampleRate);

    private native float native_getMaxValue(long handle);

    private native void native_putData(long handle, ByteBuffer byteBuffer, int offset);

    private native void native_release(long handle);

    private long mHandle;
}
