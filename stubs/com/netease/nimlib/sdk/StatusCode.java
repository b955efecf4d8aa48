// Stand-in for the IM SDK's link and login status (the SDK is not served past 3.2.0; the IM service
// is not rebuilt). Its numbers follow the order of declaration.
// statusOfResCode follows its callers: 200 is a login, the codes they retry (398, 399, 408, 415,
// 500, 1000, 1001) leave the client logged out to try again, and any other code is a refusal.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT,
    KICK_BY_OTHER_CLIENT,
    FORBIDDEN,
    NEED_RECONNECT,
    LOGOUT,
    DATA_UPGRADE;

    private String desc;

    public int getValue() {
        return ordinal();
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The statuses after which the client logs in again by itself. */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN || this == NEED_RECONNECT;
    }

    /** The kick statuses: the client stays out until it is told to log in. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN;
    }

    public static StatusCode statusOfResCode(int resCode) {
        switch (resCode) {
            case 200:
                return LOGINED;
            case 398:
            case 399:
            case 408:
            case 415:
            case 500:
            case 1000:
            case 1001:
                return UNLOGIN;
            default:
                return FORBIDDEN;
        }
    }

    @Override
    public String toString() {
        return desc == null ? name() : name() + "(" + desc + ")";
    }
}
