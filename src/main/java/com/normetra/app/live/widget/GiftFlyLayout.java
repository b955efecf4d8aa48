package com.normetra.app.live.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayDeque;

import app.live.anim2.GiftFlyAnimatorListener;

/**
 * The layer over the gift panel in which a sent gift's icon flies: flyGift puts the icon in the
 * middle of the layer and moves it, shrinking, to a point given in window coordinates (the combo
 * button's centre). At the end, or on cancel, the icon leaves the layer and waits in a pool for
 * the next gift.
 */
public class GiftFlyLayout extends FrameLayout {
    public static final long FLY_MILLIS = 600L;
    public final ArrayDeque<ImageView> pool = new ArrayDeque<>();

    public GiftFlyLayout(Context context) {
        this(context, null);
    }

    public GiftFlyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void flyGift(String imageUrl, PointF target) {
        ImageView icon = pool.poll();
        if (icon == null) {
            icon = new ImageView(getContext());
        }
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        Glide.with(this).load(imageUrl).into(icon);

        int[] origin = new int[2];
        getLocationInWindow(origin);
        float startX = (getWidth() - size) / 2f;
        float startY = (getHeight() - size) / 2f;
        icon.setTranslationX(startX);
        icon.setTranslationY(startY);
        AnimatorSet fly = new AnimatorSet();
        fly.playTogether(
                ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, startX, target.x - origin[0] - size / 2f),
                ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, startY, target.y - origin[1] - size / 2f),
                ObjectAnimator.ofFloat(icon, View.SCALE_X, 1f, 0.5f),
                ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1f, 0.5f));
        fly.setDuration(FLY_MILLIS);
        fly.addListener(new GiftFlyAnimatorListener(this, icon));
        fly.start();
    }

    /**
     * Puts a finished icon back in the pool, reset, for the next flight. A cancelled flight ends too,
     * so the same icon can come twice: it is pooled once.
     */
    public static void recycle(GiftFlyLayout layout, ImageView icon) {
        Glide.with(layout).clear(icon);
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        if (!layout.pool.contains(icon)) {
            layout.pool.offer(icon);
        }
    }
}
