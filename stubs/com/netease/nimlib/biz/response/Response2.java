package com.netease.nimlib.biz.response;

import com.netease.nimlib.push.packet.codec.PacketData;

/**
 * Stand-in for the IM SDK's response base (the SDK's protocol layer is not served): each response
 * type, marked with its service and command by {@link ResponseMeta}, reads its own body.
 */
public abstract class Response2 {
    public abstract PacketData decode(PacketData data) throws Exception;
}
