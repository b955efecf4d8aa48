package app.codec2;

import java.nio.ByteBuffer;

import app.state2.Format2;

import app.frame.FrameExtractor;

/**
 * Decoder operations: prepare with a format, fill frames, drain and read
 * decoded data, flush and release.
 */
public interface Decoder {
    /**
     * prepare reports success as a boolean; the data methods return ints.
     */
    boolean prepare(Format2 format);
    int fillFrame(ByteBuffer buffer, int size, FrameExtractor extractor);
    int drainDecodedData(ByteBuffer buffer);
    int readDecodedFrame(ByteBuffer buffer);
    void flush();
    void release();
}
