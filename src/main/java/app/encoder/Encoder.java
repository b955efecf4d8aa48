package app.encoder;

import java.nio.ByteBuffer;

import app.audio2.Timestamp;

import media.FormatHolder;

import audio.AudioConfig;

/**
 * Encoder operations: prepare with an audio config, encode, drain encoded
 * data, timestamp handling, flush and release.
 */
public interface Encoder {
    /**
     * Unlike Decoder.prepare, this returns an int, as do flush and release.
     */
    int prepare(AudioConfig audioConfig);
    int encode(ByteBuffer target, int flags, ByteBuffer source);
    int drainEncodedData(ByteBuffer out);
    FormatHolder getMediaFormatExternalData();
    Timestamp getTimestamp();
    /**
     * Takes the same Timestamp type that getTimestamp returns.
     */
    void newSegment(Timestamp timestamp);
    int flush();
    int release();
}
