package com.netease.nimlib.push.packet.model;

import java.util.Map;

/**
 * Stand-in for the IM SDK's property packet (the SDK's protocol layer is not served): the values
 * of one record, each under its numeric tag, as the server sent them. A tag that the record lacks
 * reads as 0.
 */
public class AIProxyPacket {
    private final Map<Integer, String> properties;

    public AIProxyPacket(Map<Integer, String> properties) {
        this.properties = properties;
    }

    public int getInt(int tag) {
        String value = properties.get(tag);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public long getLong(int tag) {
        String value = properties.get(tag);
        return value == null ? 0L : Long.parseLong(value);
    }
}
