package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;

import app.live.support.LiveRoomService;
import app.support.CommonHelpers;

/**
 * Same pattern as the send listener but with a different tooltip text. The tooltip appears only
 * when LiveRoomService.currentRoom is non-null.
 */
public final class GuideShareClickListener implements View.OnClickListener {
    public final View view;
    public final FragmentActivity activity;
    public final ImageView anchor;

    public GuideShareClickListener(ImageView view, FragmentActivity activity, ImageView anchor) {
        this.view = view;
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // The view is re-enabled after 600 ms even when there is no session and no tooltip is
        // shown.
        view.setClickable(false);
        if (LiveRoomService.currentRoom != null) {
            FragmentActivity activity = this.activity;
            String string = activity.getString(R.string.t9f);
            CommonHelpers.showTooltip(activity, anchor, string);
        }
        // Blocks repeated clicks for a short moment
        view.postDelayed(new GuideShareReenableRunnable(view), 600L);
    }
}
