/*
 * Read-only video stream settings: size, frame rate, bitrate, channel credentials, role, uid and
 * two view containers.
 */
package app.rtc;

import android.view.ViewGroup;

public interface StreamConfig {
    int getWidth();

    String getAppId();

    int getHeight();

    int getFrameRate();

    ViewGroup getLocalContainer();

    String getAccessToken();

    String getChannelName();

    int getBitrate();

    boolean isMirrored();

    ViewGroup getRemoteContainer();

    int getRole();

    int getUid();
}
