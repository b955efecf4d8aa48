/*
 * Tracks whether a LivePipView's host went into picture-in-picture by flipping the view's hidden
 * flag on lifecycle events. ON_PAUSE sets hidden and sends a false heartbeat when the host is in
 * pip mode. ON_RESUME sends a true heartbeat only if hidden was set, then clears the flag. ON_STOP
 * while hidden reports the pip state with the live id and the analytics session id. Every other
 * event clears hidden.
 */
package app.live.room3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.monitor.Analytics;

public final class RoomLifecycleObserver implements LifecycleEventObserver {

    public final LivePipView owner;

    public RoomLifecycleObserver(LivePipView livePipView) {
        this.owner = livePipView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LivePipView owner = this.owner;
        switch (event) {
            case ON_RESUME:
                if (owner.hidden) {
                    Analytics.INSTANCE.getClass();
                    Analytics.reportHeartbeat(true);
                }
                // Cleared after the check, so the heartbeat is sent once for each hidden period.
                owner.hidden = false;
                break;
            case ON_STOP:
                {
                    String noLiveId = null;
                    // ON_STOP leaves hidden unchanged. When params are null, the live id reported
                    // is null.
                    if (owner.hidden) {
                        BaseRoomParams roomParams = owner.getRoomParams();
                        String liveId = roomParams != null ? roomParams.getLiveId() : noLiveId;
                        Analytics.INSTANCE.getClass();
                        LivePipView.reportPipState(liveId, Analytics.sessionId, false);
                        Analytics.reportHeartbeat(true);
                    }
                    break;
                }
            case ON_PAUSE:
                {
                    FragmentActivity activity = owner.getHost();
                    // A null host makes isInPipMode return false, since null is not a
                    // LiveRoomActivity.
                    if (PictureInPictureUtils.isInPipMode(activity != null ? activity : null)) {
                        owner.hidden = true;
                        Analytics.INSTANCE.getClass();
                        Analytics.reportHeartbeat(false);
                    }
                    break;
                }
            default:
                owner.hidden = false;
                break;
        }
    }
}
