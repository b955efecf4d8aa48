/*
 * Listens to RTC engine callbacks for a LiveMusicPanel and reacts to three of them. A stream
 * message refreshes the panel's livePusher and logs it, a channel rejoin posts an aZ_2 task to the
 * panel's main handler, and an audio mixing change posts a RoomRetryRunnable there. Every other
 * callback has an empty body. The two posting paths move work onto the main handler instead of
 * running it on the thread that delivered the callback.
 */
package app.live.room4;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import room.presenter.BaseRoomPresenter;
import app.live.rtc.RtcEventListener;
import utils.AppUtils;
import app.util3.Logger2;

/**
 * RTC engine event listener for the music panel.
 * Most methods are empty; only a few events are handled.
 */
public final class RtcEventAdapter implements RtcEventListener {

    /**
     * Shared by every callback; onChannelRejoined also uses it as a BaseRoomPresenter, so
     * LiveMusicPanel is a subtype of that class.
     */
    public final LiveMusicPanel room;

    public RtcEventAdapter(LiveMusicPanel room) {
        this.room = room;
    }

    // --- Handled Events ---

    @Override
    public void onStreamMessageReceived(String p0, int p1, int p2) {
        LiveMusicPanel room = this.room;
        // The message arguments are ignored; the event only triggers a fresh read of the pusher
        // from the panel.
        room.livePusher = room.getLivePusher();
        // Logs the value that was just stored in the field.
        Logger2.INSTANCE.debug(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), AppUtils.unscramble("onnc rhieegsCSmuhcaos=lPuJoAnnsa") + room.livePusher);
    }

    @Override
    public void onChannelRejoined() {
        // The log is written at once on the calling thread, before the posted task runs.
        Logger2.INSTANCE.debug(AppUtils.unscramble("xosaolsMlneoPthiC-ylcrrumeoRr"), AppUtils.unscramble("ovnLhnaaleeCne"));

        BaseRoomPresenter presenter = this.room;
        // The panel and the value 4 are passed to aZ_2 unchanged.
        presenter.mainHandler.post(new com.google.android.exoplayer2.offline.aZ_2(presenter, 4));
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        LiveMusicPanel room = this.room;
        // The arguments are swapped into RoomRetryRunnable's order: errorCode becomes its code and
        // state its fallback, so an error code of 723 overrides the state.
        room.mainHandler.post(new RoomRetryRunnable(errorCode, room, state));
    }

    // --- Unhandled Events ---

    @Override
    public void onFirstFrameSent(int uid, int p1, int p2) {
    }

    /**
     * Like every callback from here down, this one does nothing; putting logic in these bodies is
     * how the panel would react to more engine events.
     */
    @Override
    public void onTranscodeUpdated(int p0, int p1, int p2, int p3) {
    }

    @Override
    public void onNetworkTypeChanged(int p0) {
    }

    @Override
    public void onUserMuteAudio(int p0, boolean p1) {
    }

    @Override
    public void onAudioDeviceChanged() {
    }

    @Override
    public void onPeerJoined() {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] p0, int p1) {
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats p0) {
    }

    @Override
    public void onRemoteVideoTransportChanged(int p0, int p1) {
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats p0) {
    }

    @Override
    public void onStreamPublished(String p0, int p1, int p2) {
    }

    @Override
    public void onClientRoleChanged(int p0, int p1) {
    }

    @Override
    public void onAudioRouteChanged(int p0) {
    }

    @Override
    public void onUserLeftCallback() {
    }

    @Override
    public void onRequestToken() {
    }

    @Override
    public void onVideoSizeChanged(int p0, int p1) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats p0) {
    }

    @Override
    public void onTokenWillExpire(int p0) {
    }

    @Override
    public void onFacePositionChanged(int p0, int p1, IRtcEngineEventHandler.AgoraFacePositionInfo[] p2) {
    }

    /**
     * Connection state changes are not handled here, so this adapter sees recovery only through
     * onChannelRejoined.
     */
    @Override
    public void onConnectionStateChanged(int p0, int p1) {
    }

    @Override
    public void onLocalVideoStateChanged(int p0, int p1) {
    }

    @Override
    public void onRemoteSubscribed(int p0, int p1) {
    }

    @Override
    public void onLocalAudioStateChanged(int p0, int p1) {
    }

    @Override
    public void onVideoPublishStateChanged(Constants.VideoSourceType p0, String p1, int p2, int p3, int p4) {
    }

    @Override
    public void onRecordingStopped() {
    }

    @Override
    public void onRtmpStreamingStateChanged(int i) {
    }

    @Override
    public void onLocalStreamStatus(int p0, int p1, int p2) {
    }

    @Override
    public void onStreamInjectedStatus(int p0, int p1, int p2, int p3) {
    }

    @Override
    public void onChannelMediaRelayStateChanged(int p0, int p1) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats p0) {
    }

    @Override
    public void onUserMuteVideo(int p0, boolean p1) {
    }

    @Override
    public void onRejoinStarted() {
    }

    @Override
    public void onAudioPublishStateChanged(String p0, int p1, int p2, int p3) {
    }

    @Override
    public void onConnectionRecovered() {
    }
}
