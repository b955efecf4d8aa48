/*
 * Filter that accepts single-channel PCM float audio on ScoreFilter's one input pin and receives
 * each buffer in processBuffer, which ScoreFilter's pooled ProcessTask calls. Negotiation goes
 * through getSupportedFormats, offering 48000 and 44100 Hz, and checkFormat. Processing stages
 * data in two direct, native-order buffers kept in fields and reused across calls.
 */
package audio.echo;

import audio.AudioConfig;
import app.audio2.Timestamp;
import app.state2.Format2;
import app.state2.Format2.DataKind;
import app.state2.Format2.MediaType2;
import com.sydatro.Infrastructure.media.core.engine.media.audio.assess.PitchScoreCalculator;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.Scheduler;
import tasks2.TaskGroup;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

public final class PitchScorer extends ScoreFilter implements PitchScoreCalculator.ScoreListener, Scheduler {
    /**
     * Stays null until the first processBuffer call; it is always allocated together with
     * outputBuffer, and both have the same capacity.
     */
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;

    protected PitchScorer() {
        super(null);
    }

    @Override
    public final void close() {
    }

    @Override
    public final Vector<Format2> getSupportedFormats() {
        // If the output side's own formats all fail, ConnectablePin tries this list in order and
        // keeps the first entry both sides accept, so 48000 Hz wins when both rates work.
        Vector<Format2> formatList = new Vector<>();
        Format2 format2_1 = new Format2(MediaType2.AUDIO, DataKind.PCM_DATA,
                new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 48000, 1),
                null);
        formatList.add(format2_1);
        Format2 format2_2 = new Format2(MediaType2.AUDIO, DataKind.PCM_DATA,
                new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 44100, 1),
                null);
        formatList.add(format2_2);
        return formatList;
    }

    @Override
    public final void onFormatSet(Format2 format, boolean isInput) {
        if (isInput) {
            AudioConfig audioFormat = format.audioConfig;
            throw null;
        }
    }

    /**
     * Checks go from broad to narrow and return the first mismatch, so a stereo PCM float format
     * gets CHANNEL_NOT_MATCHED while a non-audio format gets MAJOR_TYPE_NOT_MATCHED.
     */
    @Override
    public final ConnectStatus checkFormat(Format2 format) {
        if (format.mediaType != MediaType2.AUDIO) {
            return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
        }
        if (format.dataKind != DataKind.PCM_DATA) {
            return ConnectStatus.SUB_TYPE_NOT_MATCHED;
        }
        AudioConfig audioFormat = format.audioConfig;
        if (audioFormat.encoding != AudioConfig.Encoding.PCM_FLOAT) {
            return ConnectStatus.BIT_WIDTH_NOT_MATCHED;
        }
        if (audioFormat.channelCount != 1) {
            return ConnectStatus.CHANNEL_NOT_MATCHED;
        }
        return ConnectStatus.CONNECTED_SUCCESS;
    }

    @Override
    public final TaskGroup.LatchedTask open(Timestamp timestamp) {
        throw null;
    }

    @Override
    public final FrameInfo onRelease() {
        throw null;
    }

    @Override
    public final FrameInfo processBuffer(BufferSource buffer) {
        try {
            // Rewinding and limiting to buffer.index() make the readable window start at zero and
            // end at the source's index, whatever position earlier readers left.
            ByteBuffer data = buffer.getBuffer();
            ((Buffer) data).rewind();
            ((Buffer) data).limit(buffer.index());
            ByteBuffer allocated;
            // Both buffers are replaced only when missing or too small, e.g. after a 4096-byte
            // input a 2048-byte one reuses them while an 8192-byte one replaces both; they never
            // shrink.
            if (inputBuffer == null || inputBuffer.capacity() < buffer.available()) {
                allocated = ByteBuffer.allocateDirect(buffer.available());
                allocated = allocated.order(ByteOrder.nativeOrder());
                inputBuffer = allocated;
                allocated = ByteBuffer.allocateDirect(buffer.available());
                allocated = allocated.order(ByteOrder.nativeOrder());
                outputBuffer = allocated;
            }

            ((Buffer) inputBuffer).rewind();
            ((Buffer) outputBuffer).rewind();
            throw null;
        } finally {
            // Releasing in finally hands the source buffer back on every exit path, including when
            // processing throws.
            buffer.release();
        }
    }
}
