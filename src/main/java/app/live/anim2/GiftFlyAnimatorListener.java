/*
 * Cleans up a flying gift image once its animation stops: the image is removed from the layout and
 * passed to GiftFlyLayout.recycle. An ended and a cancelled animation run the same steps, so the
 * image is cleaned up on both paths. Start and repeat events do nothing.
 */
package app.live.anim2;

import android.animation.Animator;
import android.widget.ImageView;

import com.normetra.app.live.widget.GiftFlyLayout;

public final class GiftFlyAnimatorListener implements Animator.AnimatorListener {
    public final GiftFlyLayout layout;
    public final ImageView image;

    public GiftFlyAnimatorListener(GiftFlyLayout layout, ImageView image) {
        this.layout = layout;
        this.image = image;
    }

    public final void onAnimationCancel(Animator animator) {
        GiftFlyLayout giftFlyLayout = this.layout;
        ImageView icon = this.image;
        giftFlyLayout.removeView(icon);
        GiftFlyLayout.recycle(giftFlyLayout, icon);
    }

    public final void onAnimationEnd(Animator animator) {
        GiftFlyLayout giftFlyLayout = this.layout;
        ImageView icon = this.image;
        giftFlyLayout.removeView(icon);
        GiftFlyLayout.recycle(giftFlyLayout, icon);
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
