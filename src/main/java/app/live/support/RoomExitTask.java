/*
 * Tears down the current live room when run. It clears the service's active and connected flags,
 * cancels a task looked up by name, and mutes the shared RTC presenter. It then resets the
 * presenter's state, unregisters it, and leaves the room. Unless skipReport is set, it also
 * destroys the presenter and reports the exit. The shared engine reference is cleared before the
 * final membership switch.
 */
package app.live.support;

import app.live.room3.LiveRoomFragment;
import app.live.room3.LiveRtcPresenter;
import app.registry.PresenterRegistry;
import app.task2.TaskRegistry;
import app.task.Task2;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class RoomExitTask implements Runnable {

    public final String reason;

    /**
     * When true, leaveRoom gets false as its first argument, the presenter is not destroyed, and
     * no exit report is sent.
     */
    public final boolean skipReport;

    public final boolean forceLeave;

    public final String roomId;

    @Override
    public final void run() {
        LiveRoomService.active = false;
        LiveRoomService.connected = false;
        Task2 task = TaskRegistry.getTask(AppUtils.decode("tlp__fptaigoa"));
        if (task != null) {
            task.cancel();
        }
        LiveRtcPresenter liveRtcPresenter = LiveRoomService.liveEngine;
        if (liveRtcPresenter != null) {
            liveRtcPresenter.muteAllStreams();
        }
        LiveRtcPresenter liveRtcPresenter2 = LiveRoomService.liveEngine;
        boolean z = this.skipReport;
        if (liveRtcPresenter2 != null) {
            Logger2.INSTANCE.d(AppUtils.decode("xlLolsaClGvoonhe-riltrbe"), AppUtils.decode("rsaelee"));
            liveRtcPresenter2.setJoined(false);
            liveRtcPresenter2.setChannelInfo(null);
            liveRtcPresenter2.setWorker(null);
            liveRtcPresenter2.getAnchorTaked().set(false);
            PresenterRegistry presenterRegistry = PresenterRegistry.getInstance();
            // Removal is guarded by contains, so a presenter that was never registered is left as
            // it is.
            if (presenterRegistry.contains(liveRtcPresenter2)) {
                presenterRegistry.remove(liveRtcPresenter2);
            }
            liveRtcPresenter2.leaveRoom(!z, this.forceLeave);
            if (!z) {
                liveRtcPresenter2.destroy();
            }
        }
        // Cleared even when no engine existed, so later readers such as LiveCardHolder see null.
        LiveRoomService.liveEngine = null;
        String roomId = this.roomId;
        String reason = this.reason;
        if (!z) {
            // For the exit report only, a null roomId is replaced with a decoded default.
            LiveRoomFragment.ExitReporter.Companion.reportExit(roomId == null ? AppUtils.decode("") : roomId, reason);
        }
        // The leave notice (switchRoomMembership) always runs, even when skipReport is set, and it gets the raw roomId, which
        // may be null.
        LiveRoomService.switchRoomMembership(roomId, reason, false);
    }

    public RoomExitTask(String roomId, String reason, boolean skipReport, boolean forceLeave) {
        this.skipReport = skipReport;
        this.forceLeave = forceLeave;
        this.roomId = roomId;
        this.reason = reason;
    }
}
