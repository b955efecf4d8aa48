/*
 * Click handler that opens the configured share link as a web page from the account settings
 * screen. It makes the clicked text view unclickable, looks up the room controller through
 * ChatUtils and opens the page. It then posts a runnable that restores clickability 600 ms later.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.view.View;
import android.widget.TextView;

import config.AppConfig;

import app.live.audit2.LiveRoomController;

import app.chat.compose.ChatUtils;

public final class RoomShareClickListener implements View.OnClickListener {

    public final View target;
    public final AccountSettingsFragment panel;

    public RoomShareClickListener(TextView textView, AccountSettingsFragment controller) {
        this.target = textView;
        this.panel = controller;
    }

    @Override
    public final void onClick(View ignored) {
        // Clickability is turned off before the page opens, so a second tap during the lockout is
        // ignored.
        target.setClickable(false);

        String shareLink = AppConfig.getInstance().getShareLink();

        Object service = ChatUtils.getJointService(LiveRoomController.class);
        LiveRoomController controller = (LiveRoomController) service;
        controller.openWebPage(panel, shareLink, true);

        // Blocks repeated taps until the delay has passed.
        target.postDelayed(new ShareReenableRunnable(target), 600L);
    }
}
