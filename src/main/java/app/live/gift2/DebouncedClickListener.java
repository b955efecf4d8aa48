/*
 * Click handler that asks the joint-service LiveRoomController to open a panel for the owner's
 * host activity and banner text. The view is disabled first and re-enabled 600 ms later by
 * EnableClickRunnable, so repeat taps within that window are ignored.
 */
package app.live.gift2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.live.audit2.LiveRoomController;
import app.chat.compose.ChatUtils;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final LiveRoomActionBar owner;

    public DebouncedClickListener(ImageView imageView, LiveRoomActionBar liveRoomActionBar) {
        this.view = imageView;
        this.owner = liveRoomActionBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        LiveRoomController liveRoomController = ChatUtils.getJointService(LiveRoomController.class);
        LiveRoomActionBar liveRoomActionBar = this.owner;
        FragmentActivity activity = liveRoomActionBar.host;
        liveRoomController.openPanel(activity == null ? null : activity, liveRoomActionBar.bannerText);
        view2.postDelayed(new EnableClickRunnable(view2), 600L);
    }
}
