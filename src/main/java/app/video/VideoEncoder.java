package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.offline.resource.OfflineResourceWorker;
import app.state2.ProcessContext;
import frame.Attachment;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * The codec queue of the graph's video encoder (app.audio.graph.VideoEncoder): the platform's
 * MediaCodec encoding what is drawn into its input surface, driven by tasks on looper. Each encoded
 * frame goes to the owner's submitFrame; the codec's output format goes to the owner's bufferPool
 * (the track format the muxer takes). freeSlots counts the frames that may be drawn before the codec
 * gives one back encoded.
 */
public final class VideoEncoder {
    /** Frames drawn into the surface and not yet encoded, at most. */
    public static final int SLOTS = 2;

    public final app.audio.graph.VideoEncoder owner;
    public final ProcessContext looper;
    public final Object slotLock = new Object();
    public int freeSlots;
    public MediaFormat format;
    public MediaCodec codec;
    public volatile Surface inputSurface;
    public volatile boolean finishRequested;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public final Timestamp frameTime = new Timestamp(0L);
    public boolean ended;

    public VideoEncoder(app.audio.graph.VideoEncoder owner) {
        this.owner = owner;
        this.looper = new ProcessContext(owner.name);
    }

    /** Makes the codec for format with a new input surface. */
    private boolean prepare() {
        try {
            codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            return true;
        } catch (Exception e) {
            OfflineResourceWorker.logError(owner.name, String.valueOf(e.getMessage()));
            releaseCodec();
            return false;
        }
    }

    private boolean start() {
        if (codec == null) {
            return false;
        }
        codec.start();
        ended = false;
        synchronized (slotLock) {
            freeSlots = SLOTS;
        }
        owner.encoderStarted = true;
        return true;
    }

    /**
     * Hands every encoded frame the codec has ready to the owner, waiting up to waitMicros for the
     * first; true when at least one came.
     */
    private boolean drainOutput(long waitMicros) {
        boolean any = false;
        while (codec != null && !ended) {
            int index = codec.dequeueOutputBuffer(info, any ? 0L : waitMicros);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                owner.bufferPool.format = codec.getOutputFormat();
                continue;
            }
            if (index < 0) {
                return any;
            }
            boolean last = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && (info.size > 0 || last)) {
                ByteBuffer data = codec.getOutputBuffer(index);
                frameTime.setMicros(info.presentationTimeUs);
                owner.submitFrame(data, new Attachment(), info.offset, info.size, frameTime, last);
                any = true;
            }
            codec.releaseOutputBuffer(index, false);
            synchronized (slotLock) {
                freeSlots = Math.min(SLOTS, freeSlots + 1);
            }
            if (last) {
                ended = true;
            }
        }
        return any;
    }

    private void releaseCodec() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                OfflineResourceWorker.logError(owner.name, String.valueOf(e.getMessage()));
            }
            codec.release();
            codec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        owner.encoderStarted = false;
    }

    /** A step on looper that the poster waits for. */
    public abstract static class CodecTask implements Runnable {
        public final VideoEncoder queue;
        public final CountDownLatch done = new CountDownLatch(1);
        public boolean success;

        public CodecTask(VideoEncoder queue) {
            this.queue = queue;
        }

        public abstract boolean execute();

        @Override
        public final void run() {
            try {
                success = execute();
            } finally {
                done.countDown();
            }
        }

        public final void awaitDone() {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final class PrepareTask extends CodecTask {
        public PrepareTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            return queue.prepare();
        }
    }

    public static final class StartTask extends CodecTask {
        public StartTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            return queue.start();
        }
    }

    /** Tells the codec its input has ended. */
    public static final class EndOfStreamTask extends CodecTask {
        public EndOfStreamTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            if (queue.codec == null) {
                return false;
            }
            queue.codec.signalEndOfInputStream();
            return true;
        }
    }

    /** Hands on what the codec has ready; hasData when there was any. */
    public static final class DrainTask extends CodecTask {
        public boolean hasData;

        public DrainTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            hasData = queue.drainOutput(0L);
            return true;
        }
    }

    /** Ends the input, hands on every frame up to the codec's end of stream, then arrives on the latch. */
    public static final class FinishTask implements Runnable {
        public final VideoEncoder queue;
        public final ArrivalLatch latch;

        public FinishTask(VideoEncoder queue, ArrivalLatch latch) {
            this.queue = queue;
            this.latch = latch;
        }

        @Override
        public final void run() {
            try {
                if (queue.codec != null && queue.finishRequested) {
                    queue.codec.signalEndOfInputStream();
                    while (queue.codec != null && !queue.ended) {
                        queue.drainOutput(10000L);
                    }
                }
            } finally {
                queue.finishRequested = false;
                latch.arrive(queue.owner);
            }
        }
    }

    /** Stops and releases the codec and its input surface (the encoder is being released). */
    public static final class SurfaceReleaseTask extends CodecTask {
        public SurfaceReleaseTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            queue.releaseCodec();
            return true;
        }
    }

    /** Stops and releases the codec before a restart. */
    public static final class ReleaseTask extends CodecTask {
        public ReleaseTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            queue.releaseCodec();
            return true;
        }
    }

    /** Makes and starts the codec again with the same format. */
    public static final class RestartTask extends CodecTask {
        public RestartTask(VideoEncoder queue) {
            super(queue);
        }

        @Override
        public final boolean execute() {
            return queue.prepare() && queue.start();
        }
    }
}
