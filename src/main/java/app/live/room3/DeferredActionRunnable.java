package app.live.room3;

import android.view.View;

import app.util3.AppUtils;
import app.util3.Logger2;
import room.presenter.BaseRoomPresenter;

/**
 * One runnable for two deferred actions chosen by action. For 0, target must be an
 * AbstractLiveRoom; for any other value, a LiveVideoPanel (its two containers). Otherwise the cast throws
 * ClassCastException.
 */
public final class DeferredActionRunnable implements Runnable {

    public final int action;

    public final BaseRoomPresenter target;

    public final int arg;

    /**
     * Parameter order is (presenter, arg, action). ActionRunnable posts (owner, id, 0).
     */
    public DeferredActionRunnable(BaseRoomPresenter baseRoomPresenter, int arg, int action) {
        this.action = action;
        this.target = baseRoomPresenter;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int action = this.action;
        int arg = this.arg;
        BaseRoomPresenter target = this.target;
        switch (action) {
            case 0:
                AbstractLiveRoom.handleAnchorTimeout((AbstractLiveRoom) target, arg);
                return;
            default:
                {
                    // Logs the heights of both views of the layout
                    LiveVideoPanel presenter = (LiveVideoPanel) target;
                    View topView = presenter.mainContainer;
                    // A missing view logs its height as null rather than failing.
                    Integer topHeight = topView != null ? Integer.valueOf(topView.getHeight()) : null;
                    View bottomView = presenter.remoteContainer;
                    Integer bottomHeight = bottomView != null ? Integer.valueOf(bottomView.getHeight()) : null;
                    String message = AppUtils.unscramble("pgktieh=H2") + arg + AppUtils.unscramble(",he=1hgti") + topHeight
                            + AppUtils.unscramble(",he=2hgti") + bottomHeight;
                    Logger2.log(LiveVideoPanel.TAG, message);
                    return;
                }
        }
    }

}
