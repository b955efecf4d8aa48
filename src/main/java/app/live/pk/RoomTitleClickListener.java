package app.live.pk;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gift.send.LiveRoomViewModel;

/**
 * Handles a tap on a ConstraintLayout in LiveStatusFragment by passing the current value of the
 * view model's getCurrentUserId() LiveData to LiveStatusFragment.showMessage. The tapped view
 * stays unclickable for 600 ms.
 */
public final class RoomTitleClickListener implements View.OnClickListener {
    public final View view;
    public final LiveStatusFragment host;

    public static final class RoomTitleReenableRunnable implements Runnable {
        public final View owner;

        public RoomTitleReenableRunnable(View view) {
            this.owner = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.owner.setClickable(true);
        }
    }

    public RoomTitleClickListener(ConstraintLayout constraintLayout, LiveStatusFragment liveStatusFragment) {
        this.view = constraintLayout;
        this.host = liveStatusFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        View view = this.view;
        view.setClickable(false);
        LiveStatusFragment liveStatusFragment = this.host;
        // Read from the fragment on each tap rather than captured when the listener is built.
        LiveRoomViewModel liveRoomViewModel = liveStatusFragment.viewModel;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        // getValue() returns whatever the LiveData holds right now, which is null if nothing has
        // been posted yet.
        LiveStatusFragment.showMessage(liveStatusFragment, liveRoomViewModel.getCurrentUserId().getValue());
        view.postDelayed(new RoomTitleReenableRunnable(view), 600L);
    }
}
