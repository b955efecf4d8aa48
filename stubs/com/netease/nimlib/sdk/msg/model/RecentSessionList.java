// Stand-in for the IM SDK's page of the server-side session list (the SDK is not served past 3.2.0;
// the IM service that lists them is not rebuilt).
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class RecentSessionList {
    private final List<RecentSession> sessionList;

    public RecentSessionList(List<RecentSession> sessionList) {
        this.sessionList = sessionList;
    }

    public List<RecentSession> getSessionList() {
        return sessionList;
    }
}
