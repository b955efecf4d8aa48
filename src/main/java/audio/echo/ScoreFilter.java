/*
 * Abstract filter node with a single input pin whose buffers are processed through its
 * ProcessContext graph. A buffer reaches queueInput from InputPin.renderBuffer, is attached to a
 * pooled ProcessTask stamped with the filter's current timestamp and posted to the graph;
 * ProcessTask.doWork then calls the subclass's processBuffer. Prepare, flush, seek and state
 * actions are small tasks wrapped in ThreadBoundTasks on the same graph, each run and then read
 * for its result. onPrepare clears the pool, zeroes the timestamp and starts the graph; onStop
 * stops it and onRelease shuts it down.
 */
package audio.echo;

import app.audio2.ArrivalLatch;
import app.audio2.AudioTiming;
import app.audio2.Timestamp;
import app.marker.Marker;
import app.offline.resource.OfflineResourceWorker;
import app.state2.Format2;
import app.state2.Format2.MediaType2;
import app.state2.ProcessContext;
import app.util3.AppUtils;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import media.pin.StreamPin;
import app.codes.ResultCode;
import tasks2.ObjectPool;
import tasks2.ThreadBoundTask;

import java.util.Vector;

public abstract class ScoreFilter extends ElementBase {
    /**
     * Pool of ProcessTask objects built by ProcessTaskFactory; queueInput borrows one per buffer,
     * onPrepare clears the pool, and stop and onStop reset it.
     */
    public final ObjectPool taskScheduler = new ObjectPool(new ProcessTask.ProcessTaskFactory(this));
    public final InputPin inputPin = new InputPin(this);
    /**
     * Time copied onto every queued ProcessTask; onPrepare sets it to zero and SeekTask overwrites
     * it with the seek target.
     */
    public final Timestamp timestamp = new Timestamp(0);
    /**
     * Named after this node; the control tasks below and every ProcessTask go through it.
     */
    public final ProcessContext graph = new ProcessContext(this.name);
    public final ThreadBoundTask prepareTask = new ThreadBoundTask(
            AppUtils.unscramble("ESmofAnenaOitdrct"), this.graph, new PrepareTask(this), false);
    public final ThreadBoundTask flushTask = new ThreadBoundTask(
            AppUtils.unscramble("FAncuoilhts"), this.graph, new StopTask(this), false);
    public final ThreadBoundTask seekTask = new ThreadBoundTask(
            AppUtils.unscramble("NgAnmtSceotniwee"), this.graph, new SeekTask(this), false);
    public final ThreadBoundTask stateTask = new ThreadBoundTask(
            AppUtils.unscramble("SctiAptnoo"), this.graph, new StateTask(this), false);

    public ScoreFilter(String name) {
        super(name);
    }

    /**
     * Only one pin exists, so getPin returns the input pin for index 0 and null for any other
     * index.
     */
    @Override
    public final int count() {
        return 1;
    }

    @Override
    public final Pin getPin(int index) {
        return index != 0 ? null : this.inputPin;
    }

    public void prepare2() {
    }

    /**
     * The target must be written into SeekTask before running it, since SeekTask reads only its
     * own target field; the Boolean returned is SeekTask.done, which run sets to true.
     */
    public boolean seek2(Timestamp time) {
        ((SeekTask) this.seekTask.wrapper.task).target.nanos = time.nanos;
        this.seekTask.run();
        return (Boolean) this.seekTask.getResult();
    }

    /**
     * Logs under this node's name, then runs StopTask, whose run calls stop() to reset the task
     * pool.
     */
    public boolean flush() {
        OfflineResourceWorker.logError(this.name, AppUtils.unscramble("rvsihFeceuel"));
        this.flushTask.run();
        return (Boolean) this.flushTask.getResult();
    }

    public void stop() {
        this.taskScheduler.reset();
    }

    public int getSampleAlign(Format2 format) {
        return 4;
    }

    /**
     * Sizes one buffer: for audio, the byte count of 50 ms in the given config; for video,
     * videoSize.first times second times three, e.g. 640 and 480 give 921600; any other media type
     * gives 0.
     */
    public int computeBufferSize(Format2 format) {
        if (format.mediaType == MediaType2.AUDIO) {
            return (int) AudioTiming.byteCount(Timestamp.fromMillis(50L), format.audioConfig);
        }
        if (format.mediaType == MediaType2.VIDEO) {
            return format.videoSize.first * format.videoSize.second * 3;
        }
        return 0;
    }

    public void onFormatSet(Format2 format2, boolean input) {
    }

    public abstract Vector<Format2> getSupportedFormats();

    public abstract ConnectStatus checkFormat(Format2 format2);

    /**
     * Clearing the pool and zeroing the timestamp before the graph starts keeps tasks and seek
     * positions from an earlier run away from new buffers.
     */
    @Override
    public FrameInfo onPrepare() {
        this.taskScheduler.clear();
        this.timestamp.nanos = 0L;
        this.graph.start();
        return ResultCode.SUCCESS;
    }

    @Override
    public FrameInfo onRelease() {
        this.graph.shutdown();
        return ResultCode.SUCCESS;
    }

    /**
     * Each call borrows a pooled task and first looks at the result left by that task's earlier
     * processBuffer run. If its isKeyFrame() is false, that stored result is returned now: the
     * task is reset to SUCCESS, the new buffer is released unprocessed and the task goes back to
     * the pool. Otherwise the buffer and current timestamp are attached and the task is posted, so
     * its outcome shows up on a later call that draws this task.
     */
    public FrameInfo queueInput(BufferSource buffer) {
        ProcessTask task = (ProcessTask) this.taskScheduler.acquire();
        FrameInfo result = task.result;
        if (!result.isKeyFrame()) {
            task.result = ResultCode.SUCCESS;
            buffer.release();
            this.taskScheduler.release(task);
            return result;
        }
        task.input = buffer;
        task.timestamp.getClass();
        task.timestamp.nanos = this.timestamp.nanos;
        this.graph.post(task);
        return ResultCode.SUCCESS;
    }

    public abstract FrameInfo processBuffer(BufferSource bufferSource);

    /**
     * Resets the pool and stops the graph only if it is running, then runs StateTask; its result
     * is returned when isKeyFrame() is false, otherwise SUCCESS, and the latch is signalled on
     * both paths.
     */
    @Override
    public FrameInfo onStop(ArrivalLatch arrivalLatch) {
        this.taskScheduler.reset();
        if (this.graph.isRunning()) {
            this.graph.stop();
        }
        this.stateTask.run();
        FrameInfo result = (FrameInfo) this.stateTask.getResult();
        if (!result.isKeyFrame()) {
            arrivalLatch.arrive(this);
            return result;
        }
        arrivalLatch.arrive(this);
        return ResultCode.SUCCESS;
    }

    /**
     * Control task that moves the owner's timestamp to target; seek2 fills target before each run.
     */
    public static final class SeekTask implements NamedResultTask, Marker {
        public final ScoreFilter owner;
        public final Timestamp target = new Timestamp(0L);
        public boolean done = true;

        public SeekTask(ScoreFilter owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("NgAnmtSceotniwee");
        }

        @Override
        public final void run() {
            ScoreFilter filter = this.owner;
            Timestamp time = this.target;
            Timestamp time2 = filter.timestamp;
            time2.nanos = time.nanos;
            this.done = true;
        }

        @Override
        public final Object getResult() {
            return done;
        }
    }

    public static final class StopTask implements NamedResultTask, Marker {
        public final ScoreFilter owner;
        public boolean done = true;

        public StopTask(ScoreFilter owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("FAncuoilhts");
        }

        @Override
        public final void run() {
            this.owner.stop();
            this.done = true;
        }

        @Override
        public final Object getResult() {
            return done;
        }
    }

    public static final class PrepareTask implements NamedResultTask, Marker {
        public final ScoreFilter owner;
        public boolean done = true;

        public PrepareTask(ScoreFilter owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("ESmofAnenaOitdrct");
        }

        @Override
        public final void run() {
            this.owner.prepare2();
            this.done = true;
        }

        @Override
        public final Object getResult() {
            return done;
        }
    }

    /**
     * Pooled unit of work for one input buffer; doWork keeps the owner's processBuffer result so
     * the next queueInput that draws this task can report it.
     */
    public static final class ProcessTask extends ObjectPool.PooledObject {
        public final Timestamp timestamp = new Timestamp(0L);
        public final ScoreFilter owner;
        public BufferSource input;
        public FrameInfo result = ResultCode.SUCCESS;

        public ProcessTask(ScoreFilter owner) {
            this.owner = owner;
        }

        @Override
        public final void doWork() {
            this.result = this.owner.processBuffer(this.input);
        }

        /**
         * Releases and clears any attached input so the task holds no buffer after it is released.
         */
        @Override
        public final void onRelease() {
            if (this.input != null) {
                this.input.release();
            }
            this.input = null;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("RroencdnAiet");
        }

        @Override
        public final Object getResult() {
            return result;
        }

        public static final class ProcessTaskFactory implements ObjectPool.PoolFactory, Marker {
            public final ScoreFilter owner;

            public ProcessTaskFactory(ScoreFilter owner) {
                this.owner = owner;
            }

            @Override
            public final ObjectPool.PooledObject create() {
                return new ProcessTask(this.owner);
            }
        }
    }

    /**
     * Its run stores SUCCESS as the result that onStop reads.
     */
    public static final class StateTask implements NamedResultTask, Marker {
        public final ScoreFilter owner;
        public ResultCode state;

        public StateTask(ScoreFilter owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return AppUtils.unscramble("SctiAptnoo");
        }

        @Override
        public final void run() {
            this.owner.getClass();
            this.state = ResultCode.SUCCESS;
        }

        @Override
        public final Object getResult() {
            return state;
        }
    }

    /**
     * The filter's only pin; it forwards format queries, buffers, flush, prepare and seek requests
     * to the owner.
     */
    public static final class InputPin extends StreamPin {
        public final ScoreFilter owner;
        public Format2 format2;

        public InputPin(ScoreFilter owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public final Vector<Format2> getPreferredFormats() {
            return this.owner.getSupportedFormats();
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            return this.owner.checkFormat(format);
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            return this.owner.queueInput(buffer);
        }

        /**
         * Runs the owner's flush and returns its result.
         */
        @Override
        public final boolean isClosed() {
            return this.owner.flush();
        }

        /**
         * Also stored in format2, which getAlignment and getBufferCount read; BasePin.disconnect
         * clears only the inherited format field.
         */
        @Override
        public final void setFormat(Format2 format) {
            super.setFormat(format);
            this.format2 = format;
        }

        /**
         * The owner is told before BasePin runs, while the inherited format is still set; on
         * disconnect BasePin then clears it. isConnected is passed as onFormatSet's isInput flag,
         * so PitchScorer acts only on connect.
         */
        @Override
        public final boolean setConnected(boolean isConnected, Pin.OutputPin peer) {
            Format2 format2 = this.format;
            this.owner.onFormatSet(format2, isConnected);
            super.setConnected(isConnected, peer);
            return isConnected;
        }

        @Override
        public final int getAlignment() {
            return this.owner.getSampleAlign(this.format2);
        }

        @Override
        public final int getBufferCount() {
            return this.owner.computeBufferSize(this.format2);
        }

        /**
         * Readiness means running PrepareTask, which calls the owner's prepare2, and returning its
         * Boolean result.
         */
        @Override
        public final boolean isReady() {
            ThreadBoundTask task = this.owner.prepareTask;
            task.run();
            return (Boolean) task.getResult();
        }

        @Override
        public final boolean seekTo(Timestamp timestamp) {
            return this.owner.seek2(timestamp);
        }
    }
}
