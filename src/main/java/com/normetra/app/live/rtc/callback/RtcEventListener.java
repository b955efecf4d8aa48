/*
 * Declares the callbacks an RTC component calls to report local and remote stream stats, video
 * stats, overall RTC stats, mute state, audio level and user joins. Parameters have generic names,
 * so implementers must match each argument by position and type rather than by name.
 */
package com.normetra.app.live.rtc.callback;

public interface RtcEventListener {
    void reportLocalStreamStats(String text, String otherText, double amount, float fraction, boolean flag, boolean otherFlag, int count, long time);

    void reportRemoteStreamStats(String text, float fraction, float otherFraction, boolean flag, boolean otherFlag, String otherText, long time, int count);

    void reportRemoteVideoStats(String text, float fraction, long time, long otherTime, double amount, boolean flag, double otherAmount);

    void reportVideoStats(boolean flag, float fraction, int count, long time, int otherCount, long otherTime, long lastTime, int lastCount);

    void reportRtcStats(double amount, int count, boolean flag, int otherCount, String text);

    void reportMuteState(boolean flag, float fraction);
    void reportAudioLevel(float fraction, int count, String text);
    void reportUserJoined(String text, long time, int count);
}
