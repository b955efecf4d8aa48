package com.sydatro.Infrastructure.media.core.engine.config.entity.feature;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The feature part of the engine's remote config (RemoteConfig.getFeatureConfig); no entry of it is read.
 */
public class FeatureConfig extends ApplyConfig {

    private static final FeatureConfig mDefault = new FeatureConfig();

    /** The shared default, as RemoteConfig.getDefault collects it. */
    public static FeatureConfig getDefault() {
        return mDefault;
    }
}
