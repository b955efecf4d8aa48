/*
 * Sets Glide's startup options. When the combined flag from FeatureFlags is on, a new
 * GlideOptionsFactory becomes the builder's default request options. If the flag is off, the
 * builder keeps Glide's own defaults. In both cases the flag value is then logged through
 * FieldAppender.
 */
package com.normetra.app.live.lib_commons.glide.mudules;

import app.events.CommonUtils;
import app.diagnostics.FeatureFlags;
import com.bumptech.glide.module.AppGlideModule;
import app.imageload.GlideOptionsFactory;
import app.camera.dispatch.FieldAppender;
import app.device4.ComponentMemoryMonitor;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public final class CustomGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        boolean enabled = FeatureFlags.INSTANCE.getCombinedFlag();
        if (enabled) {
            ComponentMemoryMonitor monitor = ComponentMemoryMonitor.instance;
            GlideOptionsFactory factory = new GlideOptionsFactory();
            CommonUtils.requireNonNullDefault(factory);
            builder.setDefaultRequestOptions(factory);
        }
        Logger2 logger = Logger2.instance;
        String prefix = AppUtils.unscramble("MyeepeOrHrotpml");
        // This runs whether or not the options were applied, so each Glide setup logs which path
        // was taken.
        FieldAppender.appendFlagAndLog("gOaltep=nedElib", new StringBuilder(), enabled, prefix);
    }
}
