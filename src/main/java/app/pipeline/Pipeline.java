/*
 * Template for a pipeline lifecycle. The final prepare, start and stop methods each delegate to
 * one abstract inner step that subclasses implement, and they return its result unchanged. prepare
 * passes its context, audio config and device type straight to innerPrepare and returns the
 * BaseProvider it builds.
 */
package app.pipeline;

import android.content.Context;

import app.marker.Marker;

import audio.AudioConfig;

/**
 * Base for pipelines with a prepare / start / stop lifecycle; subclasses
 * supply the inner steps.
 */
public abstract class Pipeline implements Marker {
    private StatusChangedListener mStatusChangedListener;

    public abstract BaseProvider innerPrepare(Context context, AudioConfig audioConfig, int deviceType);

    public abstract BaseProvider innerStart();

    public abstract boolean innerStop();

    /** The given listener is not stored. */
    public final void setStatusChangedListener(StatusChangedListener listener) {
    }

    public final BaseProvider prepare(Context context, AudioConfig audioConfig, int deviceType) {
        BaseProvider provider = innerPrepare(context, audioConfig, deviceType);
        if (mStatusChangedListener != null) {
            mStatusChangedListener.getClass();
        }
        return provider;
    }

    public final BaseProvider start() {
        return innerStart();
    }

    public final boolean stop() {
        return innerStop();
    }
}
