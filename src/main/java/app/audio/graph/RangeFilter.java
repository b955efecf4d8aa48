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
public final class RangeFilter extends InOutFilter {
    public final Timestamp minimum = new Timestamp(0L);
    public final Timestamp maximum = new Timestamp(Long.MAX_VALUE);
    public final RangeInput input = new RangeInput(this);
    public final PassOutput output = new PassOutput(this, 0, input);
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
    protected final InputPad inputPad() {
        return input;
    }

    @Override
    protected final OutputPad outputPad() {
        return output;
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
    }
}
