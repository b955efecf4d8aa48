package com.normetra.app.live.internal.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

/**
 * Dismisses the dialog once the slide-out animation that it is attached to ends.
 */
public final class DismissOnEndAnimatorListener extends AnimatorListenerAdapter {
    public final Dialog dialog;

    public DismissOnEndAnimatorListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }
}
