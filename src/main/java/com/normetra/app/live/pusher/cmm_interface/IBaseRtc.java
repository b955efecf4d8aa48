/*
 * Declares the contract for a live audio and video session built on Agora rtc2 types. It covers
 * joining and leaving a channel, taking and leaving the mic, muting local and remote streams, and
 * attaching local and remote video canvases. It also covers preview, speakerphone, audio mixing,
 * effects and the audio profile. Listeners are registered with addCallBack and dropped with
 * removeCallBack. Most methods return an int status, and joinChannel and leaveChannel document 0
 * as success and negative values as failure.
 */
package com.normetra.app.live.pusher.cmm_interface;

import io.agora.rtc2.Constants;
import io.agora.rtc2.video.VideoCanvas;

public interface IBaseRtc {

    void onLifecycleChanged(int latestState);

    /**
     * Allows a user to join a channel.
     *
     * @param autoSubscribe true:join channel and subscribe, false:join channel and not subscribe.
     * @return
     * • 0: Success.
     * • <0: Failure.
     */
    int joinChannel( boolean autoSubscribe);


    /**
     * Leaves a channel.
     *
     * @return
     * • 0: Success.
     * • <0: Failure.
     */
    int leaveChannel();

    int takeMic();

    int leaveMic();

    void addCallBack(ILiveCallback liveCallback);

    void removeCallBack(ILiveCallback liveCallback);

    int enableLocalVideo( final boolean enabled);

    int muteLocalVideoStream(final boolean mute);

    int muteLocalAudioStream(final boolean mute);

    int muteAllRemoteVideoStreams(final boolean mute);

    int muteAllRemoteAudioStreams(boolean mute);

    int startPreview(Constants.VideoSourceType sourceType);

    int setEnableSpeakerphone( boolean enabled);

    int adjustAudioMixingVolume( int volume);

    int pauseAudioMixing();

    int resumeAudioMixing();

    int stopAllEffects();

    int setMediaVolumeInHeadSet( String fileName);

    int setupLocalVideo( VideoCanvas local);

    int setupRemoteVideo( VideoCanvas remote);

    /**
     * Acts on the single remote user given by uid, unlike muteAllRemoteAudioStreams, which covers
     * every remote stream.
     */
    int muteRemoteAudioStream( final int uid,boolean muted);

    int muteRemoteVideoStream( final int uid,boolean muted);

    int startAudioMixing( String filePath,
                          boolean loopback,
                          boolean replace,
                          int cycle,
                          int startPos);

    int setAudioProfile( int profile,
                         int scenario);

}
