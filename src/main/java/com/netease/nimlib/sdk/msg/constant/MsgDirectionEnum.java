package com.netease.nimlib.sdk.msg.constant;

/** Which way a message went: sent by this account (Out) or received by it (In). */
public enum MsgDirectionEnum {
    Out,
    In
}
