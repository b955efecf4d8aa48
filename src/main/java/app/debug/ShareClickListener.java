/*
 * Opens a web page through LiveRoomController, its address formed by joining a fixed prefix with
 * ChatPanel's current key. It then reports the click through a hook. The tapped text view stays
 * unclickable until ShareReenableRunnable restores it 600 ms later.
 */
package app.debug;

import hooks.clicks.ClickHooks;

import app.chat.compose.ChatUtils;
import panel.ChatPanel;
import app.live.audit2.LiveRoomController;
import app.util3.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.FileHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final Context context;
    public final View view;
    public final DebugDialogs dialogs;

    public ShareClickListener(TextView textView, Context context, DebugDialogs debugDialogs) {
        this.view = textView;
        this.context = context;
        this.dialogs = debugDialogs;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clickability is cleared before the page opens so that repeated taps within the 600 ms
        // window cannot open it again.
        this.view.setClickable(false);
        LiveRoomController controller = ChatUtils.getJointService(LiveRoomController.class);
        this.dialogs.getClass();
        controller.openWebPage(this.context, FileHelper.concat(AppUtils.unscramble("h:sa./tlsstsyepppta-/"), ChatUtils.getJointService(ChatPanel.class).currentKey()), true);
        this.view.postDelayed(new ShareReenableRunnable(this.view), 600L);
        ClickHooks.onShareClicked(AppUtils.unscramble("WuEIW_MhK"), 0.0073132515F, AppUtils.unscramble("sBOQRjYM"), 1333093343);
    }
}
