package app.audio.graph;

import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.state2.Format2;
import app.state2.FormatMatcher;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;

import java.util.Vector;

/**
 * Passes on, unchanged, the buffers whose time lies from minimum to maximum (setRange), in any
 * format: earlier ones are dropped, and the first one after maximum ends the stream downstream.
 * Times and the end of the stream from upstream pass on too.
 */
public final class RangeFilter extends AudioFilter {
    public final Timestamp minimum = new Timestamp(0L);
    public final Timestamp maximum = new Timestamp(Long.MAX_VALUE);
    public final RangeInput input = new RangeInput(this);
    public final RangeOutput output = new RangeOutput(this);
    public volatile boolean ended;

    public RangeFilter(String name) {
        super(name);
    }

    public final void setRange(Timestamp min, Timestamp max) {
        minimum.nanos = min.nanos;
        maximum.nanos = max.nanos;
    }

    @Override
    public final FrameInfo onPrepare() {
        ended = false;
        return ResultCode.SUCCESS;
    }

    @Override
    public final Vector<InputPad> getInputPads() {
        Vector<InputPad> pads = new Vector<>();
        pads.add(input);
        return pads;
    }

    @Override
    public final Vector<OutputPad> getOutputPads() {
        Vector<OutputPad> pads = new Vector<>();
        pads.add(output);
        return pads;
    }

    @Override
    public final Pin getPin(int index) {
        if (index == 0) {
            return input;
        }
        return index == 1 ? output : null;
    }

    @Override
    public final int getInputCount() {
        return 2;
    }

    /** The end passes on once, whether it came from upstream or from passing maximum. */
    @Override
    public final synchronized boolean queueFrame(int index) {
        if (ended) {
            return true;
        }
        ended = true;
        return output.propagateEnd();
    }

    public static final class RangeInput extends InputPad {
        public final RangeFilter owner;

        public RangeInput(RangeFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        /** As many buffers as a decoder keeps in flight. */
        @Override
        public final int getBufferCount() {
            return 10;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            return null;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            RangeFilter filter = owner;
            Timestamp time = buffer.position();
            if (filter.ended || time.isBefore(filter.minimum)) {
                buffer.release();
                return ResultCode.SUCCESS;
            }
            if (time.isAfter(filter.maximum)) {
                buffer.release();
                filter.queueFrame(index);
                return ResultCode.SUCCESS;
            }
            return filter.output.port.getConnected().pushBuffer(buffer);
        }

        @Override
        public final int getFlags() {
            return 0;
        }
    }

    /** Offers exactly the format the input was linked with. */
    public static final class RangeOutput extends OutputPad {
        public final RangeFilter owner;

        public RangeOutput(RangeFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            Format2 format = owner.input.format;
            if (format == null) {
                return null;
            }
            Vector<Format2> formats = new Vector<>();
            formats.add(format);
            return formats;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final ConnectStatus checkPeerFormat(Format2 format) {
            return ConnectStatus.fromMatch(FormatMatcher.matchAny(format, getPreferredFormats()));
        }

        /** Buffers pass through; the pad fills none of its own, so one slot is enough. */
        @Override
        public final int getBufferSize(Format2 format) {
            return 1;
        }
    }
}
