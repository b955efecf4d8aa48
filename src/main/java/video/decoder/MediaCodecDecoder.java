package video.decoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import app.audio.graph.SurfaceDecoder;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.offline.resource.OfflineResourceWorker;
import app.state2.ProcessContext;

import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A SurfaceDecoder's codec: the platform's MediaCodec decoding into the decoder's surface, driven
 * on its own thread. releaser moves the queued input entries into the codec and takes its output:
 * each decoded buffer goes to the owner's processInput, which keeps it (RETAIN) until renderer
 * renders it to the surface, or drops it; the end of the output stream is handed to the owner's
 * DrainTask. While the codec runs, releaser also comes back by itself every POLL.
 */
public final class MediaCodecDecoder {
    public static final Timestamp POLL = Timestamp.fromMillis(10L);

    public final SurfaceDecoder owner;
    public final ProcessContext thread;
    public MediaCodec codec;
    public Surface surface;
    public MediaFormat inputFormat;
    public volatile MediaFormat outputFormat;
    /** True once the codec has reported its output format. */
    public volatile boolean formatKnown;
    public final AtomicBoolean endOfStream = new AtomicBoolean(false);
    public final ArrayDeque<Integer> retained = new ArrayDeque<>();
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public final Timestamp outputTime = new Timestamp(0L);
    public boolean pollPending;
    public final Runnable releaser = this::pump;
    public final Runnable renderer = this::renderNext;
    private final Runnable poll = () -> {
        pollPending = false;
        pump();
    };

    public MediaCodecDecoder(SurfaceDecoder owner) {
        this.owner = owner;
        this.thread = new ProcessContext(MediaCodecDecoder.class.getSimpleName());
        thread.start();
    }

    private void pump() {
        if (codec == null) {
            return;
        }
        try {
            feedInput();
            takeOutput();
        } catch (IllegalStateException e) {
            OfflineResourceWorker.logError(owner.name, String.valueOf(e.getMessage()));
            return;
        }
        if (!endOfStream.get() && !pollPending) {
            pollPending = thread.postDelayed(poll, POLL);
        }
    }

    private void feedInput() {
        SurfaceDecoder.InputBuffer input;
        while ((input = owner.inputQueue.peek()) != null) {
            int index = codec.dequeueInputBuffer(0L);
            if (index < 0) {
                return;
            }
            owner.inputQueue.poll();
            input.buffer = codec.getInputBuffer(index);
            input.doWork();
            FrameSink.InputInfo meta = input.meta;
            int flags = meta.eos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
            codec.queueInputBuffer(index, 0, meta.size, meta.timestamp.toMicros(), flags);
            owner.inputPool.free(input);
        }
    }

    private void takeOutput() {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, 0L);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                outputFormat = codec.getOutputFormat();
                formatKnown = true;
                continue;
            }
            if (index < 0) {
                return;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                codec.releaseOutputBuffer(index, false);
                endOfStream.set(true);
                owner.clock.post(new SurfaceDecoder.DrainTask(owner));
                return;
            }
            outputTime.setMicros(info.presentationTimeUs);
            FrameSink.FrameAction action = owner.processInput(codec.getOutputBuffer(index), info.offset, info.size, info.flags, outputTime);
            if (action == FrameSink.FrameAction.RETAIN) {
                retained.add(index);
            } else {
                codec.releaseOutputBuffer(index, false);
            }
        }
    }

    /** Renders the oldest kept output buffer to the surface. */
    private void renderNext() {
        Integer index = retained.poll();
        if (index != null && codec != null) {
            codec.releaseOutputBuffer(index, true);
        }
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
        retained.clear();
    }

    /** Work on the codec thread that the poster waits for. */
    public abstract static class BlockingTask implements Runnable {
        public final CountDownLatch done = new CountDownLatch(1);

        public abstract void execute();

        @Override
        public final void run() {
            try {
                execute();
            } finally {
                done.countDown();
            }
        }

        public final void await() {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Configures the codec for format on the decoder's surface and starts it; restart reuses the
     * stopped codec, otherwise a new one is made for the format's type.
     */
    public static final class StartCodecTask extends BlockingTask {
        public final MediaCodecDecoder decoder;
        public final MediaFormat format;
        public final boolean restart;
        public boolean succeeded;

        public StartCodecTask(MediaCodecDecoder decoder, MediaFormat format, boolean restart) {
            this.decoder = decoder;
            this.format = format;
            this.restart = restart;
        }

        @Override
        public final void execute() {
            try {
                if (!restart || decoder.codec == null) {
                    decoder.releaseCodec();
                    decoder.codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                }
                decoder.codec.configure(format, decoder.surface, null, 0);
                decoder.codec.start();
                decoder.endOfStream.set(false);
                decoder.outputFormat = decoder.codec.getOutputFormat();
                succeeded = true;
                decoder.pump();
            } catch (Exception e) {
                OfflineResourceWorker.logError(decoder.owner.name, String.valueOf(e.getMessage()));
                decoder.releaseCodec();
                succeeded = false;
            }
        }
    }

    /** Stops the codec; it keeps its configuration type and can be started again. */
    public static final class StopTask extends BlockingTask {
        public final MediaCodecDecoder decoder;

        public StopTask(MediaCodecDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final void execute() {
            if (decoder.codec != null) {
                decoder.codec.stop();
            }
            decoder.retained.clear();
        }
    }

    public static final class ReleaseCodecTask extends BlockingTask {
        public final MediaCodecDecoder decoder;

        public ReleaseCodecTask(MediaCodecDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final void execute() {
            decoder.releaseCodec();
        }
    }

    /** Releases the codec when the decoder stops, then arrives on the stop's latch. */
    public static final class ShutdownTask implements Runnable {
        public final MediaCodecDecoder decoder;
        public final ArrivalLatch latch;

        public ShutdownTask(MediaCodecDecoder decoder, ArrivalLatch latch) {
            this.decoder = decoder;
            this.latch = latch;
        }

        @Override
        public final void run() {
            decoder.releaseCodec();
            latch.arrive(decoder);
        }
    }

    /** Hands the time the stream has reached to the owner (deliver) on the codec thread. */
    public static final class FrameCheckTask extends BlockingTask {
        public final MediaCodecDecoder decoder;
        public final Timestamp time;
        public boolean result;

        public FrameCheckTask(MediaCodecDecoder decoder, Timestamp time) {
            this.decoder = decoder;
            this.time = time;
        }

        @Override
        public final void execute() {
            result = decoder.owner.deliver(time);
        }
    }
}
