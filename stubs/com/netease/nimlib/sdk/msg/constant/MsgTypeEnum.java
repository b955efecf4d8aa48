// Stand-in for the IM SDK's message content type (the SDK is not served past 3.2.0): the kinds the
// app's code names, numbered in the order they are declared; custom messages are 100, the number
// the message export keeps beside the plain kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0),
    image(1),
    audio(2),
    tip(3),
    notification(4),
    avchat(5),
    robot(6),
    nrtc_netcall(7),
    video(8),
    file(9),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this number, or null when none has it. */
    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
