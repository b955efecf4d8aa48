/*
 * Decodes compressed video into an external GL texture through MediaCodecDecoder and sends
 * texture-backed buffers downstream. renderBuffer and queueFrame put incoming buffers, and an
 * end-of-stream marker, on inputQueue and wake the codec thread with codecHolder.releaser. For
 * each decoded output, processInput, the FrameSink callback, queues a FrameJob on pendingFrames
 * and posts dispatcher, which asks the codec thread to render the head job. onFrameAvailable then
 * latches the texture, completes that job with an output buffer and pushes it on. state is a
 * sticky failure shared by every path, and eosPending, guarded by stateLock, decides whether
 * failures are reported to the graph.
 */
package app.audio.graph;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import audio.AudioConfig;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import app.gl.GlUtil;
import app.marker.Marker;
import app.model8.IntTriple;
import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import buffer.pool.BufferPool;
import buffer.pool.RefCountedPool;
import callbacks.GraphListener;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import contracts.Scheduler;
import gl.TextureTarget;
import gl.egl.EglContextManager;
import gl.egl.SharedEglHolder;
import texture.ExternalTexture;
import media.TransformState;
import tasks2.ObjectPool;
import tasks2.TaskGroup;
import tasks2.ThreadBoundTask;
import video.decoder.FrameSink;
import video.decoder.MediaCodecDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Acts as the graph filter, the Scheduler, the SurfaceTexture listener and the decoder's
 * FrameSink, so the codec, the texture and the graph all call back into this one object and its
 * shared queues.
 */
public class SurfaceDecoder extends AudioFilter implements Scheduler, SurfaceTexture.OnFrameAvailableListener, FrameSink {

    /**
     * EGL configuration passed to session.init in onPrepare; if that init fails, onPrepare returns
     * deviceError.
     */
    public final SharedEglHolder config;
    public final FormatListener formatListener = new FormatListener(this);
    public final VideoOutput output = new VideoOutput(this);
    public final MediaCodecDecoder codecHolder = new MediaCodecDecoder(this);
    /**
     * Decoded-frame jobs in the order processInput saw them. The head is the job the next
     * onFrameAvailable completes, and DrainTask may append a draining job behind the rest.
     */
    public final ArrayBlockingQueue<FrameJob> pendingFrames = new ArrayBlockingQueue<FrameJob>(50);
    public final ObjectPool framePool = new ObjectPool(new FrameFactory(this));
    /**
     * The EGL context that texture creation and texture release make current; its thread is used
     * as clock.
     */
    public final EglContextManager session = new EglContextManager(AppUtils.unscramble("AVDeicnecdoeoyds"));
    /**
     * The thread that runs dispatcher, deferred ClearFramesTask runs and ReleaseTask.
     */
    public final ProcessContext clock = session.thread;
    /**
     * onStart runs this directly and reads its Boolean result to decide whether the decoder can be
     * configured.
     */
    public final ThreadBoundTask textureTask = new ThreadBoundTask(AppUtils.unscramble("GarTrieueAeSxtteofeeccrnaunt"), clock, new TextureCreator(this), false);
    /**
     * One slot more than getBufferCount's 10, which leaves room for the end-of-stream entry
     * queueFrame adds.
     */
    public final ArrayBlockingQueue<InputBuffer> inputQueue = new ArrayBlockingQueue<InputBuffer>(11);
    /**
     * Recycles InputBuffer entries; drainFrames returns each one it removes from inputQueue here.
     */
    public final ObjectPool inputPool = new ObjectPool(new InputFactory());
    /**
     * One shared instance, posted again by every processInput call and also run directly at the
     * end of onFrameAvailable.
     */
    public final app.audio.graph.SurfaceDecoder.FrameDispatcher dispatcher = new app.audio.graph.SurfaceDecoder.FrameDispatcher(this);
    /**
     * One shared instance; each open() overwrites its resetTimestamp before returning it.
     */
    public final app.audio.graph.SurfaceDecoder.ResetTask resetTask = new app.audio.graph.SurfaceDecoder.ResetTask(this);
    /**
     * Presentation time of the latest processInput or deliver call. processInput derives each
     * job's timestampOut from it with subtractTo and then overwrites it with the new time.
     */
    public final Timestamp timestamp = new Timestamp(0L);
    /**
     * Reset to invalid, not end-of-stream and size 0 in onPrepare.
     */
    public final FrameSink.InputInfo surfaceState = new FrameSink.InputInfo();

    /**
     * Set by FormatListener.matchFormat and read by getPreferredFormats and
     * ConfigProvider2.createSlot.
     */
    public int width;
    public int height;
    /**
     * Holds the texture id, SurfaceTexture and Surface created by TextureCreator; the codec
     * renders into its surface.
     */
    public final ExternalTexture surfaceHolder = new ExternalTexture();
    /**
     * Starts as SUCCESS. updateState records only the first failure, and renderBuffer, queueFrame
     * and processInput refuse work while it holds a failure.
     */
    public FrameInfo state = ResultCode.SUCCESS;
    /**
     * Set by queueFrame and cleared by drain. updateState reports a failure to the graph only
     * while this is set.
     */
    public boolean eosPending = false;
    /**
     * Guards eosPending and makes queueFrame's state check and flag update one step.
     */
    public final Object stateLock = new Object();

    public SurfaceDecoder(String str, SharedEglHolder config) {
        super(str);
        this.config = config;
    }

    /**
     * Pool factory that makes a new, empty InputBuffer on each call.
     */
    public static final class InputFactory implements ObjectPool.PoolFactory, Marker {

        @Override
        public final ObjectPool.PooledObject create() {
            return new InputBuffer();
        }
    }

    /**
     * One pooled entry of inputQueue. It carries a compressed frame, an end-of-stream flag, or
     * both. doWork copies the frame into buffer, fills meta for the consumer, and always gives the
     * source frame back.
     */
    public static final class InputBuffer extends ObjectPool.PooledObject {

        /**
         * Source buffer owned by this entry until releaseFrame runs; null for an
         * end-of-stream-only entry.
         */
        public BufferSource frame;
        public boolean eos = false;
        public final FrameSink.InputInfo meta = new FrameSink.InputInfo();

        /**
         * Copies bytes from 0 up to frame.index() into buffer, which must already be set with
         * enough room. Example: index 1200 and source limit 4096 give limit 1200, 1200 bytes
         * copied, limit put back to 4096 and meta.size 1200.
         */
        public final void copyFrame() {
            BufferSource frame = this.frame;
            if (frame != null) {
                ByteBuffer source = frame.getBuffer();
                ((Buffer) source).rewind();
                int limit = source.limit();
                ((Buffer) source).limit(this.frame.index());
                ((Buffer) buffer).rewind();
                buffer.position();
                buffer.put(source);
                ((Buffer) source).limit(limit);
                // Size and timestamp are filled only when a frame is present. An
                // end-of-stream-only entry keeps the size 0 that doWork() set.
                meta.size = this.frame.index();
                meta.timestamp.nanos = this.frame.position().nanos;
            }
            // Set even when there is no frame, so an end-of-stream entry still reads as a valid
            // input with eos true.
            meta.valid = true;
            meta.eos = eos;
        }

        /**
         * Destination for copyFrame. It is never assigned in the code shown here, and releaseFrame
         * nulls it, so the entry cannot write into it again.
         */
        public ByteBuffer buffer;

        /**
         * Drops the destination and gives back the source frame. It runs after every doWork, on
         * pool release and from drainFrames, so a frame is released exactly once per entry.
         */
        public final void releaseFrame() {
            buffer = null;
            if (frame != null) {
                frame.release();
            }
            frame = null;
            eos = false;
        }


        /**
         * Only eos needs resetting here, because releaseFrame has already nulled frame and buffer
         * before the entry returns to the pool.
         */
        @Override
        public final void onAcquire() {
            eos = false;
        }

        /**
         * meta is cleared first so that no size or flag from an earlier use survives. The finally
         * block releases the frame even if the copy throws.
         */
        @Override
        public final void doWork() {
            try {
                meta.valid = false;
                meta.eos = false;
                meta.size = 0;
                copyFrame();
            } finally {
                releaseFrame();
            }

        }

        @Override
        public final void onRelease() {
            meta.valid = false;
            meta.eos = false;
            meta.size = 0;
            releaseFrame();
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("IDcntoanAtuaipt");
        }

        /**
         * Returns meta, which describes the copied input and stays valid after the source frame is
         * released.
         */
        @Override
        public final Object getResult() {
            return meta;
        }
    }

    /**
     * Makes a new FrameJob bound to the owning decoder on each call.
     */
    public static final class FrameFactory implements ObjectPool.PoolFactory, Marker {

        public final SurfaceDecoder owner;
        public FrameFactory(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final ObjectPool.PooledObject create() {
            return new FrameJob(owner);
        }
    }

    /**
     * One pooled entry per decoded frame. processInput stamps its times, and onFrameAvailable
     * attaches an output buffer and runs it. result keeps the push outcome, so a failure comes to
     * light when processInput next acquires the job.
     */
    public static final class FrameJob extends ObjectPool.PooledObject {

        public final Timestamp timestampIn = new Timestamp(0L);
        public final Timestamp timestampOut = new Timestamp(0L);
        public FrameInfo result = ResultCode.SUCCESS;
        public final SurfaceDecoder owner;
        public BufferSource frame = null;
        /**
         * Set by FrameDispatcher once it has asked the codec to render this job, so a later
         * dispatch cannot post the renderer twice for the same head. doWork clears it.
         */
        public volatile boolean busy = false;
        /**
         * Marks a placeholder added by DrainTask. Running it signals end of stream instead of
         * pushing a frame.
         */
        public volatile boolean draining = false;

        public FrameJob(SurfaceDecoder owner) {
            this.owner = owner;
        }

        /**
         * With no buffer, because the allocator returned none, this gives allocatorError while the
         * allocator reports running and SUCCESS otherwise. With a buffer, it stamps the times,
         * copies the texture transform and id into the buffer's TransformState, and returns the
         * connected pin's pushBuffer result.
         */
        public final FrameInfo processFrame() {
            VideoOutput output = owner.output;
            CodecControl pool = output.allocator;
            if (frame == null) {
                if (pool.isRunning()) {
                    return DecoderStatus.allocatorError;
                }
                return ResultCode.SUCCESS;
            }
            frame.setIndex(1);
            frame.trim(timestampOut);
            frame.seek(timestampIn);
            // The cast expects the buffer's payload to be a TransformState, the kind
            // ConfigProvider2 creates for its slots.
            TransformState transform = (TransformState) frame.next();
            ExternalTexture holder = owner.surfaceHolder;
            // Read after onFrameAvailable's updateTexImage, so the matrix matches the frame just
            // latched into the texture.
            holder.surfaceTexture.getTransformMatrix(transform.matrix);
            transform.textureId = holder.textureId;
            BufferSource slot = frame;
            return output.port.getConnected().pushBuffer(slot);
        }

        @Override
        public final void onAcquire() {
            draining = false;
        }

        /**
         * The finally block drops the job's frame reference, because pushBuffer or the null case
         * has already decided its fate, and clears busy so the dispatcher can treat the next head
         * normally.
         */
        @Override
        public final void doWork() {
            try {
                if (draining) {
                    signalEos(owner);
                } else {
                    result = processFrame();
                }
            } finally {
                frame = null;
                busy = false;
            }
        }

        /**
         * Releases a frame still held by a job that goes back to the pool without running.
         */
        @Override
        public final void onRelease() {
            busy = false;
            if (frame != null) {
                frame.release();
                frame = null;
            }
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("DeikceMaAldgnatreeoacivPi");
        }

        @Override
        public final Object getResult() {
            return result;
        }
    }

    /**
     * Asks the output to send end of stream downstream. If that is refused, the failure goes to
     * the graph listener held by owner.owner. DrainTask, a draining FrameJob and FrameDispatcher
     * call it.
     */
    public static void signalEos(SurfaceDecoder owner) {
        OfflineResourceWorker.logInfo(AppUtils.unscramble("AVDeesdocyorresioeoPdsccn"), AppUtils.unscramble("deOeidartvrnleESmf"));
        // A refused end-of-stream propagation is reported as deviceErrorAlt, which keeps it
        // distinct from the init failure in onPrepare().
        if (!owner.output.propagateEnd()) {
            ((GraphListener) owner.owner).reportError(DecoderStatus.deviceErrorAlt);
        }
    }

    /**
     * The codec is released on its own thread, and the caller waits, before that thread shuts
     * down. The codec therefore stops rendering into the surface before ReleaseTask releases the
     * surface on clock.
     */
    @Override
    public final FrameInfo onRelease() {
        ProcessContext codecThread = codecHolder.thread;
        if (codecHolder.codec != null) {
            MediaCodecDecoder.BlockingTask release = new MediaCodecDecoder.ReleaseCodecTask(codecHolder);
            codecThread.post(release);
            release.await();
        }
        codecThread.shutdown();
        app.audio.graph.SurfaceDecoder.ReleaseTask release = new ReleaseTask(this);
        clock.post(release);
        session.release();
        return ResultCode.SUCCESS;
    }

    /**
     * The first failure sticks: once state is not ok, later results are ignored until onPrepare()
     * resets it. The error is reported only while eosPending is set.
     */
    public final synchronized void updateState(FrameInfo result) {
        // A recorded failure is kept; later results, successful or not, are dropped. Example:
        // codecError is stored first, so a later deviceError is ignored.
        if (!state.isKeyFrame()) {
            return;
        }
        state = result;
        synchronized (stateLock) {
            // A failure after queueFrame, and before drain clears the flag, would otherwise go
            // unnoticed because no more input arrives, so it is reported to the graph.
            if (!result.isKeyFrame() && eosPending) {
                ((GraphListener) owner).reportError(result);
            }
        }
    }

    /**
     * Runs flushFrames inline on whatever thread runs this task. Its name and result are both
     * null.
     */
    public static final class FlushTask implements NamedResultTask, Marker {
        public final SurfaceDecoder owner;

        public FlushTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return null;
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            owner.flushFrames(true);
        }
    }

    /**
     * With nothing pending, end of stream is signalled at once. Otherwise a draining job is queued
     * behind the pending frames, so the signal follows them.
     */
    public static final class DrainTask implements NamedResultTask, Marker {

        public final SurfaceDecoder owner;

        public DrainTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("OOetEtcnanrnASfmodi");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            if (owner.pendingFrames.isEmpty()) {
                signalEos(owner);
            } else {
                FrameJob job = (app.audio.graph.SurfaceDecoder.FrameJob) owner.framePool.acquire();
                job.draining = true;
                owner.pendingFrames.offer(job);
            }
        }
    }

    /**
     * Clears framePool and then empties pendingFrames, either inline on the caller's thread or
     * later on clock when immediate is false.
     */
    public final void flushFrames(boolean immediate) {
        framePool.clear();
        NamedResultTask task = new ClearFramesTask(this);
        if (immediate) {
            task.run();
        } else {
            clock.post(task);
        }
    }

    /**
     * Releases the frame of every queued input and returns the entry to the pool. A queued
     * end-of-stream entry is discarded the same way.
     */
    public final void drainFrames() {
        InputBuffer input;
        ObjectPool inputs = inputPool;
        inputs.clear();
        while ((input = inputQueue.poll()) != null) {
            input.releaseFrame();
            inputs.free(input);
        }
    }

    /**
     * Runs each pending job in queue order on the thread that runs this task.
     */
    public static final class ClearFramesTask implements NamedResultTask, Marker {
        public final SurfaceDecoder owner;

        public ClearFramesTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("ClemicdeneaartnorReFcnA");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            SurfaceDecoder owner = this.owner;
            owner.framePool.clear();
            ObjectPool.PooledObject job;
            // runs every queued frame job so that its frame is processed or released
            while ((job = owner.pendingFrames.poll()) != null) {
                job.run();
            }
        }
    }

    /**
     * Order matters here: queued inputs and frame jobs are dropped before the filter and codec
     * stop. With no codec the latch arrives at once; otherwise ShutdownTask carries the latch and
     * the arrival is left to it.
     */
    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        drainFrames();
        flushFrames(false);
        stopFilter();
        if (codecHolder.codec == null) {
            latch.arrive(codecHolder);
        } else {
            MediaCodecDecoder.ShutdownTask stop = new MediaCodecDecoder.ShutdownTask(codecHolder, latch);
            codecHolder.thread.post(stop);
        }
        return ResultCode.SUCCESS;
    }

    /**
     * Blocks the caller until FrameCheckTask has run on the codec thread, then returns its result.
     */
    @Override
    public final boolean endOfStream(int pinNo, Timestamp time) {
        MediaCodecDecoder.FrameCheckTask check = new MediaCodecDecoder.FrameCheckTask(codecHolder, time);
        codecHolder.thread.post(check);
        check.await();
        return check.result;
    }

    /**
     * eosPending is cleared first, so failures raised while flushing are not reported as
     * end-of-stream errors. A codec whose format is known is stopped and then started again with
     * the same input format, waiting for each step. Without a codec or known format, this returns
     * true.
     */
    @Override
    public final boolean drain(int pinNo) {
        synchronized (stateLock) {
            eosPending = false;
        }
        drainFrames();
        flushFrames(false);

        boolean success = true;
        if (codecHolder.codec != null && codecHolder.formatKnown) {
            MediaCodecDecoder.BlockingTask t = new MediaCodecDecoder.StopTask(codecHolder);
            codecHolder.thread.post(t);
            t.await();
            MediaFormat f = codecHolder.inputFormat;
            MediaCodecDecoder.StartCodecTask stop = new MediaCodecDecoder.StartCodecTask(codecHolder, f, true);
            codecHolder.thread.post(stop);
            stop.await();
            success = stop.succeeded;
        }
        return success;
    }

    @Override
    public final Vector<InputPad> getInputPads() {
        Vector<InputPad> pins = new Vector<InputPad>();
        pins.add(formatListener);
        return pins;
    }

    @Override
    public final Pin getPin(int pinNo) {
        if (0 ==  pinNo) {
            return formatListener;
        } else if (1 == pinNo) {
            return output;
        }
        return null;
    }

    @Override
    public final Vector<OutputPad> getOutputPads() {
        Vector<OutputPad> pins = new Vector<OutputPad>();
        pins.add(output);
        return pins;
    }

    @Override
    public final int getInputCount() {
        return 2;
    }

    @Override
    public final TaskGroup.LatchedTask open(Timestamp time) {
        resetTask.resetTimestamp.nanos = time.nanos;
        return resetTask;
    }

    @Override
    public final void close() {}

    public static final class VideoOutput extends OutputPad {

        public final SurfaceDecoder owner;

        public VideoOutput(SurfaceDecoder owner) {
            super(owner, 0);
            this.owner = owner;
        }

        /**
         * Gives null until an input format carrying a MediaFormat is connected. Otherwise it
         * offers one external-texture video format sized by width and height. Example: 1280x720
         * with no frame-rate key gives IntTriple(1280, 720, 25).
         */
        @Override
        public final Vector<Format2> getPreferredFormats() {
            Format2 input = owner.formatListener.format;
            if (input == null) { return null;}
            Object extraData = input.extraData;
            if (extraData == null) { return null;}
            MediaFormat f = (MediaFormat) extraData;

            int fps = 25;
            if (f.containsKey(AppUtils.unscramble("f-raemreat"))) {
                fps = f.getInteger(AppUtils.unscramble("f-raemreat"));
            }
            // width and height are the values matchFormat stored from the input format.
            IntTriple range = new IntTriple(owner.width, owner.height, fps);

            Format2 frame = new Format2(Format2.MediaType2.VIDEO, Format2.DataKind.TEXTURE_EXTERNAL,  new AudioConfig(), range, f);

            Vector<Format2> types = new Vector<Format2>();
            types.add(frame);
            return types;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final ConnectStatus checkPeerFormat(Format2 input) {
            // Compares the downstream format against the single preferred format, or against null
            // before an input format is known.
            return ConnectStatus.of(FormatMatcher.matchAny(input, getPreferredFormats()));
        }

        @Override
        public final CodecControl createAllocator() {
            return new ConfigProvider2(owner);
        }

        @Override
        public final boolean bindAllocator(CodecControl config, Format2 format) {
            super.bindAllocator(config, format);
            return true;
        }

        @Override
        public final int getBufferSize(Format2 format) {
            return 0;
        }
    }

    /**
     * Allocator whose slots each hold a TransformState sized to the decoder's width and height at
     * the time the slot is created.
     */
    public static final class ConfigProvider2 extends RefCountedPool {

        public final SurfaceDecoder owner;
        public ConfigProvider2(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final BufferPool.Slot createSlot(int index, Format2 provider) {
            TransformState t = new TransformState(TextureTarget.NORMAL);
            t.width = owner.width;
            t.height = owner.height;
            return new RefCountedSlot(this, provider, index, t);
        }
    }

    /**
     * Result codes tagged with this class's registry id and a subtype from 2 to 5. The two
     * DEVICE_ERROR values differ only by subtype: 4 for a failed EGL init and 5 for a refused end
     * of stream.
     */
    public static final class DecoderStatus extends PackedResult {
        public DecoderStatus(ResultCode code, short subType) {
            super(code.code(), TypeCodeRegistry.instance.idOf(SurfaceDecoder.class.getName()), subType, (short)0);
        }
        public static final DecoderStatus allocatorError = new DecoderStatus(ResultCode.ALLOCATOR_ERROR, (short)2);
        public static final DecoderStatus codecError = new DecoderStatus(ResultCode.CODEC_ERROR, (short)3);
        public static final DecoderStatus deviceError = new DecoderStatus(ResultCode.DEVICE_ERROR, (short)4);
        public static final DecoderStatus deviceErrorAlt = new DecoderStatus(ResultCode.DEVICE_ERROR, (short)5);
    }

    /**
     * Posted on clock by onRelease. It makes the EGL context current before releasing the texture
     * and surface.
     */
    public static final class ReleaseTask implements NamedResultTask, Marker {
        public final SurfaceDecoder owner;

        public ReleaseTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("RsAnetecaolgilEe");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            owner.session.makeCurrent();
            owner.surfaceHolder.release();
        }
    }

    @Override
    public final boolean queueFrame(int pinNo) {
        synchronized (stateLock) {
            if (!state.isKeyFrame()) {
                return false;
            }
            OfflineResourceWorker.logInfo(AppUtils.unscramble("AVDeesdocyorresioeoPdsccn"), AppUtils.unscramble("rvOewnueEt g iSaucfien:=rQdemeeai t")+pendingFrames.size()+AppUtils.unscramble(",ont eEr eS dmr=fdcOade")+codecHolder.endOfStream.get());
            eosPending = true;
        }
        InputBuffer drain = (InputBuffer)inputPool.acquire();
        drain.eos = true;
        inputQueue.offer(drain);
        if (codecHolder.codec != null) {
            codecHolder.thread.post(codecHolder.releaser);
        }
        return true;
    }

    public static final class FormatListener extends InputPad {

        public final SurfaceDecoder owner;
        public FormatListener(SurfaceDecoder owner) {
            super(owner, 0);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 10;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            return null;
        }

        /**
         * Checks are made in order: media type, data kind, extra data, then the width and height
         * keys. width and height are stored on the owner before the range check, so a rejected
         * size such as height 0 stays stored. Example: 1920x1080 returns CONNECTED_SUCCESS.
         */
        @Override
        public final ConnectStatus matchFormat(Format2 input) {
            if (input.mediaType != Format2.MediaType2.VIDEO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            }
            if (input.dataKind != Format2.DataKind.BINARY_DATA) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            }
            if (input.extraData == null) {
                return ConnectStatus.FORMAT_TYPE_NOT_OFFER;
            }
            Object objData = input.extraData;
            if (objData == null) {
                return ConnectStatus.EXTRA_DATA_NOT_OFFER;
            }
            MediaFormat f  = (MediaFormat) objData;
            if (!f.containsKey(AppUtils.unscramble("withd")) || !f.containsKey(AppUtils.unscramble("hteghi"))) {
                return ConnectStatus.RANGE_NOT_SPECIFIC;
            }
            owner.width = f.getInteger(AppUtils.unscramble("withd"));
            owner.height = f.getInteger(AppUtils.unscramble("hteghi"));
            if (owner.width <= 0 || owner.height <= 0) {
                return ConnectStatus.RANGE_INVALIDATE;
            }
            return ConnectStatus.CONNECTED_SUCCESS;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            if (!owner.state.isKeyFrame()) {
                buffer.release();
                return owner.state;
            }
            InputBuffer input = (InputBuffer)owner.inputPool.acquire();
            // The buffer is now owned by the InputBuffer, which releases it after copying or on
            // onRelease.
            input.frame = buffer;
            owner.inputQueue.offer(input);
            if (owner.codecHolder.codec != null) {
                owner.codecHolder.thread.post(owner.codecHolder.releaser);
            }
            return ResultCode.SUCCESS;
        }

        @Override
        public final int getFlags() {
            return 0;
        }
    }

    /**
     * Creates the texture, SurfaceTexture and Surface only when none exist yet. Its result is
     * false when the generated id is not positive or the new surface is not valid.
     */
    public static final class TextureCreator implements NamedResultTask, Marker {

        public final SurfaceDecoder owner;
        public TextureCreator(SurfaceDecoder owner) {
            this.owner = owner;
        }

        public boolean textureReady = false;

        @Override
        public final String getName() {
            return AppUtils.unscramble("GarTrieueAeSxtteofeeccrnaunt");
        }

        @Override
        public final Object getResult() {
            return textureReady;
        }

        @Override
        public final void run() {
            SurfaceDecoder owner = this.owner;
            boolean success = true;
            ExternalTexture holder = owner.surfaceHolder;
            if (holder.surfaceTexture == null) {
                owner.session.makeCurrent();
                // external targets get an OES texture, all others a plain 2D texture
                int target = holder.target == TextureTarget.EXTERNAL
                        ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                GlUtil.checkGlError(AppUtils.unscramble("gTreunstxeGel"));
                int textureId = textures[0];
                GLES20.glBindTexture(target, textureId);
                GlUtil.checkGlError(AppUtils.unscramble("gduBxltn eierT") + textureId);
                // Minification uses nearest filtering, magnification uses linear, and both axes
                // clamp to the edge.
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GlUtil.checkGlError(AppUtils.unscramble("gPeTalmxreerta"));
                GLES20.glBindTexture(target, 0);
                holder.textureId = textureId;
                // A valid name from glGenTextures is positive, so 0 is treated as failure.
                if (holder.textureId > 0) {
                    holder.surfaceTexture = new SurfaceTexture(holder.textureId);
                    holder.surface = new Surface(holder.surfaceTexture);
                    success = holder.surface.isValid();
                } else {
                    success = false;
                }

                if (success) {
                    // The owner hears about new frames only after setup succeeds, so
                    // onFrameAvailable never runs for a half-built surface.
                    holder.surfaceTexture.setOnFrameAvailableListener(owner);
                }
            }
            textureReady = success;
        }
    }

    /**
     * Flushes frame jobs inline and releases the texture surface with EGL current, then reports
     * started as true.
     */
    public static final class StartTask implements NamedResultTask, Marker {

        public final SurfaceDecoder owner;
        public StartTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        public boolean started = false;
        @Override
        public final String getName() {
            return AppUtils.unscramble("GarTrieueAeSxtteofeeccrnaunt");
        }

        @Override
        public final Object getResult() {
            return started;
        }

        @Override
        public final void run() {
            owner.flushFrames(true);
            owner.session.makeCurrent();
            owner.surfaceHolder.release();
            started = true;
        }
    }

    @Override
    public FrameInfo onPrepare() {
        if (!session.init(config)) {
            return DecoderStatus.deviceError;
        }
        state = ResultCode.SUCCESS;
        surfaceState.valid = false;
        surfaceState.eos = false;
        surfaceState.size = 0;
        return ResultCode.SUCCESS;
    }

    @Override
    public FrameSink.FrameAction processInput(ByteBuffer input, int offset, int length, int flags, Timestamp time) {
        // Returning DROP while a failure is recorded means no job is queued for this output.
        if (!state.isKeyFrame()) {
            return FrameSink.FrameAction.DROP;
        }
        FrameJob job = (FrameJob) framePool.acquire();
        FrameInfo r = job.result;
        if (!r.isKeyFrame()) {
            // a job that failed earlier reports its failure and goes back to the pool
            updateState(r);
            job.result = ResultCode.SUCCESS;
            framePool.free(job);
            return FrameSink.FrameAction.DROP;
        }
        // The interval since the previous timestamp goes to timestampOut and the raw time to
        // timestampIn, and only then is the shared timestamp advanced. Reordering these lines
        // would leave the interval at zero.
        time.subtractTo(timestamp, job.timestampOut);
        job.timestampIn.nanos = time.nanos;
        pendingFrames.offer(job);
        timestamp.nanos = time.nanos;
        clock.post(dispatcher);
        // RETAIN tells the codec side to keep this output, which is completed later when the
        // surface reports the frame.
        return FrameSink.FrameAction.RETAIN;
    }

    @Override
    public boolean deliver(Timestamp time) {
        timestamp.nanos = time.nanos;
        boolean accepted = output.port.getConnected().pushTimestamp(time);
        if (accepted) {
            if (codecHolder.codec != null) {
                codecHolder.thread.post(codecHolder.releaser);
            }
        }
        return accepted;
    }

    @Override
    public final void onInputAvailable() {
        if (codecHolder.codec != null) {
            codecHolder.thread.post(codecHolder.releaser);
        }
    }

    @Override
    public final FrameInfo onStart(ArrivalLatch latch) {
        // When the surface already exists, this goes straight to the base start. Otherwise an
        // output buffer must be available before the texture and codec are set up.
        if (surfaceHolder.surfaceTexture != null) {
            return super.onStart(latch);
        }
        // The allocator must yield a buffer before setup starts; it is only a check and is
        // released in the finally block.
        BufferSource buffer = output.allocator.get();
        if (buffer != null) {
            boolean started = false;
            try {
                textureTask.run();
                if ((Boolean) textureTask.getResult()) {
                    MediaFormat mediaFormat = (MediaFormat) formatListener.format.extraData;
                    // One optional key in the format is forced to 0 before the codec is
                    // configured.
                    if (mediaFormat.containsKey(AppUtils.unscramble("riesoragted-etno"))) {
                        mediaFormat.setInteger(AppUtils.unscramble("riesoragted-etno"), 0);
                    }
                    codecHolder.surface = surfaceHolder.surface;
                    codecHolder.inputFormat = mediaFormat;
                    // Reset so that drain does not restart the codec until the format is known
                    // again.
                    codecHolder.formatKnown = false;
                    MediaCodecDecoder.BlockingTask start = new MediaCodecDecoder.StartCodecTask(codecHolder, mediaFormat, false);
                    codecHolder.thread.post(start);
                    start.await();
                    // A start that leaves no output format counts as failure and is logged with
                    // the input format.
                    if (codecHolder.outputFormat == null) {
                        OfflineResourceWorker.logError(name, AppUtils.unscramble("Pror pcrnDerd:e\\ eaereo")+ mediaFormat.toString());
                    } else {
                        started = true;
                    }
                }
            } finally {
                buffer.release();
            }
            if (started) {
                return super.onStart(latch);
            }
        }
        // Only reached on failure. The latch is signalled here because the base start is never
        // called.
        latch.arrive(this);
        return DecoderStatus.codecError;
    }

    /**
     * Drops queued inputs and frame jobs and always reports TRUE. The deferred flush means pending
     * jobs clear later on clock.
     */
    public static final class ResetTask extends TaskGroup.VoidTask {

        public final SurfaceDecoder owner;

        public ResetTask(SurfaceDecoder owner) {
            this.owner = owner;
        }

        public final Timestamp resetTimestamp = new Timestamp(0L);

        @Override
        public final String getName() {
            return AppUtils.unscramble("SceiAktneo");
        }

        public Boolean resetDone = Boolean.TRUE;
        @Override
        public final Object getResult() {
            return resetDone;
        }

        @Override
        public final void execute() {
            owner.drainFrames();
            owner.flushFrames(false);
            resetDone = Boolean.TRUE;
        }
    }

    /**
     * Looks only at the head of pendingFrames. A draining head is removed, freed and turned into
     * an end-of-stream signal. A head not yet busy is marked busy, and the codec thread is asked
     * to render it. A busy head is left for onFrameAvailable.
     */
    public static final class FrameDispatcher implements NamedResultTask, Marker {

        public final SurfaceDecoder owner;

        public FrameDispatcher(SurfaceDecoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("RsmieaoecatrleFAne");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            FrameJob job = owner.pendingFrames.peek();
            if (job == null) {
                return;
            }
            if (job.draining) {
                job = owner.pendingFrames.poll();
                owner.framePool.free(job);
                signalEos(owner);
            } else if (!job.busy) {
                job.busy = true;
                MediaCodecDecoder codec = owner.codecHolder;
                if (codec.codec != null) {
                    codec.thread.post(codec.renderer);
                }
            }
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        SurfaceTexture surface = surfaceHolder.surfaceTexture;
        if (surface != null) {
            surface.updateTexImage();
            GLES20.glFinish();
        }

        // The head job belongs to the frame just latched, because jobs are queued and rendered in
        // the same order.
        FrameJob job = pendingFrames.poll();
        if (job == null) {
            return;
        }
        // A null buffer is still attached; processFrame then reports allocatorError or SUCCESS
        // depending on whether the allocator is running.
        BufferSource buffer = output.allocator.get();
        if (buffer != null) {
            buffer.setIndex(1);
        }
        job.frame = buffer;
        // The job runs on this thread. The dispatcher then asks for the next frame, and the push
        // result goes into the sticky state.
        job.run();
        dispatcher.run();
        updateState(job.result);
    }
}
