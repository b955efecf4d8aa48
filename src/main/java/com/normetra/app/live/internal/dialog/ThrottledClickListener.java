/*
 * Locks a view against repeated clicks for 600 ms and shows a tooltip on the image view only when
 * AnchorQualityLoader has cached anchor quality data. The lockout is lifted by a delayed
 * ReEnableClickRunnable posted on the same view.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;

import cache.ByteDecoder;
import app.support.CommonHelpers;

/** Disables a view to avoid double clicks, shows a tooltip. */
public final class ThrottledClickListener implements View.OnClickListener {

    /**
     * The view whose clickable flag is toggled; it need not be the view passed to onClick.
     */
    public final View view;
    public final FragmentActivity activity;
    /**
     * Anchor for the tooltip.
     */
    public final ImageView imageView;

    public ThrottledClickListener(
            ImageView v,
            FragmentActivity fragmentActivity,
            ImageView imageView) {
        this.view = v;
        this.imageView = imageView;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View v) {
        // Prevent double click
        view.setClickable(false);

        // Null means no data has loaded yet, or a successful load carried none, so no tooltip is
        // shown.
        if (ByteDecoder.anchorQualityInfo != null) {
            String tip = activity.getString(R.string.nn9);
            CommonHelpers.showTooltip(activity, imageView, tip);
        }

        // Restore clickable after 600ms
        view.postDelayed(new ReEnableClickRunnable(view), 600);
    }
}
