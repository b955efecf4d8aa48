package app.audio.graph;

import android.media.AudioFormat;
import android.media.MediaFormat;

import app.state2.Format2;
import app.state2.FormatMatcher;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Pin;

import java.util.Vector;

/**
 * The export's audio path when AudioDecodeFilter does not link (MediaExportJob): a track that is
 * already PCM (MediaFormat.MIMETYPE_AUDIO_RAW) needs no decoder, so its samples pass unchanged and
 * leave as PCM data in the track's encoding (float or 16-bit), rate and channel count.
 */
public final class FallbackFilter extends InOutFilter {
    public final RawInput input = new RawInput(this);
    public final RawOutput output = new RawOutput(this);

    public FallbackFilter(String name) {
        super(name);
    }

    @Override
    protected final InputPad inputPad() {
        return input;
    }

    @Override
    protected final OutputPad outputPad() {
        return output;
    }

    public static final class RawInput extends InputPad {
        public final FallbackFilter owner;

        public RawInput(FallbackFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 10;
        }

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
            return MediaFormat.MIMETYPE_AUDIO_RAW.equals(media.getString(MediaFormat.KEY_MIME))
                    ? ConnectStatus.CONNECTED_SUCCESS : ConnectStatus.CONNECTED_FAILED;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            return owner.output.port.getConnected().pushBuffer(buffer);
        }
    }

    /** Offers the track's PCM as PCM data. */
    public static final class RawOutput extends OutputPad {
        public final FallbackFilter owner;

        public RawOutput(FallbackFilter owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            Format2 in = owner.input.format;
            if (in == null || !(in.extraData instanceof MediaFormat) || in.audioConfig == null) {
                return null;
            }
            MediaFormat media = (MediaFormat) in.extraData;
            boolean isFloat = media.containsKey(MediaFormat.KEY_PCM_ENCODING)
                    && media.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT;
            AudioConfig config = new AudioConfig(isFloat ? AudioConfig.Encoding.PCM_FLOAT : AudioConfig.Encoding.PCM_16_BIT,
                    in.audioConfig.sampleRate, in.audioConfig.channelCount);
            Vector<Format2> formats = new Vector<>();
            formats.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, config, null));
            return formats;
        }

        /** Buffers pass through; the pad fills none of its own, so one slot is enough. */
        @Override
        public final int getBufferSize(Format2 format) {
            return 1;
        }
    }
}
