package com.sydatro.Infrastructure.media.core.engine.media.muxer;

/**
 * A muxer's state as BaseMuxer keeps it: NONE until notifyStateChange sets another. It has no
 * other state.
 */
public enum CurrencyType {
    NONE
}
