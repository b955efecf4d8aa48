/*
 * Click handler for the live-room entry. It makes the view unclickable, runs PermissionGate with
 * the panel's activity, and posts a runnable that makes the view clickable again 600 ms later.
 */
package app.dranotix;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final View $view;
    public final LiveRoomPanel this$0;

    public PanelClickListener(View view, LiveRoomPanel liveRoomPanel) {
        this.$view = view;
        this.this$0 = liveRoomPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view1 = this.$view;
        view1.setClickable(false);
        // The activity can be null if the panel has none; it is passed to the gate as it is.
        FragmentActivity activity = this.this$0.activity;
        PermissionGate.launchIfPermitted(activity == null ? null : activity);
        // Re-enable the entry after a short delay to block double taps
        view1.postDelayed(new PanelClickReenableRunnable(view1), 600L);
    }
}
