package com.sydatro.Infrastructure.media.core.engine.config.entity.capture;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The capture part of the engine's remote config (RemoteConfig.getCaptureConfig); no entry of it is read.
 */
public class CaptureConfig extends ApplyConfig {

    private static final CaptureConfig mDefault = new CaptureConfig();

    /** The shared default, as RemoteConfig.getDefault collects it. */
    public static CaptureConfig getDefault() {
        return mDefault;
    }
}
