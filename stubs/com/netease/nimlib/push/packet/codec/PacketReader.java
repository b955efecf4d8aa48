package com.netease.nimlib.push.packet.codec;

import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's property packet reader (the SDK's protocol layer is not served): a
 * packet is a count of properties, then each property's tag (a count) and value (a string).
 */
public final class PacketReader {
    private PacketReader() {
    }

    public static AIProxyPacket readPacket(PacketData data) {
        int count = data.readCount();
        Map<Integer, String> properties = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int tag = data.readCount();
            properties.put(tag, data.readString());
        }
        return new AIProxyPacket(properties);
    }
}
