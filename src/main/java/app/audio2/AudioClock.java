/*
 * Tracks an audio position as a byte count in elapsed. setFrameTime seeds it from a time aligned
 * to whole frames. onAudioFrame turns it back into a time to seek each audio buffer, trims by the
 * duration of the buffer's index and adds that index to elapsed. reset zeroes all three fields.
 */
package app.audio2;

import app.marker.Marker;
import app.state2.Format2;
import audio.AudioConfig;
import contracts.BufferSource;

public class AudioClock implements Marker {
    public final Timestamp scratch = new Timestamp(0);
    public final AudioConfig config = new AudioConfig();
    public Timestamp frameTime = new Timestamp(0);
    public long elapsed = 0;

    public void setFrameTime(Timestamp now) {
        frameTime.nanos = now.nanos - Timestamp.ZERO.nanos;
        elapsed = AudioTiming.alignToFrame(frameTime, config);
    }

    /**
     * Non-audio buffers return at once and leave elapsed unchanged; scratch is zeroed before add
     * so it ends as a copy of frameTime.
     */
    public void onAudioFrame(BufferSource buffer) {
        if (!buffer.format().mediaType.equals(Format2.MediaType2.AUDIO)) return;

        AudioTiming.setTimestampFromBytes(elapsed, config, frameTime);
        scratch.nanos = 0;
        scratch.add(frameTime);
        buffer.seek(scratch);
        AudioTiming.setTimestampFromBytes(buffer.index(), config, frameTime);
        buffer.trim(frameTime);
        elapsed += buffer.index();
    }

    public void reset() {
        scratch.nanos = 0;
        frameTime.nanos = 0;
        elapsed = 0;
    }
}
