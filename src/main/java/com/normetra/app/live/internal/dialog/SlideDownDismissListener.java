package com.normetra.app.live.internal.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;

import androidx.cardview.widget.CardView;

// Slide-down dismiss listener used in dialogs that animate the card sliding off-screen
// before dismissing.  Pattern:
//   1. setClickable(false) immediately
//   2. ObjectAnimator slides card from 0 to screenHeight on the Y axis, 150ms
//   3. the attached animator listener takes care of the dialog
//   4. 600ms delay re-enables the clickable anchor

public final class SlideDownDismissListener implements View.OnClickListener {
    /**
     * Anchor that is locked on click. The card is what slides.
     */
    public final View view;
    public final CardView card;
    public final float screenHeight;
    public final Dialog dialog;

    public SlideDownDismissListener(View view, CardView card, float screenHeight, Dialog dialog) {
        this.view = view;
        this.card = card;
        this.screenHeight = screenHeight;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        // Always starts from translationY 0, whatever the card's current offset, and moves down by
        // screenHeight pixels.
        ObjectAnimator animator = ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, 0.0f, screenHeight);
        animator.setDuration(150L);
        // The dialog is handled only when the animation ends, not in this click.
        animator.addListener(new DismissOnEndAnimatorListener(dialog));
        animator.start();
        // The 600 ms lockout outlasts the 150 ms slide, so the anchor cannot restart the animation
        // mid-slide.
        view.postDelayed(new ReenableAfterSlideRunnable(view), 600L);
    }
}
