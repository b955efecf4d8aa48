/*
 * Scores singing pitch by handing audio to a native engine addressed by mHandle and reading scores
 * back. The native library is loaded once when the class initializes. feed and seek each call into
 * the engine, then updateScores pulls the scores the engine has written into mCurrentScoresBuf
 * since the last read. release frees the engine and zeroes the handle, so later release calls
 * return at once.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import app.util3.AppUtils;

import app.marker.Marker;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.audio2.Timestamp;

/**
 * 音准打分计算器
 */
public class PitchScoreCalculator implements Marker {

    private ScoreListener mListener;
    private ByteBuffer mCurrentScoresBuf;
    private int mFullScore;
    private long mHandle;

    static {
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    public boolean feed(final ByteBuffer monoShortBuf, final ByteBuffer bounds,
                        final int len, final Timestamp pts) {
        // The timestamp is cast to int milliseconds, so it keeps its value only below about 24.8
        // days; a negative engine result becomes false without reading any scores.
        final int ret = native_feed(mHandle, monoShortBuf, bounds, len, (int)pts.toMillis());
        if(ret < 0) {
            return false;
        }
        return updateScores(false);
    }

    public void ignoreVoiceProbability(boolean ignore) {
        native_ignoreVoiceProbability(mHandle, ignore);
    }

    public boolean prepare(final List<Midi> midiNotes, final PitchScoreMarker marker) {
        if(mHandle == 0) {
            // A zero handle means no native engine exists, so preparing is refused with an
            // exception.
            throw new NullPointerException();
        }
        return true;
    }

    public void release() {
        if(mHandle == 0) return;
        try {
            mListener = null;
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean seek(final Timestamp duration) {
        final int ret = native_seek(mHandle, (int)duration.toMillis());
        if(ret < 0) {
            return false;
        }
        return updateScores(true);
    }

    public void setScoreFactor(final float factor) {
        native_setScoreFactor(mHandle, factor);
    }

    public void setPitchOffset(final int offsetMs) {
        native_setPitchOffset(mHandle, offsetMs);
    }

    public void setListener(final ScoreListener l) {
        mListener = l;
    }

    private boolean updateScores(final boolean seeking) {
        final int offset = mCurrentScoresBuf.position();
        // The engine writes scores from the buffer's current position up to its capacity and
        // returns the total count: with position 3 and a return of 5, two new scores were added,
        // and all five are then read from index 0.
        final int count = native_readScores(mHandle, mCurrentScoresBuf, offset, mCurrentScoresBuf.capacity());
        if(count < 0) {
            return false;
        }
        if(offset == count) {
            return true;
        }
        ((Buffer) mCurrentScoresBuf).position(0);
        List<Integer> list = new ArrayList<>();
        for(int i = 0; i < count; i++) {
            // Each score is one signed byte, so a stored value above 127 comes back negative.
            list.add((int)mCurrentScoresBuf.get());
        }
        return true;
    }

    public interface ScoreListener {
    }

    public static final class PitchScoreMarker implements Marker {
    }

    private native long native_create(final short channels, final short sampleRate,
                                      float lowThreshold, float highThreshold);
    private native int native_prepare(final long handle, final List<Midi> midiNotes);
    private native void native_release(final long handle);
    private native int native_feed(final long handle, final ByteBuffer monoShortBuf,
                                   final ByteBuffer bounds, final int len, final int pts);
    private native int native_readScores(long handle, ByteBuffer scores, int offset, int size);
    private native int native_seek(final long handle, final int duration);
    private native int native_getFullScore(final long handle);
    private native void native_ignoreVoiceProbability(final long handle, boolean ignore);
    private native void native_setScoreFactor(final long handle, float percent);
    private native void native_setPitchOffset(final long handle, int offset);
}
