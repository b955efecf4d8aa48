/*
 * Completes a coupon reveal when the opening animation ends. The top layout is hidden and the
 * title shows the coupon amount. Two coroutines then start in the activity's lifecycle: a title
 * recolor that reports a show event with the coupon code, and a countdown over the coupon's valid
 * seconds. The countdown Job is kept in the subtitle view's tag, where a TagCancelDismissListener
 * built on that view would cancel it. Last, the bottom layout scales in.
 */
package com.normetra.app.live.internal.dialog;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.repository.repo.coupon.CouponInfo;
import app.util3.CountdownTimers;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;


public final class CouponAnimListener implements Animator.AnimatorListener {
    public final CouponDialogManager.CouponDialogViews target;
    public final CouponInfo coupon;
    public final FragmentActivity lifecycleOwner;
    public final String couponCode;

    public CouponAnimListener(
            CouponDialogManager.CouponDialogViews target, CouponInfo coupon, FragmentActivity lifecycleOwner, String couponCode) {
        this.target = target;
        this.coupon = coupon;
        this.lifecycleOwner = lifecycleOwner;
        this.couponCode = couponCode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(final Animator animation) {
        final CouponDialogManager.CouponDialogViews views = this.target;
        app.ui2.ViewHelper.hide(views.getLayoutTop());

        final CouponInfo coupon = this.coupon;
        // Symbol and amount are joined with no space, so a symbol ¤ and an amount of 5 give ¤5.
        String displayAmount = coupon.getCurrencySymbol() + coupon.getAmount();
        views.getTitleView().setText(displayAmount);

        // Both coroutines are bound to this activity's lifecycle scope, so they are cancelled when
        // it is destroyed.
        final LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        // launch the title color animation in the lifecycle scope
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ColorAnimCoroutine(views, this.couponCode, null));

        // launch countdown timer
        Job countJob = CountdownTimers.launchFlowWithCallbacks(
                coupon.getValidSeconds(),
                LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()),
                new CountTextUpdater(views),
                null,
                24);
        views.getSubtitleView().setTag(countJob);

        // show bottom view + animate scale-in
        views.getLayoutBottom().setScaleX(0.0f);
        views.getLayoutBottom().setScaleY(0.0f);
        // Scale is zeroed before the view is shown, so it never appears at full size first, and
        // the 100 ms decelerating animation grows it to 1.
        app.ui2.ViewHelper.show(views.getLayoutBottom());
        views.getLayoutBottom().animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100L)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * A cancelled animator still calls onAnimationEnd, so cancelling does not skip the reveal.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
