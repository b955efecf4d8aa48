/*
 * Combines two inputs into dst in native code using one of three modes (average, direct add and
 * non-average), each with a float-array form and a ByteBuffer form. The array forms check for
 * nulls and that every array holds at least frameCount values. The ByteBuffer forms measure
 * remaining bytes, then advance all three buffer positions by bytesCount, so repeated calls walk
 * through the buffers in order. Every mix returns false without calling native code when the
 * handle is 0.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import app.util3.AppUtils;

import java.nio.ByteBuffer;

public class AudioMixer implements Marker
{
    static
    {
        // Loads the native library once per class load, before any native method can be called.
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    private static final String TAG = "AudioMixer";

    public AudioMixer()
    {
        // The handle is created here and stays valid until release() sets it to 0.
        mHandle = native_create();
    }

    /**
     * true means only that the checks passed, because the native mix returns void.
     */
    public boolean averageMix(float[] buffer1, float[] buffer2, float[] dst, int frameCount)
    {
        if (mHandle == 0)
        {
            // Unlike the null and length failures, a missing handle returns false without a log
            // entry.
            return false;
        }

        if(buffer1 == null || buffer2 == null || dst == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax s uxeio lirsdueernr iorlgsMit dvca"));
            return false;
        }

        // The native mix runs with frameCount, so each array must be at least frameCount long;
        // a shorter one is logged and false is returned.
        if(buffer1.length < frameCount || buffer2.length < frameCount || dst.length < frameCount)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax sn<pzoaerdgsSivireaeeM hex  mistug rtdlrileo c"));
            return false;
        }

        // dst may be one of the input arrays; the Java side places no rule against that.
        native_averageMix(mHandle, buffer1, buffer2, dst, frameCount);

        return true;
    }

    /**
     * Same checks as averageMix; only the native routine differs.
     */
    public boolean directAddMix(float[] buffer1, float[] buffer2, float[] dst, int frameCount)
    {
        if (mHandle == 0)
        {
            return false;
        }

        if(buffer1 == null || buffer2 == null || dst == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax s uxeio lirsdueernr iorlgsMit dvca"));
            return false;
        }

        if(buffer1.length < frameCount || buffer2.length < frameCount || dst.length < frameCount)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax sn<pzoaerdgsSivireaeeM hex  mistug rtdlrileo c"));
            return false;
        }

        native_directAddMix(mHandle, buffer1, buffer2, dst, frameCount);

        return true;
    }

    /**
     * Same checks as averageMix; only the native routine differs.
     */
    public boolean nonAverageMix(float[] buffer1, float[] buffer2, float[] dst, int frameCount)
    {
        if (mHandle == 0)
        {
            return false;
        }

        if(buffer1 == null || buffer2 == null || dst == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax s uxeio lirsdueernr iorlgsMit dvca"));
            return false;
        }

        if(buffer1.length < frameCount || buffer2.length < frameCount || dst.length < frameCount)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM ax sn<pzoaerdgsSivireaeeM hex  mistug rtdlrileo c"));
            return false;
        }

        native_nonAverageMix(mHandle, buffer1, buffer2, dst, frameCount);

        return true;
    }

    /**
     * dst and the inputs are all measured by remaining bytes from their positions. Any failed
     * check returns false before native code runs, so no position
     * moves.
     */
    public boolean averageMix(ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount)
    {
        if (mHandle == 0)
        {
            return false;
        }

        // A null buffer throws NullPointerException on remaining() instead of returning false.
        if(dst.remaining() < bytesCount)
        {
            return false;
        }

        if(buffer1.remaining() < bytesCount || buffer2.remaining() < bytesCount)
        {
            return false;
        }

        native_averageMixByByteBuffer(mHandle, buffer1, buffer2, dst, bytesCount);

        // Positions move only after the native call returns, so the native side sees each buffer
        // at its original position; from position 0 with 1920 bytes, all three end at 1920.
        buffer1.position(buffer1.position() + bytesCount);
        buffer2.position(buffer2.position() + bytesCount);
        dst.position(dst.position() + bytesCount);
        return true;
    }

    /**
     * Same checks and position handling as the ByteBuffer averageMix.
     */
    public boolean directAddMix(ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount)
    {
        if (mHandle == 0)
        {
            return false;
        }

        if(dst.remaining() < bytesCount)
        {
            return false;
        }

        if(buffer1.remaining() < bytesCount || buffer2.remaining() < bytesCount)
        {
            return false;
        }

        native_directAddMixByByteBuffer(mHandle, buffer1, buffer2, dst, bytesCount);

        buffer1.position(buffer1.position() + bytesCount);
        buffer2.position(buffer2.position() + bytesCount);
        dst.position(dst.position() + bytesCount);
        return true;
    }

    /**
     * Same checks and position handling as the ByteBuffer averageMix.
     */
    public boolean nonAverageMix(ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount)
    {
        if (mHandle == 0)
        {
            return false;
        }

        if(dst.remaining() < bytesCount)
        {
            return false;
        }

        if(buffer1.remaining() < bytesCount || buffer2.remaining() < bytesCount)
        {
            return false;
        }

        native_nonAverageMixByByteBuffer(mHandle, buffer1, buffer2, dst, bytesCount);

        buffer1.position(buffer1.position() + bytesCount);
        buffer2.position(buffer2.position() + bytesCount);
        dst.position(dst.position() + bytesCount);
        return true;
    }

    public void release()
    {
        // A repeated release logs and returns instead of deleting again.
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AMuxoiirde"), AppUtils.unscramble("AM aa uirsd dr iuenleloelhxnsieel"));
            return;
        }

        try
        {
            // The finally block clears the handle even if native_delete throws.
            native_delete(mHandle);
        }
        finally
        {
            mHandle = 0;
        }
    }

    private native long native_create();

    private native void native_delete(long handle);

    public native void native_averageMix(long handle, float[] buffer1, float[] buffer2, float[] dst, int frameCount);

    public native void native_nonAverageMix(long handle, float[] buffer1, float[] buffer2, float[] dst, int frameCount);

    private native void native_directAddMix(long handle, float[] buffer1, float[] buffer2, float[] dst, int frameCount);

    public native void native_averageMixByByteBuffer(long handle, ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount);

    public native void native_nonAverageMixByByteBuffer(long handle, ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount);

    private native void native_directAddMixByByteBuffer(long handle, ByteBuffer buffer1, ByteBuffer buffer2, ByteBuffer dst, int bytesCount);

    /**
     * 0 means no native object; every public method tests it before calling native code.
     */
    private long mHandle;
}
