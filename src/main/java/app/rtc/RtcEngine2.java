/*
 * Controls for a real-time channel engine: init, join and leave, plus per-uid mute and volume.
 * fetchToken is a Kotlin suspend function seen from Java, returning either the token or
 * COROUTINE_SUSPENDED.
 */
package app.rtc;

import android.content.Context;

public interface RtcEngine2 {
    boolean isConnected();

    void destroy();

    void setRemoteAudioMuted(int uid, boolean muted);

    void setClientRole(int role);

    void setRemoteVolume(int uid, int volume);

    void leaveChannel();

    void joinChannel();

    void release();

    Object fetchToken(kotlin.coroutines.Continuation<? super String> continuation);

    void setLocalAudioMuted(boolean z);

    void init(Context context, Object params);

    void stop();
}
