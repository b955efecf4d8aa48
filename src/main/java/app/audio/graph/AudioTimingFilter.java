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
 * Sets the time base of the audio before its encoder (MediaExportJob): before the first buffer
 * after prepare it tells downstream that the stream starts at the time it was made with, which the
 * encoder takes as its segment start and counts its samples from. The PCM passes unchanged; the
 * upstream times are not passed on, and the end of the stream is.
 */
public final class AudioTimingFilter extends InOutFilter {
    public final Timestamp start = new Timestamp(0L);
    public final TimingInput input = new TimingInput(this);
    public final PassOutput output = new PassOutput(this, 0, input);
    public volatile boolean started;

    public AudioTimingFilter(String name, Timestamp start) {
        super(name);
        this.start.nanos = start.nanos;
    }

    @Override
    public final FrameInfo onPrepare() {
        started = false;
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

    /** Upstream times stay here: downstream counts from start. */
    @Override
    public final boolean endOfStream(int index, Timestamp time) {
        return true;
    }

    public static final class TimingInput extends InputPad {
        public final AudioTimingFilter owner;

        public TimingInput(AudioTimingFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 4;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            if (format.mediaType != Format2.MediaType2.AUDIO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            }
            return format.dataKind != Format2.DataKind.PCM_DATA ? ConnectStatus.SUB_TYPE_NOT_MATCHED : ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            AudioTimingFilter filter = owner;
            if (!filter.started) {
                filter.started = true;
                filter.output.port.getConnected().pushTimestamp(filter.start);
            }
            return filter.output.port.getConnected().pushBuffer(buffer);
        }
    }
}
