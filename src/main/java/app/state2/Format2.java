package app.state2;

import app.model8.IntTriple;
import audio.AudioConfig;

/**
 * The format of the data that flows from one pin of the media graph to another: audio or video,
 * how the data is held (PCM samples, encoded bytes, a surface, a texture), the audio layout, the
 * video size (width, height and frame rate) and an extra that the producer hands on (the decoder's
 * MediaFormat, the encoder's surface holder). A missing audio config or size starts empty, so a
 * pin can fill it in once the other side is known.
 */
public final class Format2 {
    public enum MediaType2 { AUDIO, VIDEO }

    public enum DataKind {
        PCM_DATA,
        BINARY_DATA,
        H264,
        SURFACE_WINDOW,
        TEXTURE_NORMAL,
        TEXTURE_EXTERNAL,
        TEXTURE_NORMAL_BY_LIVE_STREAM,
        TEXTURE_EXTERNAL_BY_LIVE_STREAM
    }

    public final MediaType2 mediaType;
    public final DataKind dataKind;
    public final AudioConfig audioConfig;
    public final IntTriple size;
    public final Object extraData;

    public Format2(MediaType2 mediaType, DataKind dataKind, AudioConfig audioConfig, IntTriple size) {
        this(mediaType, dataKind, audioConfig, size, null);
    }

    public Format2(MediaType2 mediaType, DataKind dataKind, AudioConfig audioConfig, IntTriple size, Object extraData) {
        this.mediaType = mediaType;
        this.dataKind = dataKind;
        this.audioConfig = audioConfig != null ? audioConfig : new AudioConfig();
        this.size = size != null ? size : new IntTriple(0, 0, 0);
        this.extraData = extraData;
    }

    /** A copy whose audio config and size can change without touching the original's. */
    public Format2(Format2 other) {
        this(other.mediaType, other.dataKind, copyOf(other.audioConfig),
                new IntTriple(other.size.first, other.size.second, other.size.third), other.extraData);
    }

    private static AudioConfig copyOf(AudioConfig source) {
        AudioConfig copy = new AudioConfig();
        AudioConfig.copy(copy, source);
        return copy;
    }
}
