/*
 * Converts between PCM byte counts and Timestamp values using an AudioConfig's sample rate, bytes
 * per sample and channel count.
 */
package app.audio2;

import app.marker.Marker;
import audio.AudioConfig;

public final class AudioTiming implements Marker {

    public static void setTimestampFromBytes(long byteCount, AudioConfig audioConfig, Timestamp timestamp) {
        timestamp.nanos = 0L;
        if (byteCount > 0) {
            int sampleRate = audioConfig.sampleRate;
            if (sampleRate != 0) {
                int sampleSize = audioConfig.encoding.bytesPerSample();
                if (sampleSize != 0) {
                    // At 48000 Hz, 2 bytes and 2 channels, 192000 bytes give one second
                    // (1,000,000,000 ns); a non-positive count, zero rate or zero sample size
                    // leaves 0.
                    timestamp.nanos = (byteCount * 1000000000) / ((long) sampleRate * sampleSize * audioConfig.channelCount);
                }
            }
        }
    }

    // Byte count for the timestamp, rounded up to whole frames
    public static long alignToFrame(Timestamp timestamp, AudioConfig audioConfig) {
        // channels holds one frame's size; with 1 channel, 2 bytes and 44100 Hz, 15 µs gives 1
        // byte, rounded up to 2.
        long channels = (long) audioConfig.channelCount * audioConfig.encoding.bytesPerSample();
        return (((((timestamp.toMicros() * channels) * audioConfig.sampleRate) / 1000000) + channels) - 1) / channels * channels;
    }
}
