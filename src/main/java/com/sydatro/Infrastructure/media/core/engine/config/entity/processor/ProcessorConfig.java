package com.sydatro.Infrastructure.media.core.engine.config.entity.processor;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The processor part of the engine's remote config (RemoteConfig.getProcessorConfig); no entry of it is read here.
 */
public class ProcessorConfig extends ApplyConfig {

    private static final ProcessorConfig mDefault = new ProcessorConfig();

    /** The shared default, as RemoteConfig.getDefault collects it. */
    public static ProcessorConfig getDefault() {
        return mDefault;
    }
}
