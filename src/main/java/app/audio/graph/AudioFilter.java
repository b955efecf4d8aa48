package app.audio.graph;

import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.state2.Format2;
import app.state2.FormatMatcher;
import audio.echo.ElementBase;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import media.pin.ConnectablePin;
import media.pin.StreamPin;

import java.util.Vector;

/**
 * A media graph node with input pads and output pads. Its lifecycle is the state machine's (the
 * subclass's onPrepare, onStart, onStop and onRelease; the base start and stop arrive on the
 * latch). An output pad (a ConnectablePin) hands its buffers, times and end of stream to the input
 * pin it is linked to; an input pad (a StreamPin) hands them to its filter: renderBuffer,
 * endOfStream(index, time) and queueFrame(index) (the end of the stream on that pad).
 */
public abstract class AudioFilter extends ElementBase {

    public AudioFilter(String name) {
        super(name);
    }

    public abstract Vector<InputPad> getInputPads();

    public abstract Vector<OutputPad> getOutputPads();

    @Override
    public abstract Pin getPin(int index);

    /** The number of pins, inputs and outputs together. */
    public abstract int getInputCount();

    /** The stream on input pad index has ended; the base passes the end on through each output pad. */
    public boolean queueFrame(int index) {
        boolean passed = true;
        for (OutputPad pad : getOutputPads()) {
            passed &= pad.propagateEnd();
        }
        return passed;
    }

    /** The stream on input pad index has reached time; the base passes it on through each output pad. */
    public boolean endOfStream(int index, Timestamp time) {
        boolean accepted = true;
        for (OutputPad pad : getOutputPads()) {
            accepted &= pad.port.getConnected().pushTimestamp(time);
        }
        return accepted;
    }

    /** Drops the output not yet taken downstream: every output pad's buffers come back. */
    public boolean drain(int index) {
        stopFilter();
        return true;
    }

    /** Takes back every buffer the output pads have handed out. */
    public final void stopFilter() {
        for (OutputPad pad : getOutputPads()) {
            if (pad.allocator != null) {
                pad.allocator.flush();
            }
        }
    }

    @Override
    public final int count() {
        return getInputCount();
    }

    /**
     * An input pad: a StreamPin (format, allocator, matchFormat, renderBuffer, as BasePin and
     * StreamPin have them) that knows its filter and place; the end of its stream and the times it
     * reaches go to the filter.
     */
    public abstract static class InputPad extends StreamPin {
        public final AudioFilter filter;
        public final int index;

        public InputPad(AudioFilter filter, int index) {
            super(filter);
            this.filter = filter;
            this.index = index;
        }

        /** An input takes what it is offered; it offers no formats of its own. */
        @Override
        public Vector<Format2> getPreferredFormats() {
            return null;
        }

        /** No flags unless the pad says otherwise. */
        public int getFlags() {
            return 0;
        }

        /** Frames and packets need no alignment. */
        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final boolean isClosed() {
            return filter.queueFrame(index);
        }

        @Override
        public final boolean tryOpen(Timestamp now) {
            return filter.endOfStream(index, now);
        }
    }

    /**
     * An output pad: a ConnectablePin (linking agrees on a format and sets up the buffers, whose
     * allocator hands them out from then on) that knows its filter and place, and hands its
     * buffers, times and end of stream to the linked input through port.
     */
    public abstract static class OutputPad extends ConnectablePin {
        public final AudioFilter filter;
        public final int index;
        public final Port port = new Port(this);

        public OutputPad(AudioFilter filter, int index) {
            super(filter);
            this.filter = filter;
            this.index = index;
        }

        /** Buffers leave unaligned unless the pad says otherwise. */
        @Override
        public int getAlignment() {
            return 1;
        }

        /** A peer's format fits when it matches one that the pad offers. */
        @Override
        public ConnectStatus checkPeerFormat(Format2 format) {
            return ConnectStatus.fromMatch(FormatMatcher.matchAny(format, getPreferredFormats()));
        }

        /** Tells the linked input that the stream has ended; false when nothing is linked. */
        public final boolean propagateEnd() {
            return peer instanceof StreamPin && ((StreamPin) peer).isClosed();
        }
    }

    /**
     * An output pad that offers exactly the format its source input was linked with (none before
     * that); buffers pass through it, and it fills none of its own, so one slot is enough.
     */
    public static final class PassOutput extends OutputPad {
        public final InputPad source;

        public PassOutput(AudioFilter filter, int index, InputPad source) {
            super(filter, index);
            this.source = source;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            if (source.format == null) {
                return null;
            }
            Vector<Format2> formats = new Vector<>();
            formats.add(source.format);
            return formats;
        }

        @Override
        public final int getBufferSize(Format2 format) {
            return 1;
        }
    }

    /** The link from an output pad to the input pin it feeds. */
    public static final class Port {
        public final OutputPad pad;

        public Port(OutputPad pad) {
            this.pad = pad;
        }

        public final Port getConnected() {
            return this;
        }

        /** Hands buffer on; with nothing linked it is released. */
        public final FrameInfo pushBuffer(BufferSource buffer) {
            if (!(pad.peer instanceof StreamPin)) {
                buffer.release();
                return ResultCode.SUCCESS;
            }
            return ((StreamPin) pad.peer).handleBuffer(buffer);
        }

        /** Tells the linked input the stream has reached time; false when nothing is linked. */
        public final boolean pushTimestamp(Timestamp time) {
            return pad.peer instanceof StreamPin && ((StreamPin) pad.peer).tryOpen(time);
        }
    }
}
