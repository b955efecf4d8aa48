package com.sydatro.Infrastructure.media.core.engine.media.muxer;

/**
 * A muxer's state as BaseMuxer keeps it: NONE until notifyStateChange sets another. No file names
 * any other state.
 */
public enum CurrencyType {
    NONE
}
