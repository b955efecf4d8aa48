package com.sydatro.Infrastructure.media.core.engine.config.entity;

/**
 * The base of the media engine's config entries (RemoteConfig, AudioCaptureConfig): each entry
 * fills its own fields from its getDefault().
 */
public abstract class ApplyConfig {
}
