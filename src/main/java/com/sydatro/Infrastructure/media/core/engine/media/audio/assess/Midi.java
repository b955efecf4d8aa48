/*
 * Immutable note record giving a start time and a duration, both in milliseconds, and an integer
 * pitch; PitchScoreCalculator.prepare takes a list of these.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import app.marker.Marker;

public class Midi implements Marker {

    private final int mStartMs;
    private final int mDurationMs;
    private final int mPitch; // 音调

    public Midi(final int startMs, final int durationMs, final int pitch) {
        this.mStartMs = startMs;
        this.mDurationMs = durationMs;
        this.mPitch = pitch;
    }
    public int getDurationMs() {
        return mDurationMs;
    }
    public int getPitch() {
        return mPitch;
    }
    public int getStartMs() {
        return mStartMs;
    }
}
