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
}
