/*
 * Holds a remote configuration: a version string plus capture, renderer, processor and feature
 * sub-configs, and orders two configurations by their versions. createWithVersion builds an
 * instance with only the version set. getDefault fills one shared static instance with each
 * sub-config's own default. compareVersion walks both versions segment by segment as numbers.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity;

import com.sydatro.Infrastructure.media.core.engine.config.entity.capture.CaptureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.feature.FeatureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ProcessorConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.renderer.RendererConfig;

import app.util3.AppUtils;

public class RemoteConfig extends ApplyConfig  {

    /**
     * Shared instance returned by getDefault; each getDefault call overwrites its fields, so every
     * caller holds the same object.
     */
    private static final RemoteConfig mDefault = new RemoteConfig();
    private String mVersion;
    private CaptureConfig mCaptureConfig;
    private RendererConfig mRendererConfig;
    private ProcessorConfig mProcessorConfig;
    private FeatureConfig mFeatureConfig;

    public static RemoteConfig createWithVersion(String version) {
        // Only the version is set; the four sub-config fields stay null, so their getters return
        // null for such an instance.
        RemoteConfig config = new RemoteConfig();
        config.mVersion = version;
        return config;
    }

    public static RemoteConfig getDefault() {
        mDefault.mVersion = AppUtils.unscramble("0000.00000.000.");
        mDefault.mCaptureConfig = CaptureConfig.getDefault();
        mDefault.mRendererConfig = RendererConfig.getDefault();
        mDefault.mProcessorConfig = ProcessorConfig.getDefault();
        mDefault.mFeatureConfig = FeatureConfig.getDefault();
        return mDefault;
    }

    /**
     * 带版本比较规则，大于0，本版本大，小于0，本版本小，等于0本版本相等
     */
    public int compareVersion(RemoteConfig another) {
        // The own version is checked first, so when both versions are null or empty the result is
        // -1, not 0.
        if(mVersion == null || mVersion.isEmpty()) {
            return -1;
        }
        if(another.getVersion() == null || another.getVersion().isEmpty()) {
            return 1;
        }
        String[] version1s = mVersion.split(AppUtils.unscramble("\\."));
        String[] version2s = another.getVersion().split(AppUtils.unscramble("\\."));
        // The shorter version is padded with 0, and a segment that is not an integer also counts
        // as 0: comparing segments 1,2 with 1,2,3 reaches index 2 with 0 against 3 and returns -3.
        int length = Math.max(version1s.length, version2s.length);
        for(int i = 0; i < length; i++) {
            int v1 = 0;
            if(i < version1s.length) {
                try {
                    v1 = Integer.parseInt(version1s[i]);
                } catch (NumberFormatException ignore) { }
            }
            int v2 = 0;
            if(i < version2s.length) {
                try {
                    v2 = Integer.parseInt(version2s[i]);
                } catch (NumberFormatException ignore) {}
            }
            // The result is the first nonzero segment difference, not just its sign: segments 2,10
            // against 2,7 return 3.
            int delta = v1 - v2;
            if(delta != 0) {
                return delta;
            }
        }
        return 0;
    }

    public CaptureConfig getCaptureConfig() {
        return mCaptureConfig;
    }

    public FeatureConfig getFeatureConfig() {
        return mFeatureConfig;
    }

    public ProcessorConfig getProcessorConfig() {
        return mProcessorConfig;
    }

    public RendererConfig getRendererConfig() {
        return mRendererConfig;
    }

    public String getVersion() {
        return mVersion;
    }
}
