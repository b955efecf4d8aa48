package audio;

import android.media.AudioFormat;

/**
 * The layout of PCM audio in the media graph: sample encoding, sample rate and channel count, and
 * their AudioFormat constants for an AudioTrack.
 */
public final class AudioConfig {
    public enum Encoding {
        PCM_16_BIT(2),
        PCM_FLOAT(4);

        private final int bytes;

        Encoding(int bytes) {
            this.bytes = bytes;
        }

        public int bytesPerSample() {
            return bytes;
        }
    }

    public Encoding encoding;
    public int sampleRate;
    public int channelCount;

    public AudioConfig() {
        this(Encoding.PCM_16_BIT, 0, 0);
    }

    public AudioConfig(Encoding encoding, int sampleRate, int channelCount) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public static void copy(AudioConfig target, AudioConfig source) {
        target.encoding = source.encoding;
        target.sampleRate = source.sampleRate;
        target.channelCount = source.channelCount;
    }

    public static int getChannelMask(int channelCount) {
        return channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    public static int getAudioFormatEncoding(Encoding encoding) {
        return encoding == Encoding.PCM_FLOAT ? AudioFormat.ENCODING_PCM_FLOAT : AudioFormat.ENCODING_PCM_16BIT;
    }
}
