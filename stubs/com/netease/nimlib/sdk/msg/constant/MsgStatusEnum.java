// Stand-in for the IM SDK's message send status (the SDK is not served past 3.2.0), numbered in
// the order declared.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft(0),
    sending(1),
    success(2),
    fail(3);

    private final int value;

    MsgStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status with this number; an unknown number counts as a draft. */
    public static MsgStatusEnum statusOfValue(int value) {
        for (MsgStatusEnum status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return draft;
    }
}
