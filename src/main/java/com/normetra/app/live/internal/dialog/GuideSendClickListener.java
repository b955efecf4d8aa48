/*
 * Click handler that shows the R.string.sic text as a tooltip anchored on the given image view,
 * but only while LiveRoomService.currentRoom is non-null. With no current room a tap only starts
 * the click lock. The stored view is disabled, and GuideSendReenableRunnable makes it clickable
 * again 600 ms later.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;

import app.live.support.LiveRoomService;
import app.support.CommonHelpers;

public final class GuideSendClickListener implements View.OnClickListener {
    public final View view;
    public final FragmentActivity activity;
    public final ImageView anchor;

    public GuideSendClickListener(ImageView view, FragmentActivity activity, ImageView anchor) {
        this.view = view;
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        if (LiveRoomService.currentRoom != null) {
            FragmentActivity activity = this.activity;
            String string = activity.getString(R.string.sic);
            CommonHelpers.showTooltip(activity, anchor, string);
        }
        // Blocks repeated clicks for a short moment
        view.postDelayed(new GuideSendReenableRunnable(view), 600L);
    }
}
