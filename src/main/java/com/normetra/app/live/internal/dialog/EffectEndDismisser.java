/*
 * Closes a dialog when its animation effect stops: onStopped releases the effect view and then
 * dismisses the dialog, while the loading, ready and error callbacks do nothing.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import app.base.LayoutDirDialog;

public final class EffectEndDismisser implements AnimEffectView.AnimListener {

    public final AnimEffectView effectView;
    public final LayoutDirDialog dialog;

    public EffectEndDismisser(AnimEffectView effectView, LayoutDirDialog dialog) {
        this.effectView = effectView;
        this.dialog = dialog;
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onStopped() {
        this.effectView.release();
        this.dialog.dismiss();
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onError() {
    }
}
