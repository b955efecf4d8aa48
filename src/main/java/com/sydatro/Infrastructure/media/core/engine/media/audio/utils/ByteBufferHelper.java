package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import java.nio.ByteBuffer;

/**
 * Copies and clears byte ranges of audio buffers by index, leaving the buffers' own positions
 * and limits as they were.
 */
public final class ByteBufferHelper {
    private ByteBufferHelper() {
    }

    /** Copies length bytes from source at sourceOffset to target at targetOffset. */
    public static void copyBuffer(ByteBuffer source, int sourceOffset, ByteBuffer target, int targetOffset, int length) {
        ByteBuffer from = source.duplicate();
        from.limit(sourceOffset + length);
        from.position(sourceOffset);
        ByteBuffer to = target.duplicate();
        to.position(targetOffset);
        to.put(from);
    }

    /** Sets length bytes of buffer, from offset on, to zero. */
    public static void zeroBuffer(ByteBuffer buffer, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            buffer.put(i, (byte) 0);
        }
    }
}
