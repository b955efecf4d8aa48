// Stand-in for the IM SDK's team notification that a member left (the SDK is not served past
// 3.2.0); the member is the message's sender.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

public class LeaveTeamAttachment extends NotificationAttachment {
}
