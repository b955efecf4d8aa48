/*
 * Video processor that refuses every connection: matchFormat always fails, no format list is
 * offered, and the remaining callbacks throw a NullPointerException.
 */
package audio.echo;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.state2.Format2;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;

import java.util.Vector;

public final class NullVideoProcessor extends VideoProcessor {

    public NullVideoProcessor(String name) {
        super(name);
    }

    @Override
    public final ConnectStatus matchFormat(Format2 fmt) {
        return ConnectStatus.CONNECTED_FAILED;
    }

    @Override
    public final Vector<Format2> getFormats() {
        // Returns null rather than an empty Vector, and VideoInputPort.getPreferredFormats passes
        // this straight through.
        return null;
    }

    @Override
    public final boolean canProcess() {
        throw null;
    }

    @Override
    public final boolean acceptFrame(Timestamp timestamp) {
        throw null;
    }

    @Override
    public final FrameInfo renderFrame(BufferSource frame) {
        try {
            // The frame's accessors are read before the throw, and the finally block still
            // releases the frame.
            frame.getBuffer();
            frame.index();
            frame.position();
            throw null;
        } finally {
            frame.release();
        }
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        throw null;
    }
}
