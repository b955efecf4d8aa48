/*
 * Declares callbacks that deliver stream format details and the title, artist and codec metadata
 * of media.
 */
package com.normetra.app.live.chat.callback;

public interface StreamDataListener {

    void onStreamData(double sampleRate, String codec, String mimeType, float fileSizeMb, int bitrate, long durationMs);

    void onMetadataReceived(String title, String artist, double durationMs, double bitrate, float fileSizeMb, String codec, double sampleRate, String mimeType, double frameRate);

}
