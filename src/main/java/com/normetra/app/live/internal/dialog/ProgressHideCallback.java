/*
 * Hides a progress bar once an animation view reports that it is ready. The loading, stopped and
 * error callbacks do nothing, so after an error the bar stays visible.
 */
package com.normetra.app.live.internal.dialog;

import android.widget.ProgressBar;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;

import app.storage.UiUtils;

public final class ProgressHideCallback implements AnimEffectView.AnimListener {
    public final ProgressBar progressBar;

    public ProgressHideCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override public void onLoading() {}
    @Override public void onReady() { UiUtils.setVisibleIfTrue(progressBar, false); }
    @Override public void onStopped() {}
    @Override public void onError() {}
}
