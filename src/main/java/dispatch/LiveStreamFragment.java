package dispatch;

import app.live.gift2.LiveRoomRankPanel;
import app.live.model4.UserProfile6;

import com.normetra.app.live.live.view.LiveRankEnterAnimView;

/**
 * A task that a presenter posts to its view's queue; kind picks the work. Kind 6 (LiveRoomRankPanel)
 * queues a user's rank entrance on the panel's view and plays the next one.
 */
public final class LiveStreamFragment implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public LiveStreamFragment(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            LiveRankEnterAnimView view = ((LiveRoomRankPanel) target).rankAnimView;
            if (view != null) {
                view.getQueue().add((UserProfile6) data);
                view.playNext();
            }
        }
    }
}
