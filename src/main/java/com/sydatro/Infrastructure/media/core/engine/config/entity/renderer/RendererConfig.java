package com.sydatro.Infrastructure.media.core.engine.config.entity.renderer;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

/**
 * The renderer part of the engine's remote config (RemoteConfig.getRendererConfig); no entry of it is read.
 */
public class RendererConfig extends ApplyConfig {

    private static final RendererConfig mDefault = new RendererConfig();

    /** The shared default, as RemoteConfig.getDefault collects it. */
    public static RendererConfig getDefault() {
        return mDefault;
    }
}
