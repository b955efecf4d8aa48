// Stand-in for the IM SDK's read receipt of a session (the SDK is not served past 3.2.0; the IM
// service that hands these out is not rebuilt): the session it acknowledges, its type, and the
// time up to which the session's messages were read.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface SessionAckInfo {
    String getSessionId();

    SessionTypeEnum getSessionType();

    long getTime();
}
