// Stand-in for the IM SDK's notification message type (the SDK is not served past 3.2.0): the
// group events and the call bill that the app's code names, numbered in the order declared.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined(-1),
    InviteMember(0),
    KickMember(1),
    LeaveTeam(2),
    MuteTeamMember(3),
    NetCallBill(4);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this number, or undefined when none has it. */
    public static NotificationType typeOfValue(int value) {
        for (NotificationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return undefined;
    }
}
