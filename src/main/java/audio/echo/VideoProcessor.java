/*
 * Base for video sink elements with a single input pin that forwards its format, readiness and
 * frame calls to abstract or overridable methods of the owning processor. While the processor is
 * in STATE_STOP, incoming frames are released and reported as successful without reaching
 * renderFrame.
 */
package audio.echo;

import app.audio2.Timestamp;
import app.state2.Format2;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.Pin;
import media.pin.StreamPin;
import app.codes.ResultCode;

import java.util.Vector;

public abstract class VideoProcessor extends ElementBase {

    /**
     * Constructed for every subclass; getPin returns it unless a subclass overrides getPin.
     */
    public final VideoInputPort inputPort = new VideoInputPort(this);

    public VideoProcessor(String name) {
        super(name);
    }

    @Override
    public final int count() {
        return 1;
    }

    /**
     * Index 0 is the only pin; any other index yields null.
     */
    @Override
    public Pin getPin(int index) {
        if (index == 0) {
            return inputPort;
        }
        return null;
    }

    public abstract ConnectStatus matchFormat(Format2 fmt);

    public abstract Vector<Format2> getFormats();

    /**
     * Default answer for the pin's isClosed; returns true unless overridden.
     */
    public boolean canProcess() {
        return true;
    }

    /**
     * Default answer for the pin's tryOpen; accepts every timestamp.
     */
    public boolean acceptFrame(Timestamp timestamp) {
        return true;
    }

    /**
     * Called only outside STATE_STOP; the shown implementations release frame in a finally block.
     */
    public abstract FrameInfo renderFrame(BufferSource frame);

    public static class VideoInputPort extends StreamPin {

        public final VideoProcessor owner;

        public VideoInputPort(VideoProcessor proc) {
            super(proc);
            this.owner = proc;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            return owner.getFormats();
        }

        @Override
        public ConnectStatus matchFormat(Format2 fmt) {
            return owner.matchFormat(fmt);
        }

        @Override
        public final boolean isClosed() {
            return owner.canProcess();
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            VideoProcessor proc = owner;
            // Frames arriving while stopped are dropped.
            if (proc.isState(ConnectionStates.ConnectionState.STATE_STOP)) {
                buffer.release();
                return ResultCode.SUCCESS;
            }
            return proc.renderFrame(buffer);
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }

        @Override
        public final boolean tryOpen(Timestamp timestamp) {
            return owner.acceptFrame(timestamp);
        }
    }
}
