package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import deeplink.DeeplinkOpener;
import app.protocol.PopupMessage;
import app.lifecycle.LifecycleScopes;

public final class RewardConfirmClickListener implements View.OnClickListener {
    public final View view;
    public final RewardListDialog dialog;

    public RewardConfirmClickListener(TextView textView, RewardListDialog rewardDialogFragment) {
        this.view = textView;
        this.dialog = rewardDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Clickability is cleared first, so repeated taps within 600 ms cannot open the deeplink
        // twice.
        this.view.setClickable(false);
        // rewardArgs must hold a PopupMessage, or this cast throws.
        DeeplinkOpener.INSTANCE.open(this.dialog.getContext(), ((PopupMessage) this.dialog.rewardArgs.getValue()).getDeeplink());
        // The reward request is launched on Main before the dialog is dismissed.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.dialog.getViewLifecycleOwner()), Dispatchers.Main, null, new MallTaskRewardRequest(2, null), 2);
        // This dismissal still goes through if the host has already saved its state.
        this.dialog.dismissAllowingStateLoss();
        this.view.postDelayed(new ConfirmReenableRunnable(this.view), 600L);
    }
}
