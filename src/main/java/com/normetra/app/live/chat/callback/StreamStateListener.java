/*
 * Declares callbacks for connection resets, buffer updates, joining a room and bitrate changes.
 */
package com.normetra.app.live.chat.callback;

public interface StreamStateListener {

    void onConnectionReset();

    void onBufferUpdate(int state, String message, int rawSamples, double sampleRate, long timestampUs, long durationUs, double frameRate, int samplingRate);

    void onRoomJoined(String roomId, boolean isHost);

    void onBitrateChanged(double frameRate, int bitrate);

}
