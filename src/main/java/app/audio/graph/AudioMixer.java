/*
 * Mixes two float PCM input streams into one output stream. Each input pad hands its buffer to a
 * pooled MixJob that is posted to the mixer's own task queue. The job appends the buffer to that
 * channel's queue, combines the heads of both queues into an output buffer taken from the output
 * pad's allocator, and delivers it downstream once that buffer is full. Flush, new-segment,
 * end-of-stream and stop requests are also turned into tasks on the same queue, and callers post
 * them while holding lock. End of stream is sent downstream only after both channels are marked
 * done.
 */
package app.audio.graph;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioAntiMixer;

import app.audio2.ArrivalLatch;
import app.audio2.AudioClock;
import app.audio2.Timestamp;
import app.marker.Marker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import results.ResultCode;
import results.TypeCodeRegistry;
import tasks2.BlockingTask;
import tasks2.ObjectPool;
import tasks2.ThreadBoundTask;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioMixer extends AudioFilter {
    /**
     * Two input pads, created in the constructor with indexes 0 and 1. A pad's index is also its
     * slot in channelQueues and channelDone.
     */
    public final Vector<MixerInputPad> channels = new Vector<>();
    public final MixerOutputPad outputPad = new MixerOutputPad(this);
    public final AudioAntiMixer antiMixer = new AudioAntiMixer();
    /**
     * One FIFO per channel of received buffers waiting to be mixed, in pad-index order. A head
     * buffer can be consumed over several passes, because its position marks how far it has been
     * read.
     */
    public final Vector<Vector<BufferSource>> channelQueues = new Vector<>();
    /**
     * Per-channel end-of-stream flags. endOfStream sets them, while newSegment, flush and
     * resetState clear them. Once every flag is true, MixJob drops whatever input is still queued.
     */
    public final boolean[] channelDone = new boolean[2];
    /**
     * The output buffer being filled. It survives between MixJob runs, so a partly filled output
     * continues with the next input. Null means the next pass must get a new buffer from the
     * allocator.
     */
    public BufferSource pendingBuffer = null;
    /**
     * Reused MixJob instances. A job's status keeps its last mixing outcome, and receive checks
     * that status when it acquires the job.
     */
    public final ObjectPool jobPool = new ObjectPool(new MixJob.MixJobFactory(this));
    /**
     * Set by flush before the queues are cleared and reset by FlushTask when it finishes. While it
     * is true, receive discards incoming buffers.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Told about each delivered output frame and each accepted new segment. Its format is copied
     * from the output format when the output pad connects.
     */
    public final AudioClock mixedOutput = new AudioClock();
    /**
     * Held while requests are posted to the task queue, so the steps of one request (flag changes,
     * job, clear task) are posted together.
     */
    public final Object lock = new Object();
    public final BlockingTask flushTask;
    public final BlockingTask pullTask;
    public final ThreadBoundTask drainTask;
    public final ProcessContext taskQueue;

    /**
     * Forwards a new segment to the output pad. newSegment stores the segment timestamp in buffer
     * before running this task, and the clock learns of the segment only when the pad accepts it.
     */
    public static final class PullTask implements NamedResultTask, Marker {
        public final AudioMixer mixer;
        public Boolean result = false;
        public final Timestamp buffer = new Timestamp(0L);

        public PullTask(AudioMixer mixer) {
            this.mixer = mixer;
        }

        public final void run() {
            AudioMixer mixer = this.mixer;
            // The assignment both records the result and decides whether the clock is updated.
            if (this.result = mixer.outputPad.newSegment(this.buffer)) {
                mixer.mixedOutput.onNewSegment(this.buffer);
            }
        }

        public final Object getResult() {
            return this.result;
        }

        public final String getName() {
            return AppUtils.unscramble("NgAnmtSceotniwee");
        }
    }

    public static final class FlushTask implements NamedResultTask, Marker {
        public final AudioMixer mixer;
        public Boolean result = false;

        public FlushTask(AudioMixer mixer) {
            this.mixer = mixer;
        }

        public final void run() {
            AudioMixer mixer;
            if ((mixer = this.mixer).outputPad.isConnected()) {
                this.result = mixer.outputPad.flush();
            } else {
                this.result = false;
            }
            // Cleared whatever the flush outcome was, so receive accepts input again even after a
            // failed flush or with the output disconnected.
            mixer.flushing.set(false);
        }

        public final Object getResult() {
            return this.result;
        }

        public final String getName() {
            return AppUtils.unscramble("FAncuoilhts");
        }
    }

    /**
     * Sends end of stream through the output pad and keeps its boolean outcome for endOfStream to
     * return.
     */
    public static final class DrainTask implements NamedResultTask, Marker {
        public final AudioMixer mixer;
        public Boolean result = false;

        public DrainTask(AudioMixer mixer) {
            this.mixer = mixer;
        }

        public final void run() {
            this.result = this.mixer.outputPad.endOfStream();
        }

        public final Object getResult() {
            return this.result;
        }

        public final String getName() {
            return AppUtils.unscramble("ESmofAnenaOitdrct");
        }
    }

    /**
     * Releases every queued input buffer and the partly filled output buffer. flush and stop post
     * it so that all buffered audio is dropped.
     */
    public static final class ClearQueuesTask implements NamedResultTask, Marker {
        public final AudioMixer mixer;

        public ClearQueuesTask(AudioMixer mixer) {
            this.mixer = mixer;
        }

        public final void run() {
            for (int queueIndex = 0; queueIndex < this.mixer.channelQueues.size(); ++queueIndex) {
                Vector<BufferSource> queue;
                for (int i = 0; i < (queue = this.mixer.channelQueues.get(queueIndex)).size(); ++i) {
                    queue.get(i).release();
                }

                // The queue is emptied only after its buffers are released, so no released buffer
                // is left reachable for mixing.
                queue.clear();
            }

            if (this.mixer.pendingBuffer != null) {
                this.mixer.pendingBuffer.release();
                this.mixer.pendingBuffer = null;
            }

        }

        public final Object getResult() {
            return Boolean.TRUE;
        }

        public final String getName() {
            return AppUtils.unscramble("BehorAeunsoitflcF");
        }
    }

    /**
     * A non-static inner class, so that it can write the enclosing mixer's channelDone. The
     * channel must be 0 or 1, the length of channelDone.
     */
    public final class ChannelFlagTask implements NamedResultTask, Marker {
        public final int channel;
        public final boolean done;

        public ChannelFlagTask(int channel, boolean done) {
            this.channel = channel;
            this.done = done;
        }

        public final void run() {
            AudioMixer.this.channelDone[this.channel] = this.done;
        }

        public final Object getResult() {
            return null;
        }

        public final String getName() {
            return AppUtils.unscramble("IPdrldcnnSFiitfaypOgtEmotfnAaiueonM");
        }
    }

    /**
     * The unit of mixing work. It optionally queues one new input buffer, then mixes as much as
     * both channels allow, and drops leftover input once all channels are done.
     */
    public static final class MixJob extends ObjectPool.PooledObject {
        public BufferSource pendingInput;
        public int channel;
        public FrameInfo status;
        public final AudioMixer mixer;

        public MixJob(AudioMixer mixer) {
            // A new job starts as a success, so receive accepts input the first time the job is
            // acquired.
            this.status = ResultCode.SUCCESS;
            this.mixer = mixer;
        }

        public final void doWork() {
            AudioMixer mixer = this.mixer;
            // pendingInput is null for jobs posted by endOfStream. Those jobs only rerun the
            // mixing loop and the done check.
            if (this.pendingInput != null) {
                ((Buffer) this.pendingInput.getBuffer()).rewind();
                mixer.channelQueues.get(this.channel).add(this.pendingInput);
                this.pendingInput = null;
                this.channel = 0;
            }

            Vector<BufferSource> firstQueue = mixer.channelQueues.get(0);
            Vector<BufferSource> secondQueue = mixer.channelQueues.get(1);
            BufferSource first;
            BufferSource second;
            FrameInfo result;
            while (true) {
                // Mixing needs a head buffer on both channels. When either queue is empty, the
                // loop ends successfully and waits for more input.
                if (firstQueue.isEmpty() || secondQueue.isEmpty()) {
                    result = ResultCode.SUCCESS;
                    break;
                }

                MixerOutputPad outputPad = mixer.outputPad;
                if (mixer.pendingBuffer == null) {
                    CodecControl allocator;
                    if ((allocator = outputPad.allocator) == null) {
                        result = MixerError.ALLOCATOR_FAILURE;
                        break;
                    }

                    if ((mixer.pendingBuffer = allocator.get()) == null) {
                        // No buffer while the allocator is still running counts as a failure. When
                        // it is not running, the job ends quietly with success.
                        result = allocator.isRunning() ? MixerError.ALLOCATOR_FAILURE : ResultCode.SUCCESS;
                        break;
                    }

                    ((Buffer) mixer.pendingBuffer.getBuffer()).rewind();
                }

                first = firstQueue.get(0);
                second = secondQueue.get(0);
                BufferSource output = mixer.pendingBuffer;
                // Unread bytes equal index (the end of valid data) minus position. For example,
                // index 4096 and position 1024 leave 3072. All counts are recomputed from
                // positions on every pass.
                int firstRemaining = first.index() - first.getBuffer().position();
                int secondRemaining = second.index() - second.getBuffer().position();
                int inputRemaining = Math.min(firstRemaining, secondRemaining);
                int outputRemaining = output.available() - output.getBuffer().position();
                // Example: firstRemaining 3072, secondRemaining 2048 and outputRemaining 4096 give
                // count 2048. The flags are then 0|2|0 = 2, so only the second head is released,
                // and the first head is continued on the next pass.
                int count = Math.min(outputRemaining, inputRemaining);
                ByteBuffer firstBuffer = first.getBuffer();
                ByteBuffer secondBuffer = second.getBuffer();
                ByteBuffer outputBuffer = output.getBuffer();
                mixer.antiMixer.nonAverageAntiMixFloat(firstBuffer, secondBuffer, outputBuffer, count);
                // bit 0: output is full, bit 1: second input is used up, bit 2: first input is used up
                int flags = (count == outputRemaining ? 1 : 0) | (count == secondRemaining ? 1 : 0) << 1 | (count == firstRemaining ? 1 : 0) << 2;
                // When the output is full, its index is set to the bytes written, the clock is
                // told, and the buffer is delivered to the peer. pendingBuffer is then cleared, so
                // the next pass allocates a fresh one.
                if ((flags & 1) == 1) {
                    if (mixer.pendingBuffer == null) {
                        result = MixerError.CODEC_FAILURE;
                    } else {
                        BufferSource full = mixer.pendingBuffer;
                        full.setIndex(full.getBuffer().position());
                        mixer.mixedOutput.onAudioFrame(mixer.pendingBuffer);
                        result = outputPad.peer.getTarget().deliver(mixer.pendingBuffer);
                        mixer.pendingBuffer = null;
                    }
                    // A delivery result whose isKeyFrame() is false ends the loop, and that result
                    // becomes the job status.
                    if (!result.isKeyFrame()) {
                        break;
                    }
                }

                // Several flags can be set in one pass. With equal remaining lengths, for example,
                // the output is delivered and both heads are released.
                if ((flags & 2) == 2) {
                    second.release();
                    secondQueue.remove(0);
                }

                if ((flags & 4) == 4) {
                    first.release();
                    firstQueue.remove(0);
                }
            }

            // The outcome stays in this pooled job. receive checks it the next time this job is
            // acquired and refuses input if it is not a success.
            this.status = result;
            int index = 0;

            // The method returns as soon as any channel is not yet done. Only when every channel
            // is done are the leftover inputs released, because they no longer have a partner to
            // be mixed with.
            while (true) {
                if (index < mixer.channelDone.length) {
                    if (mixer.channelDone[index]) {
                        ++index;
                        continue;
                    }
                    return;
                }

                while (!firstQueue.isEmpty()) {
                    first = firstQueue.get(0);
                    first.release();
                    firstQueue.remove(0);
                }

                while (!secondQueue.isEmpty()) {
                    second = secondQueue.get(0);
                    second.release();
                    secondQueue.remove(0);
                }

                return;
            }
        }

        /**
         * Called when the job returns to the pool. It releases an input buffer that was never
         * queued, so a reset pool does not lose buffer ownership.
         */
        public final void onRelease() {
            if (this.pendingInput != null) {
                this.pendingInput.release();
                this.pendingInput = null;
            }

            this.channel = 0;
        }

        public final Object getResult() {
            return this.status;
        }

        public final String getName() {
            return AppUtils.unscramble("MtxnoiciA");
        }

        public static final class MixJobFactory implements ObjectPool.PoolFactory, Marker {
            public final AudioMixer mixer;

            public MixJobFactory(AudioMixer mixer) {
                this.mixer = mixer;
            }

            public final ObjectPool.PooledObject create() {
                return new AudioMixer.MixJob(this.mixer);
            }
        }
    }

    /**
     * stop posts this after ClearQueuesTask, so the latch is signalled from the task queue.
     */
    public static final class DispatchTask implements Runnable, Marker {
        public final ArrivalLatch request;

        public DispatchTask(ArrivalLatch request) {
            this.request = request;
        }

        public final void run() {
            this.request.arrive(this);
        }
    }

    public static final class MixerInputPad extends InputPad {
        public final AudioMixer mixer;

        public MixerInputPad(AudioMixer mixer, int index) {
            super(mixer, index);
            this.mixer = mixer;
        }

        public final int getMinQueueSize() {
            return 0;
        }

        public final int getQueueSize() {
            return 4;
        }

        /**
         * Returns the format of the first connected input, so the second input is steered to the
         * same format. Returns null while neither input is connected.
         */
        public final Vector<Format2> getPreferredFormats() {
            for (int i = 0; i < this.mixer.channels.size(); ++i) {
                if (this.mixer.channels.get(i).isConnected()) {
                    Vector<Format2> formats = new Vector<>();
                    formats.add(this.mixer.channels.get(i).format);
                    return formats;
                }
            }

            return null;
        }

        /**
         * Accepts only audio that is PCM with float encoding. Pad 0 accepts any such format. Pad 1
         * fails unless pad 0 is connected, and otherwise reports how well the format matches pad
         * 0's format.
         */
        public final ConnectStatus acceptFormat(Format2 format) {
            if (format.mediaType != Format2.MediaType2.AUDIO) {
                return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
            } else if (format.dataKind != Format2.DataKind.PCM_DATA) {
                return ConnectStatus.SUB_TYPE_NOT_MATCHED;
            } else if (format.audioConfig.encoding != AudioConfig.Encoding.PCM_FLOAT) {
                return ConnectStatus.BIT_WIDTH_NOT_MATCHED;
            } else if (this.index == 0) {
                return ConnectStatus.CONNECTED_SUCCESS;
            } else {
                Vector<MixerInputPad> channels = this.mixer.channels;
                return !channels.get(0).isConnected() ? ConnectStatus.CONNECTED_FAILED : ConnectStatus.fromMatch(FormatMatcher.match(channels.get(0).format, format));
            }
        }

        /**
         * Takes ownership of the input in every branch. It either posts the input in a job or
         * releases it. While a flush is running, input is dropped but success is still returned.
         */
        public final FrameInfo receive(BufferSource input) {
            AudioMixer mixer = this.mixer;
            FrameInfo result;
            if (mixer.flushing.get()) {
                input.release();
                result = ResultCode.SUCCESS;
            } else {
                MixJob job;
                // A job whose stored status reports isKeyFrame() true takes the buffer. Otherwise
                // the buffer is released, the job's status is reset to success, the job goes back
                // to the pool, and the stored failure is returned once to the caller.
                if ((result = (job = (MixJob) mixer.jobPool.acquire()).status).isKeyFrame()) {
                    job.pendingInput = input;
                    job.channel = this.index;
                    mixer.taskQueue.post(job);
                    result = ResultCode.SUCCESS;
                } else {
                    input.release();
                    job.status = ResultCode.SUCCESS;
                    mixer.jobPool.release(job);
                }
            }

            return result;
        }
    }

    public static final class MixerOutputPad extends OutputPad {
        public final AudioMixer mixer;

        public MixerOutputPad(AudioMixer mixer) {
            super(mixer, 0);
            this.mixer = mixer;
        }

        public final int getAllocatorCount() {
            return 2;
        }

        /**
         * Uses the largest buffer size among the input allocators. It returns 0 until every input
         * is connected and -1 when an input has no allocator. For example, inputs of 2048 and 4096
         * give 4096.
         */
        public final int getRequiredBufferSize(Format2 format) {
            if (!this.allConnected()) {
                return 0;
            } else {
                Vector<AudioFilter.InputPad> inputPads = this.mixer.getInputPads();
                int size = 0;

                for (int i = 0; i < inputPads.size(); ++i) {
                    CodecControl allocator;
                    if ((allocator = inputPads.get(i).getAllocator()) == null) {
                        return -1;
                    }

                    if (size < allocator.getBufferSize()) {
                        size = allocator.getBufferSize();
                    }
                }

                return size;
            }
        }

        /**
         * Offers a copy of channel 0's format, and only once every input is connected.
         */
        public final Vector<Format2> getPreferredFormats() {
            if (!this.allConnected()) {
                return null;
            } else {
                Vector<Format2> formats = new Vector<>();
                formats.add(new Format2(this.mixer.channels.get(0).format));
                return formats;
            }
        }

        public final boolean onConnected(CodecControl allocator, Format2 format) {
            // The format is copied into the clock before the base connection, so the clock already
            // has the output format when frames start to be counted.
            AudioConfig.copy(this.mixer.mixedOutput.format, format.audioConfig);
            super.onConnected(allocator, format);
            return true;
        }

        public final ConnectStatus matchFormat(Format2 format) {
            return ConnectStatus.fromMatch(FormatMatcher.matchAny(format, this.getPreferredFormats()));
        }

        public final boolean allConnected() {
            Vector<AudioFilter.InputPad> inputPads = this.mixer.getInputPads();

            for (int i = 0; i < inputPads.size(); ++i) {
                if (!inputPads.get(i).isConnected()) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Mixer-specific results that combine a ResultCode with this class's registered type id and a
     * detail value (1 for allocator failure, 2 for codec failure).
     */
    public static final class MixerError extends PackedResult {
        public static final MixerError ALLOCATOR_FAILURE;
        public static final MixerError CODEC_FAILURE;

        public MixerError(ResultCode code, short detail) {
            super(code.getCode(), TypeCodeRegistry.instance.idOf(AudioMixer.class.getName()), detail, (short) 0);
        }

        static {
            ALLOCATOR_FAILURE = new MixerError(ResultCode.ALLOCATOR_ERROR, (short) 1);
            CODEC_FAILURE = new MixerError(ResultCode.CODEC_ERROR, (short) 2);
        }
    }

    /**
     * Creates both channels with empty queues and cleared done flags, then wraps the flush, pull
     * and drain tasks so they run on the mixer's task queue.
     */
    public AudioMixer(String name) {
        super(name);
        this.taskQueue = new ProcessContext(name.concat(AppUtils.unscramble("_MrnTAhidatxei")));

        for (int i = 0; i < 2; ++i) {
            this.channels.add(new MixerInputPad(this, i));
            this.channelQueues.add(new Vector<>());
            this.channelDone[i] = false;
        }

        this.flushTask = new BlockingTask(AppUtils.unscramble("FAncuoilhts"), this.taskQueue, new FlushTask(this));
        this.pullTask = new BlockingTask(AppUtils.unscramble("NgAnmtSceotniwee"), this.taskQueue, new PullTask(this));
        this.drainTask = new ThreadBoundTask(AppUtils.unscramble("ESmofAnenaOitdrct"), this.taskQueue, new DrainTask(this), false);
    }

    public final FrameInfo start(ArrivalLatch latch) {
        // The task queue is started before the base start, so the queue is running before the
        // filter starts.
        this.taskQueue.start();
        return super.start(latch);
    }

    /**
     * Unless the filter is in its error or stop state, this marks the channel done and posts an
     * input-less job, so that leftover input can be dropped. It returns true early while any
     * channel is still running. Only the last channel to finish triggers the drain task, which
     * runs outside the lock.
     */
    public final boolean endOfStream(int index) {
        synchronized (this.lock) {
            if (!this.isInState(ConnectionStates.ConnectionState.STATE_ERROR) && !this.isInState(ConnectionStates.ConnectionState.STATE_STOP)) {
                ChannelFlagTask flagTask = new ChannelFlagTask(index, true);
                ThreadBoundTask flagRunner = new ThreadBoundTask(AppUtils.unscramble("IPdrldcnnSFiitfaypOgtEmotfnAaiueonM"), this.taskQueue, flagTask, false);
                flagRunner.run();
                MixJob job;
                (job = (MixJob) this.jobPool.acquire()).channel = index;
                job.pendingInput = null;
                this.taskQueue.post(job);

                // drain only once every channel has reached its end
                for (int i = 0; i < this.channelDone.length; ++i) {
                    if (!this.channelDone[i]) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        this.drainTask.run();
        return (Boolean) this.drainTask.getResult();
    }

    /**
     * Sets flushing and clears every done flag, then queues a clear of all buffered audio. After
     * that the flush task flushes the output pad, which clears flushing again.
     */
    public final boolean flush(int index) {
        synchronized (this.lock) {
            this.flushing.set(true);
            Arrays.fill(this.channelDone, false);
            this.taskQueue.post(new ClearQueuesTask(this));
        }

        this.flushTask.run();
        return (Boolean) this.flushTask.result;
    }

    public final FrameInfo releaseResources() {
        // The task queue is stopped first, so that no job is using the allocator or the mixing
        // helper when they are released.
        this.taskQueue.quit();

        CodecControl allocator = this.outputPad.allocator;
        if (allocator != null) {
            allocator.release();
        }

        this.antiMixer.release();
        return ResultCode.SUCCESS;
    }

    /**
     * Returns success immediately. The pool is reset, and the clear and latch tasks are queued, so
     * completion is reported through the latch after the queued clear.
     */
    public final FrameInfo stop(ArrivalLatch latch) {
        synchronized (this.lock) {
            this.jobPool.reset();
            this.prepareStop();
            this.taskQueue.post(new AudioMixer.ClearQueuesTask(this));
            this.taskQueue.post(new DispatchTask(latch));
        }

        return ResultCode.SUCCESS;
    }

    /**
     * Clears queues, done flags, the pending output, the job pool and the clock directly, without
     * posting anything to the task queue.
     */
    public final FrameInfo resetState() {
        int index;
        for (index = 0; index < this.channelQueues.size(); ++index) {
            Vector<BufferSource> queue;
            for (int i = 0; i < (queue = this.channelQueues.get(index)).size(); ++i) {
                queue.get(i).release();
            }

            queue.clear();
        }

        for (index = 0; index < this.channelDone.length; ++index) {
            this.channelDone[index] = false;
        }

        if (this.pendingBuffer != null) {
            this.pendingBuffer.release();
            this.pendingBuffer = null;
        }

        this.jobPool.clear();
        this.flushing.set(false);
        this.jobPool.clear();
        this.mixedOutput.reset();
        return ResultCode.SUCCESS;
    }

    public final Pin getPin(int index) {
        // Indexes 0 and 1 map to the input pads and 2 maps to the output pad. Any index outside 0
        // to 2 gives null.
        return index >= 0 && index < this.getPinCount() ? (index != 0 && index != 1 ? this.outputPad : ((InputPad) this.channels.get(index))) : null;
    }

    public final int getPinCount() {
        return 3;
    }

    public final Vector<AudioFilter.InputPad> getInputPads() {
        // Returns a new vector, so callers cannot change channels through it.
        return new Vector<>(this.channels);
    }

    public final Vector<AudioFilter.OutputPad> getOutputPads() {
        Vector<AudioFilter.OutputPad> outputPads;
        (outputPads = new Vector<>()).add(this.outputPad);
        return outputPads;
    }

    /**
     * Queues a task that clears the channel's done flag, then runs the shared pull task. Holding
     * the pullTask monitor keeps another caller from overwriting the stored timestamp before this
     * run reads it.
     */
    public final boolean newSegment(int index, Timestamp timestamp) {
        synchronized (this.lock) {
            this.taskQueue.post(new ChannelFlagTask(index, false));
        }

        synchronized (this.pullTask) {
            ((PullTask) this.pullTask.entry.task).buffer.value = timestamp.value;
            this.pullTask.run();
            return (Boolean) this.pullTask.result;
        }
    }
}
