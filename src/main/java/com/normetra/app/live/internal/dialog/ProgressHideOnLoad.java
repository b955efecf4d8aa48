/*
 * Hides a progress bar when an image load delivers its drawable; the drawable and data source are
 * not used. Failure and clearing do nothing, so a failed load leaves the bar showing.
 */
package com.normetra.app.live.internal.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;

import app.image.ImageLoader;
import com.bumptech.glide.load.DataSource;
import app.storage.UiUtils;

public final class ProgressHideOnLoad implements ImageLoader.ImageLoadListener {
    public final ProgressBar progressBar;

    public ProgressHideOnLoad(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onResourceReady2(Drawable resource, DataSource source) {
        UiUtils.setVisibleIfTrue(progressBar, false);
    }

    @Override public void onLoadFailed2(GlideException e) {}
    @Override public void onLoadCleared2() {}
}
