package app.rtc;

/**
 * Video extension of RtcEngine2; ProxyHandler forwards calls to an instance of it.
 */
public interface VideoRtcEngine extends RtcEngine2 {
    void disableVideoModule();

    void startLocalPreview();

    void startScreenShare();

    void enableLocalVideo(boolean enabled);

    void stopLocalPreview();

    void enableFaceDetection(boolean z);

    void setVideoConfig(StreamConfig streamConfig);

    void stopScreenShare();

    void muteLocalVideoStream(boolean z);

    void switchCamera();

    void switchStream();

    /** Joins the channel that the stream config (setVideoConfig, then destroy) named. */
    void joinConfiguredChannel();

    /** Stops the local preview and hides its view. */
    void stopPreview();

    /** Swaps the local and the remote video between their two containers. */
    void swapVideoViews();

    /** Stops (true) or resumes (false) sending this side's audio. */
    void muteLocalAudio(boolean muted);
}
