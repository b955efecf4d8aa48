/*
 * Ties the reward dialog's lifetime to its animation: RewardDialogFactory registers this on the
 * AnimEffectView, and onStopped is the only callback that acts. After an error the dialog stays
 * open until it is closed some other way.
 */
package app.live.ui3;

import app.base.LayoutDirDialog;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;

/**
 * AnimEffectView listener that dismisses the dialog when playback stops.
 */
public final class RewardDialogListener implements AnimEffectView.AnimListener {
    public final LayoutDirDialog dialog;

    public RewardDialogListener(LayoutDirDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStopped() {
        this.dialog.dismiss();
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onLoading() {
    }
}
