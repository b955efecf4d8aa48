package app.audio2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class RingBufferTest {

    private static byte[] readOut(RingBuffer ring, int size) {
        ByteBuffer out = ByteBuffer.allocate(size);
        int read = ring.read(0, out, size);
        byte[] bytes = new byte[read];
        out.get(bytes, 0, read);
        return bytes;
    }

    @Test
    public void writesUpToTheEndAndReadsOnPastTheWrap() {
        RingBuffer ring = new RingBuffer();
        ring.buffer = ByteBuffer.allocate(8);

        assertEquals(6, ring.write(0, ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6}), 6));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, readOut(ring, 4));
        // Only the two bytes up to the end of the buffer are free in one piece.
        ByteBuffer source = ByteBuffer.wrap(new byte[] {0, 7, 8, 9, 10});
        source.limit(1);
        assertEquals(2, ring.write(1, source, 4));
        assertEquals(1, source.limit());
        assertArrayEquals(new byte[] {5, 6, 7, 8}, readOut(ring, 8));
        // The read index wrapped to the start, so writing starts there again.
        assertEquals(0, ring.readIndex);
        assertEquals(3, ring.write(0, ByteBuffer.wrap(new byte[] {9, 10, 11}), 3));
        assertArrayEquals(new byte[] {9, 10, 11}, readOut(ring, 3));
    }

    @Test
    public void discardSkipsBytesOrEmptiesTheRingWhenAskedForMore() {
        RingBuffer ring = new RingBuffer();
        ring.buffer = ByteBuffer.allocate(4);
        ring.write(0, ByteBuffer.wrap(new byte[] {1, 2, 3}), 3);

        ring.discard(2);
        assertArrayEquals(new byte[] {3}, readOut(ring, 4));

        ring.write(0, ByteBuffer.wrap(new byte[] {4}), 1);
        ring.discard(5);
        assertEquals(0, ring.available);
        assertEquals(0, ring.readIndex);
    }
}
