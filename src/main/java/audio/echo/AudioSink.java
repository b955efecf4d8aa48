/*
 * Plays PCM buffers through an AudioOutput that wraps an Android AudioTrack, and keeps a
 * PositionTracker count of the frames written. Every use of the track, whether open, play, stop,
 * write or release, happens under trackLock. checkFormat opens the track for the offered format,
 * and the latch variants of onStart and onStop play or stop it. processBuffer adds the buffer's
 * frame count to the tracker and then does a blocking write, mapping special or negative write
 * results to WriteResult constants. The no-argument onStart and onStop start and stop the tracker;
 * onStop also reports its two counters to analytics and the log.
 */
package audio.echo;

import android.media.AudioTrack;
import android.os.Handler;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.PositionTracker;

import app.support.Analytics;
import audio.AudioConfig;
import app.audio2.ArrivalLatch;
import codec.StringCodec;
import contracts.BufferSource;
import contracts.Callbacks;
import contracts.ConnectStatus;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import logging.Logger;
import app.state2.Format2;
import app.state2.PackedResult;
import audio.AudioOutput;
import app.report3.SnapshotBuilder;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import app.share.util.Formatter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

public class AudioSink extends BaseFilter implements Callbacks.StageSink {
    /**
     * Opened by checkFormat; its supportedConfigs drive getSupportedFormats.
     */
    public final AudioOutput track = new AudioOutput();
    public final Object trackLock = new Object();
    /**
     * Gets its sample rate in onStart(); writtenFrames grows by each buffer's frame count under
     * its own lock.
     */
    public final PositionTracker positionTracker = new PositionTracker();

    public AudioSink(String name) {
        super(name);
    }

    /**
     * Error results of this sink; the last constructor argument is the write status it stands for.
     */
    public static final class WriteResult extends PackedResult {
        /**
         * processBuffer compares each constant's width() against the write result. The statuses
         * -32767 and -32766 are the values processBuffer itself produces for an uninitialized or
         * non-playing track; the remaining negative statuses are matched against the raw write
         * return.
         */
        public static final WriteResult STATE_ERROR;
        public static final WriteResult PARAMETER_ERROR;
        public static final WriteResult STATE_WRITE_FAILED;
        public static final WriteResult STATE_WRITE_ERROR;
        public static final WriteResult DEVICE_ERROR;
        public static final WriteResult DEVICE_SHUTDOWN;
        public static final WriteResult DEVICE_BUSY;
        public static final WriteResult DEVICE_INVALID;

        static {
            ResultCode stateError = ResultCode.STATE_ERROR;
            STATE_ERROR = new WriteResult(stateError, (short) 1, (short) 0);
            PARAMETER_ERROR = new WriteResult(ResultCode.PARAMETER_ERROR, (short) 2, (short) 0);
            STATE_WRITE_FAILED = new WriteResult(stateError, (short) 3, (short) -32767);
            STATE_WRITE_ERROR = new WriteResult(stateError, (short) 4, (short) -32766);
            ResultCode deviceError = ResultCode.DEVICE_ERROR;
            DEVICE_ERROR = new WriteResult(deviceError, (short) 5, (short) -3);
            DEVICE_SHUTDOWN = new WriteResult(deviceError, (short) 6, (short) -2);
            DEVICE_BUSY = new WriteResult(deviceError, (short) 7, (short) -6);
            DEVICE_INVALID = new WriteResult(deviceError, (short) 8, (short) -1);
        }

        /**
         * Packs the numeric result code, the registry id of AudioSink, the constant's index and
         * its status.
         */
        public WriteResult(ResultCode code, short index, short status) {
            super(code.code(), TypeCodeRegistry.instance.idOf(AudioSink.class.getName()), index, status);
        }
    }

    /**
     * Only a connect submits an analytics snapshot, with the format's string form as its single
     * attribute; a disconnect does nothing.
     */
    @Override
    public final void onFormatSet(Format2 format, boolean connected) {
        if (connected) {
            SnapshotBuilder snapshot = new SnapshotBuilder(StringCodec.unscramble("a__mopuasyiardlap"));
            snapshot.level = 0;
            snapshot.priority = 100;
            snapshot.putAttribute(StringCodec.unscramble("ext0"), String.valueOf(format));
            Analytics.submit(snapshot.build());
        }
    }

    /**
     * Opening the track is the format check itself, so a successful check leaves the track open
     * with that config; a failed open gives CONNECTED_FAILED.
     */
    @Override
    public final ConnectStatus checkFormat(Format2 format) {
        synchronized (this.trackLock) {
            if (this.track.open(format.audioConfig)) {
                return ConnectStatus.CONNECTED_SUCCESS;
            }
        }

        return ConnectStatus.CONNECTED_FAILED;
    }

    @Override
    public final Vector<Format2> getSupportedFormats() {
        Vector<Format2> result = new Vector<>();
        for (AudioConfig config : this.track.supportedConfigs) {
            result.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, config, null));
        }

        return result;
    }

    /**
     * The latch is arrived on both paths so waiters are never left hanging. An uninitialized track
     * gives DEVICE_ERROR; play() is called only if the track is not already playing.
     */
    @Override
    public FrameInfo onStart(ArrivalLatch latch) {
        synchronized (this.trackLock) {
            AudioOutput track = this.track;
            if (!track.initialized) {
                latch.arrive(this);
                return WriteResult.DEVICE_ERROR;
            }

            if (track.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                track.track.play();
            }
        }

        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    /**
     * Arrives on the latch itself only on the error path; after a successful stop, the latch goes
     * to super.onStop.
     */
    @Override
    public FrameInfo onStop(ArrivalLatch latch) {
        synchronized (this.trackLock) {
            AudioOutput track = this.track;
            if (!track.initialized) {
                latch.arrive(this);
                return WriteResult.DEVICE_ERROR;
            }

            if (track.track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                track.track.stop();
            }
        }

        return super.onStop(latch);
    }

    @Override
    public void onStart() {
        int sampleRate = this.inputPin.format.audioConfig.sampleRate;
        PositionTracker tracker = this.positionTracker;
        tracker.sampleRate = sampleRate;
        tracker.start();
    }

    @Override
    public void onReleased() {}

    /**
     * Stops the ticker and quits its thread before releasing the track under trackLock, then
     * defers to the base release.
     */
    @Override
    public final FrameInfo onRelease() {
        PositionTracker.Ticker ticker = this.positionTracker.ticker;
        ticker.running = false;
        ticker.thread.quit();
        synchronized (this.trackLock) {
            this.track.release();
        }

        return super.onRelease();
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message on the ticker's handler. The
     * two tracker counters are then sent to analytics and logged.
     */
    @Override
    public void onStop() {
        PositionTracker tracker = this.positionTracker;
        PositionTracker.Ticker ticker = tracker.ticker;
        ticker.running = false;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        long primaryStat = tracker.primaryStat;
        long secondaryStat = tracker.secondaryStat;
        SnapshotBuilder snapshot = new SnapshotBuilder(StringCodec.unscramble("a_euaidceeturrntsro__dk"));
        snapshot.level = 0;
        snapshot.priority = 100;
        snapshot.putAttribute(StringCodec.unscramble("ext0"), String.valueOf(primaryStat));
        snapshot.putAttribute(StringCodec.unscramble("ext1"), String.valueOf(secondaryStat));
        Analytics.submit(snapshot.build());
        StringBuilder builder = new StringBuilder();
        Formatter.appendLabeled("rtoecdktrRSbc:ud,CpekoAtodaeuolrnBniu", builder, primaryStat, ",acnootlotult BC:k");
        String message = builder.append(secondaryStat).toString();
        Logger.info(this.tag, message);
    }

    /**
     * STOP returns SUCCESS without writing, ERROR gives STATE_ERROR, a negative size gives
     * PARAMETER_ERROR, and an empty buffer is a successful no-op; the finally block releases the
     * buffer on every path.
     */
    @Override
    public FrameInfo processBuffer(BufferSource buffer) {
        try {
            if (this.isInState(ConnectionStates.State.STATE_STOP)) {
                return ResultCode.SUCCESS;
            }

            if (this.isInState(ConnectionStates.State.STATE_ERROR)) {
                return WriteResult.STATE_ERROR;
            }

            int size = buffer.index();
            if (size < 0) {
                return WriteResult.PARAMETER_ERROR;
            }

            if (size == 0) {
                return ResultCode.SUCCESS;
            }

            ByteBuffer data = buffer.getBuffer();
            ((Buffer) data).rewind();
            ((Buffer) data).limit(buffer.index());
            AudioConfig audioFormat = this.inputPin.format.audioConfig;
            // Example: 4000 bytes of stereo audio with 2-byte samples gives 4000 / 2 / 2 = 1000
            // frames. Frames are counted before the write, so they are counted even when the write
            // fails.
            int frameCount = buffer.index() / audioFormat.channelCount / audioFormat.encoding.bytesPerSample();
            PositionTracker tracker = this.positionTracker;
            synchronized (tracker.lock) {
                tracker.writtenFrames += (long) frameCount;
            }

            int written;
            synchronized (this.trackLock) {
                AudioOutput track = this.track;
                // Uses -32767 when the track is uninitialized and -32766 when it is not playing;
                // otherwise it is the blocking write's return value for limit() bytes.
                written = !track.initialized
                        ? -32767
                        : track.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING ? -32766 : track.track.write(data, data.limit(), AudioTrack.WRITE_BLOCKING);
            }

            ((Buffer) data).limit(data.capacity());
            // Known negative codes map to their constants and any other negative value maps to
            // DEVICE_INVALID; a non-negative count is SUCCESS even if fewer bytes than the limit
            // were written.
            long code = written;
            if (code == WriteResult.STATE_WRITE_FAILED.width()) {
                return WriteResult.STATE_WRITE_FAILED;
            }

            if (code == WriteResult.STATE_WRITE_ERROR.width()) {
                return WriteResult.STATE_WRITE_ERROR;
            }

            if (code == WriteResult.DEVICE_ERROR.width()) {
                return WriteResult.DEVICE_ERROR;
            }

            if (code == WriteResult.DEVICE_SHUTDOWN.width()) {
                return WriteResult.DEVICE_SHUTDOWN;
            }

            if (code == WriteResult.DEVICE_BUSY.width()) {
                return WriteResult.DEVICE_BUSY;
            }

            return code < 0L ? WriteResult.DEVICE_INVALID : ResultCode.SUCCESS;
        } finally {
            buffer.release();
        }
    }
}
