package app.audio.graph;

import app.codes.ResultCode;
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
import java.nio.ByteOrder;
import java.util.Vector;

/**
 * Converts PCM samples to the encoding it was made with (MediaExportJob inserts one when the
 * decoded audio offers no 16-bit PCM): float samples are clipped to [-1, 1] and scaled to 16 bits,
 * 16-bit samples are scaled to float. Rate, channels and times stay; each input buffer gives one
 * output buffer (as many samples as that buffer holds).
 */
public final class SampleFormatConverter extends InOutFilter {
    public final AudioConfig.Encoding target;
    public final ConverterInput input = new ConverterInput(this);
    public final ConverterOutput output = new ConverterOutput(this);

    public SampleFormatConverter(String name, AudioConfig.Encoding target) {
        super(name);
        this.target = target;
    }

    @Override
    protected final InputPad inputPad() {
        return input;
    }

    @Override
    protected final OutputPad outputPad() {
        return output;
    }

    /** Writes the samples of in (from its start up to its limit), converted, into out; returns the bytes written. */
    static int convert(ByteBuffer in, AudioConfig.Encoding from, ByteBuffer out, AudioConfig.Encoding to) {
        ByteBuffer src = in.duplicate().order(ByteOrder.nativeOrder());
        ((Buffer) src).rewind();
        ByteBuffer dst = out.duplicate().order(ByteOrder.nativeOrder());
        ((Buffer) dst).clear();
        if (from == to) {
            if (src.remaining() > dst.remaining()) {
                ((Buffer) src).limit(src.position() + dst.remaining());
            }
            dst.put(src);
        } else if (from == AudioConfig.Encoding.PCM_FLOAT) {
            while (src.remaining() >= 4 && dst.remaining() >= 2) {
                float sample = Math.max(-1f, Math.min(1f, src.getFloat()));
                dst.putShort((short) (sample * Short.MAX_VALUE));
            }
        } else {
            while (src.remaining() >= 2 && dst.remaining() >= 4) {
                dst.putFloat(src.getShort() / (float) Short.MAX_VALUE);
            }
        }
        return dst.position();
    }

    public static final class ConverterError extends PackedResult {
        public static final ConverterError ALLOCATOR_FAILURE =
                new ConverterError(ResultCode.ALLOCATOR_ERROR, (short) 1);

        public ConverterError(ResultCode code, short detail) {
            super(code, TypeCodeRegistry.instance.idOf(SampleFormatConverter.class.getName()), detail, (short) 0);
        }
    }

    public static final class ConverterInput extends InputPad {
        public final SampleFormatConverter owner;

        public ConverterInput(SampleFormatConverter owner) {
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
            if (format.dataKind != Format2.DataKind.PCM_DATA) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
            return format.audioConfig == null ? ConnectStatus.FORMAT_TYPE_NOT_OFFER : ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            SampleFormatConverter filter = owner;
            try {
                BufferSource out = filter.output.allocator.get();
                if (out == null) {
                    return ConverterError.ALLOCATOR_FAILURE;
                }
                int size = convert(buffer.getBuffer(), format.audioConfig.encoding, out.getBuffer(), filter.target);
                ((Buffer) out.getBuffer()).rewind();
                ((Buffer) out.getBuffer()).limit(size);
                out.setIndex(size);
                out.seek(buffer.position());
                out.trim(buffer.getDuration());
                return filter.output.port.getConnected().pushBuffer(out);
            } finally {
                buffer.release();
            }
        }
    }

    /** Offers the input's audio in the target encoding. */
    public static final class ConverterOutput extends OutputPad {
        public final SampleFormatConverter owner;

        public ConverterOutput(SampleFormatConverter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            Format2 in = owner.input.format;
            if (in == null || in.audioConfig == null) {
                return null;
            }
            AudioConfig config = new AudioConfig(owner.target, in.audioConfig.sampleRate, in.audioConfig.channelCount);
            Vector<Format2> formats = new Vector<>();
            formats.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, config, null));
            return formats;
        }

        @Override
        public final int getAlignment() {
            return owner.target.bytesPerSample();
        }

        /** As many buffers as the input keeps; each holds 100 ms of the output format. */
        @Override
        public final int getBufferSize(Format2 format) {
            return 4;
        }
    }
}
