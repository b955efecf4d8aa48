// Stand-in for the IM UI kit's session container (the UI kit is not served): the screen, the peer
// account (the session's id) and session type, and the proxy that the session's panels act through.
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /** The session's id: the peer account of a one-to-one chat, the team's id of a group. */
    public String getSessionId() {
        return account;
    }
}
