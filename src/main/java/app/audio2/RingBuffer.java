/*
 * Stores bytes circularly in buffer, which must be assigned before any call, with readIndex and
 * available marking the unread data. Write and read never wrap within one call: each copies one
 * contiguous run and returns its length, so callers repeat for the rest.
 */
package app.audio2;

import app.marker.Marker;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RingBuffer implements Marker {
    public int readIndex;
    public int available; // will never be > buffer.capacity
    public ByteBuffer buffer;

    public final int write(int srcOffset, ByteBuffer sourceData, int size) {
        int writeIndex = (readIndex + available) % buffer.capacity();
        // Free space counts only up to the buffer's end or up to readIndex: capacity 8, readIndex
        // 2, available 3 gives writeIndex 5 and 3 free. The full check is needed because a full
        // buffer has writeIndex equal to readIndex.
        int numFree = available == buffer.capacity() ? 0
                : readIndex <= writeIndex ? buffer.capacity() - writeIndex : readIndex - writeIndex;
        int numToWrite = Math.min(numFree, size);
        int prvLimit = sourceData.limit();
        ((Buffer) sourceData).limit(sourceData.capacity()); // open the full capacity for the copy
        ByteBufferHelper.copyBuffer(sourceData, srcOffset, buffer, writeIndex, numToWrite);
        ((Buffer) sourceData).limit(prvLimit); //restore
        available += numToWrite;
        return numToWrite;
    }

    public final int read(int srcOffset, ByteBuffer destinationData, int size) {
        // Reads stop at the buffer's end; readIndex then wraps to 0 so the next call continues at
        // the front.
        int maxRead = Math.min(available, buffer.capacity() - readIndex);
        int numToRead = Math.min(size, maxRead);
        ByteBufferHelper.copyBuffer(buffer, readIndex, destinationData, srcOffset, numToRead);
        available -= numToRead;
        readIndex += numToRead;
        if (readIndex == buffer.capacity()) readIndex = 0;
        return numToRead;
    }

    public final void discard(int size) {
        // Discarding more than is stored empties the buffer and rewinds readIndex to 0.
        if (size > available) {
            readIndex = available = 0;
        } else {
            readIndex = (readIndex + size) % buffer.capacity();
            available -= size;
        }
    }
}
