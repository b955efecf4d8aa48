package com.netease.nimlib.push.packet.codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the IM SDK's packet body reader (the SDK's protocol layer is not served): reads the
 * fields of a response body in order. A byte is one byte; a count or a string's byte length is an
 * unsigned varint (seven bits a byte, low bits first); a long is eight bytes, big-endian; a string
 * is UTF-8.
 */
public class PacketData {
    private final ByteBuffer buffer;

    public PacketData(byte[] body) {
        this.buffer = ByteBuffer.wrap(body);
    }

    public int readCount() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public byte readByte() {
        return buffer.get();
    }

    public long readLong() {
        return buffer.getLong();
    }

    public String readString() {
        byte[] bytes = new byte[readCount()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
