package app.audio.graph;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.audio2.Timestamp;
import app.codes.ResultCode;
import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import results.TypeCodeRegistry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * The export's audio decoder (MediaExportJob): the platform MediaCodec decodes the source's
 * compressed audio samples (BINARY_DATA with the track's MediaFormat) into 16-bit PCM, which
 * leaves in buffers of at most the output's size, each at its own time. It links only when the
 * device has a decoder for the track (else MediaExportJob tries FallbackFilter). At the end of the
 * stream the codec is drained before the end passes on.
 */
public final class AudioDecodeFilter extends InOutFilter {
    public static final long TIMEOUT_US = 10000L;
    public final DecoderInput input = new DecoderInput(this);
    public final DecoderOutput output = new DecoderOutput(this);
    public MediaCodec codec;
    public FrameInfo lastStatus = ResultCode.SUCCESS;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public AudioDecodeFilter(String name) {
        super(name);
    }

    @Override
    public final FrameInfo onPrepare() {
        lastStatus = ResultCode.SUCCESS;
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        releaseCodec();
        return ResultCode.SUCCESS;
    }

    public final void releaseCodec() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException ignored) {
                // Not started or already stopped: it is released all the same.
            }
            codec.release();
            codec = null;
        }
    }

    @Override
    protected final InputPad inputPad() {
        return input;
    }

    @Override
    protected final OutputPad outputPad() {
        return output;
    }

    /** Drains the codec to its end, then passes the end on. */
    @Override
    public final synchronized boolean queueFrame(int index) {
        if (codec != null && lastStatus.isKeyFrame()) {
            int slot = codec.dequeueInputBuffer(TIMEOUT_US);
            while (slot < 0 && lastStatus.isKeyFrame()) {
                // Every input slot is taken: what is decoded goes out first.
                drainOutput(false);
                slot = codec.dequeueInputBuffer(TIMEOUT_US);
            }
            if (slot >= 0) {
                codec.queueInputBuffer(slot, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                drainOutput(true);
            }
        }
        return output.propagateEnd();
    }

    /** Starts the codec for the linked track on the first sample. */
    final boolean ensureCodec() {
        if (codec != null) {
            return true;
        }
        MediaFormat format = (MediaFormat) input.format.extraData;
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            return true;
        } catch (Exception e) {
            OfflineResourceWorker.logError(name, String.valueOf(e.getMessage()));
            releaseCodec();
            lastStatus = DecoderError.CODEC_FAILURE;
            return false;
        }
    }

    final synchronized FrameInfo decode(BufferSource sample) {
        if (!lastStatus.isKeyFrame() || !ensureCodec()) {
            return lastStatus;
        }
        int slot = codec.dequeueInputBuffer(TIMEOUT_US);
        while (slot < 0) {
            // Every input slot is taken: what is decoded goes out first.
            drainOutput(false);
            if (!lastStatus.isKeyFrame()) {
                return lastStatus;
            }
            slot = codec.dequeueInputBuffer(TIMEOUT_US);
        }
        ByteBuffer target = codec.getInputBuffer(slot);
        ByteBuffer data = sample.getBuffer().duplicate();
        ((Buffer) data).position(0);
        ((Buffer) data).limit(sample.index());
        target.clear();
        target.put(data);
        codec.queueInputBuffer(slot, 0, sample.index(), sample.position().toMicros(), 0);
        drainOutput(false);
        return lastStatus;
    }

    /** Hands on the decoded PCM the codec has ready; untilEnd waits for the codec's end of stream. */
    final void drainOutput(boolean untilEnd) {
        while (lastStatus.isKeyFrame()) {
            int slot = codec.dequeueOutputBuffer(info, untilEnd ? TIMEOUT_US : 0L);
            if (slot == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) {
                    return;
                }
                continue;
            }
            if (slot < 0) {
                // Format or buffer changes: the PCM layout comes from the track's format.
                continue;
            }
            ByteBuffer pcm = codec.getOutputBuffer(slot);
            if (pcm != null && info.size > 0) {
                ((Buffer) pcm).position(info.offset);
                ((Buffer) pcm).limit(info.offset + info.size);
                lastStatus = sendPcm(pcm, info.presentationTimeUs * 1000L);
            }
            codec.releaseOutputBuffer(slot, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return;
            }
        }
    }

    /** Copies pcm into output buffers, each stamped with the time of its first sample. */
    final FrameInfo sendPcm(ByteBuffer pcm, long nanos) {
        AudioConfig config = output.config();
        int frameBytes = Math.max(1, config.channelCount) * config.encoding.bytesPerSample();
        while (pcm.hasRemaining()) {
            BufferSource out = output.allocator.get();
            if (out == null) {
                return DecoderError.ALLOCATOR_FAILURE;
            }
            ByteBuffer target = out.getBuffer();
            target.clear();
            int size = Math.min(pcm.remaining(), target.capacity() / frameBytes * frameBytes);
            ByteBuffer chunk = pcm.duplicate();
            ((Buffer) chunk).limit(chunk.position() + size);
            target.put(chunk);
            ((Buffer) pcm).position(pcm.position() + size);
            ((Buffer) target).rewind();
            ((Buffer) target).limit(size);
            out.setIndex(size);
            out.seek(new Timestamp(nanos));
            nanos += size / frameBytes * 1000000000L / Math.max(1, config.sampleRate);
            FrameInfo sent = output.port.getConnected().pushBuffer(out);
            if (!sent.isKeyFrame()) {
                return sent;
            }
        }
        return ResultCode.SUCCESS;
    }

    public static final class DecoderError extends PackedResult {
        public static final DecoderError ALLOCATOR_FAILURE = new DecoderError(ResultCode.ALLOCATOR_ERROR, (short) 1);
        public static final DecoderError CODEC_FAILURE = new DecoderError(ResultCode.CODEC_ERROR, (short) 2);

        public DecoderError(ResultCode code, short detail) {
            super(code, TypeCodeRegistry.instance.idOf(AudioDecodeFilter.class.getName()), detail, (short) 0);
        }
    }

    public static final class DecoderInput extends InputPad {
        public final AudioDecodeFilter owner;

        public DecoderInput(AudioDecodeFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 10;
        }


        /** Compressed audio with its MediaFormat, for which the device has a decoder. */
        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            if (format.mediaType != Format2.MediaType2.AUDIO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.dataKind != Format2.DataKind.BINARY_DATA) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
            if (!(format.extraData instanceof MediaFormat)) {
                return ConnectStatus.EXTRA_DATA_NOT_OFFER;
            }
            MediaFormat media = (MediaFormat) format.extraData;
            if (MediaFormat.MIMETYPE_AUDIO_RAW.equals(media.getString(MediaFormat.KEY_MIME))
                    || new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(media) == null) {
                return ConnectStatus.CONNECTED_FAILED;
            }
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            try {
                return owner.decode(buffer);
            } finally {
                buffer.release();
            }
        }
    }

    /** Offers 16-bit PCM at the track's rate and channel count. */
    public static final class DecoderOutput extends OutputPad {
        public final AudioDecodeFilter owner;

        public DecoderOutput(AudioDecodeFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        final AudioConfig config() {
            AudioConfig in = owner.input.format.audioConfig;
            return new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, in.sampleRate, in.channelCount);
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            if (owner.input.format == null || owner.input.format.audioConfig == null) {
                return null;
            }
            Vector<Format2> formats = new Vector<>();
            formats.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, config(), null));
            return formats;
        }

        @Override
        public final int getAlignment() {
            return 2;
        }

        @Override
        public final int getBufferSize(Format2 format) {
            return 4;
        }
    }
}
