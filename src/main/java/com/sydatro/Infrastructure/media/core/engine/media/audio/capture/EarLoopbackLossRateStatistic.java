/*
 * Tracks the sample loss rate of ear-loopback capture through a native counter addressed by
 * mHandle. prepare must run first: it frees any existing counter and creates a new one for the
 * given window, after which sample counts can be added and the rate read. Without a handle the add
 * calls do nothing and getLossRate returns 0; release frees the counter and zeroes the handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import app.util3.AppUtils;

import app.marker.Marker;

/**
 * 耳返采集丢包率统计器
 */
public class EarLoopbackLossRateStatistic implements Marker {
    private native long native_create();
    private native void native_prepare(long handle, int windowSizeMs);
    private native void native_release(long handle);
    private native void native_addTotalSamples(long handle, int sampleLen);
    private native void native_addLossSamples(long handle, int sampleCount);
    private native double native_getLossRate(long handle);

    static {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }
    private long mHandle;
    public void addLossSamples(int sampleCount) {
        if(mHandle != 0) {
            native_addLossSamples(mHandle, sampleCount);
        }
    }
    public void addTotalSamples(int sampleLen) {
        if(mHandle != 0) {
            native_addTotalSamples(mHandle, sampleLen);
        }
    }
    public double getLossRate() {
        if(mHandle == 0) {
            return 0;
        }
        return native_getLossRate(mHandle);
    }
    public void prepare(int windowSizeMs) {
        // Releasing before creating keeps a repeated prepare from leaving the earlier native
        // counter allocated.
        if(mHandle != 0) {
            native_release(mHandle);
        }
        mHandle = native_create();
        native_prepare(mHandle, windowSizeMs);
    }
    public void release() {
        if(mHandle != 0) {
            native_release(mHandle);
            mHandle = 0;
        }
    }
}
