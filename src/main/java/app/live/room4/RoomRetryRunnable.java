/*
 * Built by RtcEventAdapter with the mixing error code as code and the mixing state as
 * fallbackCode.
 */
package app.live.room4;

/**
 * Passes an audio mixing state to the music panel on the main thread.
 */
public final class RoomRetryRunnable implements Runnable {

    public final int code;
    public final LiveMusicPanel room;
    public final int fallbackCode;

    public RoomRetryRunnable(int code, LiveMusicPanel room, int fallbackCode) {
        this.code = code;
        this.room = room;
        this.fallbackCode = fallbackCode;
    }

    @Override
    public final void run() {
        LiveMusicPanel room = this.room;

        // If code is 723, the panel receives 723; otherwise it receives the state. For example,
        // code 0 with state 5 passes 5.
        if (code == 723) {
            LiveMusicPanel.onPlayerStateChanged(room, 723);
        } else {
            LiveMusicPanel.onPlayerStateChanged(room, fallbackCode);
        }
    }
}
