/*
 * On click, this makes the stored view unclickable and starts CountdownCallback with the dialog's
 * deeplink. It then launches MallTaskRewardRequest in the dialog's view-lifecycle scope, dismisses
 * the dialog allowing state loss, and re-enables the view 600 ms later so repeat taps in that
 * window are ignored.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.upload2.CountdownCallback;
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
        this.view.setClickable(false);
        CountdownCallback.start(this.dialog.getContext(), this.dialog.getRewardArgs().getDeeplink());
        // The view lifecycle owner is read here, before the dismiss on the next line.
        BuildersKt.launch(LifecycleScopes.scopeOf(this.dialog.getViewLifecycleOwner()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new MallTaskRewardRequest(2, null));
        this.dialog.dismissAllowingStateLoss();
        this.view.postDelayed(new ConfirmReenableRunnable(this.view), 600L);
    }
}
