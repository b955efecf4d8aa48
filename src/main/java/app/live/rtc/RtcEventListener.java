/*
 * Callback interface for events from an Agora RTC engine session. Its methods receive either the
 * engine's own stats and info objects or plain int, boolean and String values. Those objects
 * include local and remote video stats, remote audio stats, RTC stats, speaker volumes and face
 * positions. Every method returns void, so an implementer can react only through side effects. The
 * interface itself sets no order in which the callbacks arrive.
 */
package app.live.rtc;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Provides a listener interface for RTC (Real-Time Communication) events.
 * Classes implementing this interface can react to connection state changes,
 * audio and video statistics, user interactions, and more.
 */
public interface RtcEventListener {
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    public void onClientRoleChanged(int oldRole, int newRole);

    public void onConnectionRecovered();

    public void onStreamPublished(String url, int error, int state);

    public void onTranscodeUpdated(int first, int second, int third, int fourth);

    public void onRemoteSubscribed(int uid, int elapsed);

    public void onLeaveChannel();

    /**
     * faces holds the face position entries reported for an image of imageWidth by imageHeight.
     */
    public void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] faces);

    public void onLocalStreamStatus(int publishSnapshot, int stateVal, int code);

    public void onRtmpStreamingStateChanged(int state);

    public void onLocalAudioStateChanged(int state, int error);

    public void onRequestToken();

    public void onRemoteVideoTransportChanged(int uid, int transportType);

    public void onTokenWillExpire(int elapsed);

    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats s);

    public void onStreamInjectedStatus(int urlCode, int statusCode, int localUid, int streamId);

    public void onStreamMessageReceived(String name, int localUid, int remoteUid);

    public void onRejoinStarted();

    public void onChannelRejoined();

    public void onUserLeftCallback();

    public void onAudioMixingStateChanged(int state, int errorCode);

    public void onAudioPublishStateChanged(String stateString, int errorInt, int stateInt, int durationMs);

    /**
     * speakerList carries the engine's per-speaker volume entries, with totalVolume passed
     * alongside.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakerList, int totalVolume);

    public void onChannelMediaRelayStateChanged(int state, int errorCode);

    public void onConnectionStateChanged(int state, int reason);

    public void onLocalVideoStateChanged(int state, int errorVal);

    public void onNetworkTypeChanged(int type);

    public void onUserMuteAudio(int uid, boolean muted);

    public void onUserMuteVideo(int uid, boolean muted);

    /**
     * sourceType names which video source changed its publish state; the old and new states and
     * the elapsed time come as ints.
     */
    public void onVideoPublishStateChanged(Constants.VideoSourceType sourceType, String channel, int oldState, int newState, int elapsedMs);

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    public void onAudioDeviceChanged();

    public void onAudioRouteChanged(int routing);

    public void onPeerJoined();

    public void onFirstFrameSent(int uid, int errFlagF, int size);

    public void onRecordingStopped();

    public void onVideoSizeChanged(int targetUid, int state);

    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats);
}
