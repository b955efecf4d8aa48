/*
 * Runnable that shows at most one pending live-room prompt through LiveRoomController. A pending
 * guide in PendingHolder takes priority over a PendingState value, and when neither is set it does
 * nothing.
 */
package app.splash;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import app.chat.compose.ChatUtils;
import app.live.audit2.LiveRoomController;
import app.pending.PendingHolder;
import app.pending.PendingState;
import app.util3.ActivityStack;
import app.util3.Logger2;
import app.util3.StringDecoder;

public final class PendingNavigationRunnable implements Runnable {
    @Override
    public final void run() {
        if (PendingHolder.pendingGuide != null) {
            Logger2.info(StringDecoder.decode("ddemreC-Hpql"), StringDecoder.decode("rsuiao iegldieGlhvaDwwNoLoe"));
            ChatUtils.getJointService(LiveRoomController.class).showGuide(PendingHolder.pendingGuide);
        } else if (PendingState.value != null) {
            Logger2.info(StringDecoder.decode("CldremepH"), StringDecoder.decode("soGDglilFdhwouwaiooel"));
            Activity findTopActivity = ActivityStack.INSTANCE.findTopActivity();
            // With no top activity, the follow prompt is skipped. A top activity that is not a
            // FragmentActivity is passed as null.
            if (findTopActivity != null) {
                ChatUtils.getJointService(LiveRoomController.class)
                        .showFollowAfterCall(findTopActivity instanceof FragmentActivity ? (FragmentActivity) findTopActivity
                        : null, PendingState.value);
            }
        }
    }
}
