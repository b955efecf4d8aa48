/*
 * Declares the callbacks a session host receives when a session starts, when playback ends, on
 * each progress tick and on errors.
 */
package com.normetra.app.live.chat.callback;

public interface ActivityLifecycleListener {

    void onSessionStart();

    void onPlaybackEnd(String message);

    void onProgressTick(boolean willSync, int percent, double currentPositionSec, long durationSec, long paddingTop, double endPaddingSec);

    void onSessionError(String error, int code, String column);

}
