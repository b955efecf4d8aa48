package com.sydatro.Infrastructure.media.core.engine.media.muxer;

/**
 * The type a muxer is handed on as (BaseMuxer implements it); no caller reads a member of it.
 */
public interface BaseProvider {
}
