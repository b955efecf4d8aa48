/*
 * Manages one streaming PCM AudioTrack for playback. Construction probes each entry of CONFIGS
 * with AudioTrack.getMinBufferSize and keeps the formats the device accepts in supportedConfigs,
 * in table order, so a caller can pick one to pass to open. open builds the track, checks it and
 * sets initialized. release tears the track down and resets both fields so open can run again. The
 * track and the flag are public and nothing here locks them, so callers must order open and
 * release themselves.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import compat.ApiHelper;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import app.util3.AppUtils;

import audio.AudioConfig;

import java.util.Vector;

public final class AudioOutput implements Marker {
    // Formats checked for playback support when the output is created.
    public static final AudioConfig[] CONFIGS = {
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 48000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 48000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 48000, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 48000, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 16000, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 44100, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 44100, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 44100, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 44100, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 32000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 32000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 32000, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 32000, 1),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 16000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 16000, 2),
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 16000, 1),
    };

    /**
     * Null until open succeeds and null again after release; use it only while initialized is
     * true.
     */
    public AudioTrack track;
    /**
     * Becomes true only after the track reports STATE_INITIALIZED. It makes open reuse the
     * existing track and makes release do nothing when false.
     */
    public boolean initialized = false;
    /**
     * Filled once in the constructor. Vector's synchronized methods cover single add and get
     * calls.
     */
    public final Vector<AudioConfig> supportedConfigs = new Vector<>();

    public AudioOutput() {
        for (int i = 0; i < CONFIGS.length; i++) {
            AudioConfig config = CONFIGS[i];

            // getMinBufferSize returns a negative error code for a rate, channel mask or encoding
            // the device cannot play, so only a positive size counts as supported.
            if (AudioTrack.getMinBufferSize(
                    config.sampleRate,
                    AudioConfig.getChannelMask(config.channelCount),
                    AudioConfig.getAudioFormatEncoding(config.encoding)
            ) > 0) {
                this.supportedConfigs.add(config);
            }
        }
    }

    public final void release() {
        // With no open track there is nothing to stop, which also makes repeated release calls
        // harmless.
        if (!initialized) {
            return;
        }

        try {
            // The track is stopped first, then flush discards queued data, then release frees the
            // native resources.
            track.stop();
            track.flush();
            track.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if one of the calls above throws, so a later open builds a fresh track
            // instead of reusing a broken one.
            track = null;
            initialized = false;
        }
    }

    public final boolean open(AudioConfig audioConfig) {
        // An open track is reused as it is, even if audioConfig differs from its format; call
        // release first to switch formats.
        if (initialized) {
            return true;
        }

        int minBufferSize = AudioTrack.getMinBufferSize(audioConfig.sampleRate, AudioConfig.getChannelMask(audioConfig.channelCount), AudioConfig.getAudioFormatEncoding(audioConfig.encoding));
        // The minimum size is also used as the track's buffer size below. A negative value means
        // the format is rejected, so no track is built.
        if (minBufferSize < 0) {
            return false;
        }

        // From Android O the builder path sets usage and content type through AudioAttributes.
        // Older versions use the stream-type constructor with STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setSampleRate(audioConfig.sampleRate)
                    .setEncoding(AudioConfig.getAudioFormatEncoding(audioConfig.encoding))
                    .setChannelMask(AudioConfig.getChannelMask(audioConfig.channelCount))
                    .build();

            AudioAttributes.Builder abo = new AudioAttributes.Builder();
            abo.setUsage(AudioAttributes.USAGE_MEDIA);
            abo.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            AudioAttributes audioAttributes = abo.build();

            AudioTrack.Builder builder = new AudioTrack.Builder();
            builder.setAudioFormat(audioFormat);
            builder.setBufferSizeInBytes(minBufferSize);
            builder.setAudioAttributes(audioAttributes);
            builder.setTransferMode(AudioTrack.MODE_STREAM);
            ApiHelper.configure(builder);
            try {
                // build can throw for an unusable combination; returning here leaves initialized
                // false.
                track = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            try {
                track = new AudioTrack(AudioManager.STREAM_MUSIC,
                        audioConfig.sampleRate,
                        AudioConfig.getChannelMask(audioConfig.channelCount),
                        AudioConfig.getAudioFormatEncoding(audioConfig.encoding),
                        minBufferSize,
                        AudioTrack.MODE_STREAM
                );
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // A track can be constructed without throwing and still fail to initialize natively. The
        // state is therefore checked before the track is kept, and a failed track is released and
        // dropped.
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            OfflineResourceWorker.logError(AppUtils.unscramble("ATPaikcryobcduaakl"),
                    AppUtils.unscramble("ATPanure ra aarilii dytcubdokooir crkakTc"));
            track.release();
            track = null;
            return false;
        }

        initialized = true;
        return true;
    }
}
