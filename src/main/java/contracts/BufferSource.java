/*
 * Contract for a positioned media source that reports its format and timing, can be trimmed and
 * sought by Timestamp, and hands out Mergeable items and a ByteBuffer.
 */
package contracts;

import java.nio.ByteBuffer;

import app.audio2.Timestamp;
import buffer.BufferWaiter;
import media.FormatHolder;

public interface BufferSource {

    app.state2.Format2 format();

    Timestamp position();

    Timestamp getDuration();

    void apply(FormatHolder h);

    int index();
    
    void release();

    void setIndex(int i);

    void attachOutput(BufferWaiter waiter);

    BufferWaiter pending();

    void trim(Timestamp until);

    void seek(Timestamp target);

    Mergeable next();

    int available();

    ByteBuffer getBuffer();

}
