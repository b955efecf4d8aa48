package audio.echo;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.PackedResult;
import buffer.pool.BufferPool;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import media.pin.StreamPin;
import results.TypeCodeRegistry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The export's muxer: writes the encoded video (input 0) and audio (input 1) it receives into an
 * MP4 file at outputPath through the platform's MediaMuxer, with the source rotation as the
 * orientation hint. An input adds its track from the MediaFormat its encoder applies to the
 * first buffer (the slot's formatData). The file starts once every connected input has its track;
 * samples that come before are copied and held until then. dispatch gets the time of every
 * written sample; when every connected input has closed, notifyEnd finishes the file.
 */
public abstract class StreamProcessor extends ElementBase {
    public final int rotation;
    public final String outputPath;
    public final String cacheDir;
    public final TrackInput[] inputs = {new TrackInput(this, 0), new TrackInput(this, 1)};
    public final ArrayList<HeldSample> held = new ArrayList<>();
    public MediaMuxer muxer;
    public boolean started;
    public boolean ended;

    public StreamProcessor(String name, int rotation, String outputPath, String cacheDir) {
        super(name);
        this.rotation = rotation;
        this.outputPath = outputPath;
        this.cacheDir = cacheDir;
    }

    /** A sample has been written at this time. */
    public abstract void dispatch(Timestamp timestamp);

    /** Every connected input has closed: the file is finished. */
    public void notifyEnd() {
        muxer.stop();
        muxer.release();
        muxer = null;
        ended = true;
    }

    @Override
    public final int count() {
        return inputs.length;
    }

    @Override
    public final Pin getPin(int index) {
        return index >= 0 && index < inputs.length ? inputs[index] : null;
    }

    @Override
    public final FrameInfo onPrepare() {
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            OfflineResourceWorker.logError(name, String.valueOf(e.getMessage()));
            return MuxerError.deviceError;
        }
        muxer.setOrientationHint(((rotation % 360) + 360) % 360);
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        synchronized (this) {
            if (muxer != null && !ended) {
                if (started) {
                    muxer.stop();
                }
                muxer.release();
                muxer = null;
            }
        }
        return ResultCode.SUCCESS;
    }

    public final synchronized FrameInfo write(TrackInput input, BufferSource buffer) {
        try {
            if (ended || muxer == null) {
                return ResultCode.SUCCESS;
            }
            if (input.track < 0) {
                MediaFormat format = buffer instanceof BufferPool.Slot ? ((BufferPool.Slot) buffer).formatData.format : null;
                if (format == null) {
                    return MuxerError.formatError;
                }
                input.mime = format.getString(MediaFormat.KEY_MIME);
                input.track = muxer.addTrack(format);
            }
            ByteBuffer data = buffer.getBuffer().duplicate();
            data.position(0);
            data.limit(buffer.index());
            int flags = input.flagsOf(data);
            if (flags < 0) {
                return ResultCode.SUCCESS;
            }
            HeldSample sample = new HeldSample(input.track, data, buffer.position().nanos, flags);
            if (!started) {
                held.add(sample);
                startIfReady();
                return ResultCode.SUCCESS;
            }
            writeSample(sample);
            return ResultCode.SUCCESS;
        } finally {
            buffer.release();
        }
    }

    private void startIfReady() {
        for (TrackInput input : inputs) {
            if (input.isConnected() && input.track < 0) {
                return;
            }
        }
        muxer.start();
        started = true;
        for (HeldSample sample : held) {
            writeSample(sample);
        }
        held.clear();
    }

    private void writeSample(HeldSample sample) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, sample.data.remaining(), sample.nanos / 1000L, sample.flags);
        muxer.writeSampleData(sample.track, sample.data, info);
        dispatch(new Timestamp(sample.nanos));
    }

    public final synchronized boolean close(TrackInput input) {
        input.closed = true;
        for (TrackInput other : inputs) {
            if (other.isConnected() && !other.closed) {
                return true;
            }
        }
        if (ended || muxer == null) {
            return true;
        }
        if (!started) {
            muxer.release();
            muxer = null;
            return true;
        }
        notifyEnd();
        return true;
    }

    /** A sample copied out of its buffer while the file waits for its other tracks. */
    public static final class HeldSample {
        public final int track;
        public final ByteBuffer data;
        public final long nanos;
        public final int flags;

        public HeldSample(int track, ByteBuffer source, long nanos, int flags) {
            this.track = track;
            this.data = ByteBuffer.allocateDirect(source.remaining());
            this.data.put(source.duplicate());
            this.data.flip();
            this.nanos = nanos;
            this.flags = flags;
        }
    }

    /** Input 0 takes H.264 video, input 1 encoded audio. */
    public static final class TrackInput extends StreamPin {
        public final StreamProcessor owner;
        public final int index;
        public int track = -1;
        public String mime;
        public boolean closed;

        public TrackInput(StreamProcessor owner, int index) {
            super(owner);
            this.owner = owner;
            this.index = index;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            Format2.MediaType2 type = index == 0 ? Format2.MediaType2.VIDEO : Format2.MediaType2.AUDIO;
            Format2.DataKind kind = index == 0 ? Format2.DataKind.H264 : Format2.DataKind.BINARY_DATA;
            if (format.mediaType != type) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.dataKind != kind) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        /** Each buffer is written or copied at once, so one slot is enough. */
        @Override
        public final int getBufferCount() {
            return 1;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            return owner.write(this, buffer);
        }

        @Override
        public final boolean isClosed() {
            return owner.close(this);
        }

        @Override
        public final boolean tryOpen(Timestamp now) {
            closed = false;
            return true;
        }

        /**
         * The sample flags for data: every audio sample is a sync sample; an H.264 access unit is
         * one when it holds an IDR slice (NAL type 5). -1 for a unit that holds only parameter
         * sets (NAL types 7 and 8), which the track format already carries; 0 for data without
         * start codes.
         */
        public final int flagsOf(ByteBuffer data) {
            if (!MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) {
                return MediaCodec.BUFFER_FLAG_KEY_FRAME;
            }
            boolean idr = false;
            boolean slice = false;
            boolean units = false;
            int zeros = 0;
            for (int i = data.position(); i < data.limit() - 1; i++) {
                int b = data.get(i) & 0xFF;
                if (b == 0) {
                    zeros++;
                    continue;
                }
                if (b == 1 && zeros >= 2) {
                    int type = data.get(i + 1) & 0x1F;
                    units = true;
                    idr |= type == 5;
                    slice |= type != 7 && type != 8;
                }
                zeros = 0;
            }
            if (units && !slice) {
                return -1;
            }
            return idr ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        }
    }

    public static final class MuxerError extends PackedResult {
        public static final MuxerError deviceError = new MuxerError(ResultCode.DEVICE_ERROR, (short) 1);
        public static final MuxerError formatError = new MuxerError(ResultCode.DEVICE_ERROR, (short) 2);

        public MuxerError(ResultCode code, short detail) {
            super(code.code(), TypeCodeRegistry.instance.idOf(StreamProcessor.class.getName()), detail, (short) 0);
        }
    }
}
