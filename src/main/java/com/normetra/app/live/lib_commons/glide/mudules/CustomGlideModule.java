package com.normetra.app.live.lib_commons.glide.mudules;

import app.events.CommonUtils;
import app.diagnostics.FeatureFlags;
import glidemodule.BaseGlideModule;
import app.imageload.GlideOptionsFactory;
import logtext.FieldAppender;
import app.device4.ComponentMemoryMonitor;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.content.Context;

import com.bumptech.glide.fg;

/**
 * Glide module whose options depend on a feature flag. When the flag is off, the builder keeps
 * Glide's defaults.
 */
public final class CustomGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(Context context, fg builder) {
        // The flag value is cast to Boolean and then unboxed, so a null value throws
        // NullPointerException here.
        boolean enabled = (Boolean) FeatureFlags.combinedFlag.getValue();
        if (enabled) {
            ComponentMemoryMonitor monitor = ComponentMemoryMonitor.instance;
            GlideOptionsFactory factory = new GlideOptionsFactory();
            CommonUtils.requireNonNullDefault(factory);
            builder.nc = factory;
        }
        Logger2 logger = Logger2.instance;
        String prefix = AppUtils.unscramble("MyeepeOrHrotpml");
        // The flag state is logged whether or not the options were applied.
        FieldAppender.appendBooleanAndText("gOaltep=nedElib", new StringBuilder(), enabled, prefix);
    }
}
