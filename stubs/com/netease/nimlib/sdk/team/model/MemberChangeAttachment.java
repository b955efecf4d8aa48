// Stand-in for the IM SDK's team notification of invited or kicked members (the SDK is not served
// past 3.2.0): the accounts that the change concerns.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.ArrayList;

public class MemberChangeAttachment extends NotificationAttachment {
    private ArrayList<String> targets;

    public ArrayList<String> getTargets() {
        return targets;
    }
}
