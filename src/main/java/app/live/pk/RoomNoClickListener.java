/*
 * Handles a tap on a ConstraintLayout in LiveStatusFragment by passing the view model's
 * getSeatNumberText() to LiveStatusFragment.showMessage. The view is made unclickable during the
 * tap, and the nested runnable restores it 600 ms later.
 */
package app.live.pk;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gift.send.LiveRoomViewModel;

public final class RoomNoClickListener implements View.OnClickListener {
    public final View view;
    public final LiveStatusFragment host;

    public static final class RoomNoReenableRunnable implements Runnable {
        public final View owner;

        public RoomNoReenableRunnable(View view) {
            this.owner = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.owner.setClickable(true);
        }
    }

    public RoomNoClickListener(ConstraintLayout constraintLayout, LiveStatusFragment liveStatusFragment) {
        this.view = constraintLayout;
        this.host = liveStatusFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        View view = this.view;
        // Switched off before the message is shown, so repeated taps within the 600 ms window do
        // not queue more messages.
        view.setClickable(false);
        LiveStatusFragment liveStatusFragment = this.host;
        // The view model is read from the fragment at tap time, so the listener can be attached
        // before the fragment assigns it.
        LiveRoomViewModel liveRoomViewModel = liveStatusFragment.viewModel;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        LiveStatusFragment.showMessage(liveStatusFragment, liveRoomViewModel.getSeatNumberText());
        view.postDelayed(new RoomNoReenableRunnable(view), 600L);
    }
}
