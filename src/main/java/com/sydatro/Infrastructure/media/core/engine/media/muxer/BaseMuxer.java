/*
 * Holds a muxer state value of type CurrencyType, starting at NONE, for subclasses and callers to
 * read and compare; notifyStateChange replaces it with no check on which transitions are allowed.
 */
package com.sydatro.Infrastructure.media.core.engine.media.muxer;

import app.marker.Marker;

import app.util3.AppUtils;

public abstract class BaseMuxer implements BaseProvider, Marker {

    private CurrencyType mMuxerState = CurrencyType.NONE;

    @Override
    public String toString() {
        // The current state is appended before the closing brace.
        return AppUtils.unscramble("AadxMS=ca{rbMeesiueMttxetmrarut") + mMuxerState + "}";
    }

    public CurrencyType getState() {
        return mMuxerState;
    }

    public boolean isState(CurrencyType state) {
        return mMuxerState == state;
    }

    public boolean notState(CurrencyType state) {
        return mMuxerState != state;
    }

    public void notifyStateChange(CurrencyType state) {
        mMuxerState = state;
    }

}
