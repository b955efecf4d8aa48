// Stand-in for the IM SDK's per-message options (the SDK is not served past 3.2.0): whether the
// message is pushed, shows the sender's nick in the push, and counts as unread. All on by default.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enablePushNick = true;
    public boolean enableUnreadCount = true;
}
