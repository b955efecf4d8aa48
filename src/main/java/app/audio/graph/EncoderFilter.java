/*
 * Encodes PCM audio into binary frames with an audio encoder placed between one input pad and one
 * output pad. Offering a format to the input pad also configures the encoder. Each received frame
 * is encoded into an output buffer from the output pad's allocator, and finishEncode interprets
 * the encoder's byte count and pushes non-empty results downstream. lastStatus keeps allocator and
 * codec failures, so later frames are rejected until onPrepare resets it.
 */
package app.audio.graph;

import com.sydatro.Infrastructure.media.core.engine.media.audio.encoder.FdkAudioEncoder;

import app.audio2.Timestamp;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;
import app.codes.ResultCode;
import results.TypeCodeRegistry;

import java.nio.Buffer;
import java.util.Vector;

public final class EncoderFilter extends AudioFilter {
    public final EncoderOutputPad outputPad;
    public final FdkAudioEncoder encoder;
    public final EncoderInputPad inputPad;
    /**
     * Last allocator or codec failure, or success after onPrepare. renderBuffer returns it without
     * encoding whenever its isKeyFrame() is false.
     */
    public FrameInfo lastStatus;

    public static final class EncoderOutputPad extends OutputPad {
        public final EncoderFilter owner;

        public EncoderOutputPad(EncoderFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        public final int getAlignment() {
            return 2;
        }

        /**
         * Output buffers use the same size as the input allocator's buffers, and the size is 0
         * while the input is not connected.
         */
        public final int getBufferSize(Format2 format) {
            return !this.owner.inputPad.isConnected() ? 0 : this.owner.inputPad.getAllocator().size();
        }

        /**
         * Offers the input's audio configuration with the binary data kind, and null until the
         * input is connected.
         */
        public final Vector<Format2> getPreferredFormats() {
            EncoderFilter owner = this.owner;
            if (!owner.inputPad.isConnected()) {
                return null;
            } else {
                AudioConfig config = owner.inputPad.format.audioConfig;
                Format2 format = new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.BINARY_DATA, config, null);
                Vector<Format2> formats;
                (formats = new Vector<>()).add(format);
                return formats;
            }
        }

        public final ConnectStatus checkPeerFormat(Format2 format) {
            return ConnectStatus.fromMatch(FormatMatcher.matchAny(format, this.getPreferredFormats()));
        }
    }

    public static final class EncoderInputPad extends InputPad {
        public final EncoderFilter owner;

        public EncoderInputPad(EncoderFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        public final int getFlags() {
            return 0;
        }

        public final int getBufferCount() {
            return 4;
        }

        public final Vector<Format2> getPreferredFormats() {
            return null;
        }

        /**
         * Checks the media type and data kind, then calls encoder.prepare with the offered
         * configuration. So accepting a format also configures the encoder, and a nonzero return
         * from prepare fails the connection.
         */
        public final ConnectStatus matchFormat(Format2 format) {
            if (format.mediaType != Format2.MediaType2.AUDIO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            } else if (format.dataKind != Format2.DataKind.PCM_DATA) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            } else {
                AudioConfig config = format.audioConfig;
                return config == null ? ConnectStatus.FORMAT_TYPE_NOT_OFFER : (this.owner.encoder.prepare(config) != 0 ? ConnectStatus.CONNECTED_FAILED : ConnectStatus.CONNECTED_SUCCESS);
            }
        }

        /**
         * The finally block releases the input frame on every path, including the early return on
         * a stored failure. Encoding has already read the frame before it is released.
         */
        public final FrameInfo renderBuffer(BufferSource frame) {
            EncoderFilter owner = this.owner;

            try {
                if (!owner.lastStatus.isKeyFrame()) {
                    return owner.lastStatus;
                }

                BufferSource output = owner.outputPad.allocator.get();
                if (output != null) {
                    ((Buffer) frame.getBuffer()).rewind();
                    // encode returns the number of bytes written into the output buffer, and
                    // finishEncode turns that count into a result.
                    return owner.finishEncode(owner.encoder.encode(frame.getBuffer(), frame.index(), output.getBuffer()), output);
                }

                return owner.lastStatus = EncoderError.ALLOCATOR_FAILURE;
            } finally {
                frame.release();
            }
        }
    }

    public static final class EncoderError extends PackedResult {
        public static final EncoderError ALLOCATOR_FAILURE;
        public static final EncoderError CODEC_FAILURE;

        public EncoderError(ResultCode code, short detail) {
            super(code.code(), TypeCodeRegistry.instance.idOf(EncoderFilter.class.getName()), detail, (short) 0);
        }

        static {
            ALLOCATOR_FAILURE = new EncoderError(ResultCode.ALLOCATOR_ERROR, (short) 1);
            CODEC_FAILURE = new EncoderError(ResultCode.CODEC_ERROR, (short) 2);
        }
    }

    public EncoderFilter(String name) {
        super(name);
        this.inputPad = new EncoderInputPad(this);
        this.outputPad = new EncoderOutputPad(this);
        this.encoder = new FdkAudioEncoder();
    }

    public final int getInputCount() {
        return 2;
    }

    public final Pin getPin(int port) {
        if (port == 0) {
            return this.inputPad;
        } else {
            return port == 1 ? this.outputPad : null;
        }
    }

    public final Vector<AudioFilter.InputPad> getInputPads() {
        Vector<AudioFilter.InputPad> inputPads;
        (inputPads = new Vector<>()).add(this.inputPad);

        return inputPads;
    }

    public final Vector<AudioFilter.OutputPad> getOutputPads() {
        Vector<AudioFilter.OutputPad> outputPads;
        (outputPads = new Vector<>()).add(this.outputPad);

        return outputPads;
    }

    public final FrameInfo onPrepare() {
        this.lastStatus = ResultCode.SUCCESS;
        return this.lastStatus;
    }

    public final FrameInfo onRelease() {
        this.encoder.release();
        return ResultCode.SUCCESS;
    }

    /**
     * Before the base queueFrame runs, output is drained from the encoder in a loop until a drain
     * returns 0. For example, results of 512 then 0 push one frame and release one empty buffer.
     * An allocation failure or a failing push returns false.
     */
    public final boolean queueFrame(int index) {
        int drained;
        do {
            BufferSource output = this.outputPad.allocator.get();
            if (output == null) {
                this.lastStatus = EncoderError.ALLOCATOR_FAILURE;
                return false;
            }

            drained = this.encoder.drainEncodedData(output.getBuffer());
            if (!this.finishEncode(drained, output).isKeyFrame()) {
                return false;
            }
        } while (drained != 0);

        return super.queueFrame(index);
    }

    public final boolean drain(int index) {
        // The base drain runs only when the encoder flush returns 0.
        return this.encoder.flush() == 0 && super.drain(index);
    }

    /**
     * The encoder is told about the new segment timestamp before the base class handles the end of
     * stream.
     */
    public final boolean endOfStream(int index, Timestamp timestamp) {
        this.encoder.newSegment(timestamp);
        return super.endOfStream(index, timestamp);
    }

    /**
     * A size of 0 releases the buffer and returns the stored status. A negative size records a
     * codec failure. A positive size, for example 371, rewinds the buffer, sets its limit and
     * index to 371, stamps the encoder's timestamp and format data, and pushes it to the connected
     * pad.
     */
    public final FrameInfo finishEncode(int size, BufferSource output) {
        if (size == 0) {
            output.release();
            return this.lastStatus;
        } else if (size < 0) {
            this.lastStatus = EncoderError.CODEC_FAILURE;
            output.release();
            return this.lastStatus;
        } else {
            ((Buffer) output.getBuffer()).rewind();
            ((Buffer) output.getBuffer()).limit(size);
            output.setIndex(size);
            output.seek(this.encoder.getTimestamp());
            output.apply(this.encoder.getMediaFormatExternalData());
            return this.outputPad.port.getConnected().pushBuffer(output);
        }
    }
}
