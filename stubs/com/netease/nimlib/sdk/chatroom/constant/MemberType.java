// Stand-in for the IM SDK's chat room member kind (the SDK is not served past 3.2.0; the IM service
// is not rebuilt): the kinds its callers name, numbered in the order of declaration.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST,
    ANONYMOUS;

    public int getValue() {
        return ordinal();
    }

    /** The kind the server's number stands for, or null for a number this list lacks. */
    public static MemberType typeOfValue(int value) {
        for (MemberType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
