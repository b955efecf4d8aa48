/*
 * Click handler shared by two screens and switched on actionId. A value of 0 dismisses the
 * fragment as a LiveDialogFragment, and any other value refreshes the presenter of the fragment as
 * a LiveRoomFragment.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseDialogFragment;
import room.LiveRoomFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public FragmentActionClickListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Fragment fragment = this.fragment;
        // The fragment's class must match actionId because each branch casts it; for example,
        // actionId 1 with a LiveDialogFragment throws ClassCastException.
        switch (actionId) {
            case 0:
                {
                    BaseDialogFragment dialogFragment = (LiveDialogFragment) fragment;
                    LiveDialogFragment.Companion companion = LiveDialogFragment.Companion;
                    dialogFragment.dismiss();
                    return;
                }
            default:
                {
                    LiveRoomFragment roomFragment = (LiveRoomFragment) fragment;
                    int defaultIndex = LiveRoomFragment.DEFAULT_INDEX;
                    roomFragment.getPresenter().refresh();
                    return;
                }
        }
    }
}
