/*
 * Mutable holder for the fields of one call. Its string fields are set through
 * AppUtils.unscramble. The others keep Java defaults (false, 0 or null) until something assigns
 * them.
 */
package app.callstate;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;

import app.callstatus.CallStatus;
import app.util3.AppUtils;

public final class CallState {
    public String channelName = AppUtils.unscramble("");
    public boolean isVideo;
    public String peerId = AppUtils.unscramble("");
    public String sessionToken = AppUtils.unscramble("");
    public long startTime;
    public int durationSec;
    public boolean isConnected;
    public int connectType;
    public boolean isMuted;
    /**
     * Stays null until assigned, so readers must allow for a missing status.
     */
    public CallStatus stateCode;
    public int retryCount;
    public String roomId = AppUtils.unscramble("");
    public int errorCode;
    public String nickname = AppUtils.unscramble("");
    public String avatarUrl = AppUtils.unscramble("");
    public boolean isCaller;
    /**
     * Null until assigned, like every reference field here that does not start from unscramble.
     */
    public CallExtraInfo extraInfo;
    public String region = AppUtils.unscramble("");
}
