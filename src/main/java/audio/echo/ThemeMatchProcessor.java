/*
 * Runs a theme-matching analysis on incoming float PCM audio on the pipeline ProcessContext and
 * forwards timing to attached sinks. InputPort receives each buffer, wraps it in a pooled
 * AudioBufferTask and posts it to pipeline; the task feeds the bytes to themeMatcher, derives
 * outputFrame from the buffer's position and duration, and writes that timestamp to every
 * listener. Lifecycle calls post their work to the same pipeline: onPrepare loads thresholds into
 * matcherConfig and starts it, connecting the pin initialises themeMatcher with them, and stop or
 * close reset the buffer pool.
 */
package audio.echo;

import android.text.TextUtils;

import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ThemeMatcherConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ThemeMatcher;

import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import app.diagnostics4.NodeGraph;
import app.marker.Marker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.PackedResult;
import app.state2.ProcessContext;
import audio.AudioConfig;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.ElementHost;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import media.pin.StreamPin;
import app.codes.ResultCode;
import results.TypeCodeRegistry;
import sinks.SinkHolder;
import sinks.StreamSink;
import strings.StringDecoder;
import tasks2.ListenableTask;
import tasks2.ObjectPool;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class ThemeMatchProcessor extends ElementBase implements SinkHolder {

    /**
     * The only pin; getPin returns it for index 0 and null for any other index.
     */
    public final InputPort inputPort = new InputPort(this);
    /**
     * Serialises the themeMatcher.process calls made from AudioBufferTask.
     */
    public final Object bufferLock = new Object();
    /**
     * Filled from remote config in onPrepare and passed to themeMatcher.init when the input
     * connects.
     */
    public final ThemeMatcher.Params matcherConfig = new ThemeMatcher.Params();
    public final ThemeMatcher themeMatcher = new ThemeMatcher();
    public final ProcessContext pipeline;
    public final ObjectPool bufferPool;
    /**
     * Set by tryOpen; isClosed resets the pool and queues a flush only once this is true.
     */
    public volatile boolean inputReady = false;
    public final Object stateLock = new Object();
    /**
     * Shared output timestamp that every AudioBufferTask overwrites before writing it to the
     * listeners.
     */
    public final Timestamp outputFrame = new Timestamp(0L);
    public final ArrayList listeners = new ArrayList(2);
    /**
     * A single instance of each task is reused on every post, not one per call.
     */
    public final NotifyListenersTask notifyTask;
    public final StartTask startTask;

    public static final class InputPort extends StreamPin {

        /**
         * The one accepted audio configuration, offered while the pin is unconnected.
         */
        public static final AudioConfig[] formats = new AudioConfig[]{
            new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 4000, 1)
        };
        public final ThemeMatchProcessor processor;

        public InputPort(ThemeMatchProcessor proc) {
            super(proc);
            this.processor = proc;
        }

        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            // Each buffer gets its own pooled task, so several buffers can be queued at once; the
            // task releases the buffer, not this method.
            AudioBufferTask task = (AudioBufferTask)processor.bufferPool.acquire();
            task.buffer = buffer;
            processor.pipeline.post(task);
            return ResultCode.SUCCESS;
        }

        @Override
        public final boolean isReady() {
            // Posts a listener flush to pipeline and reports ready at once, without waiting for
            // the flush to run.
            processor.pipeline.post(processor.notifyTask);
            return true;
        }

        @Override
        public final int getAlignment() {
            return 4;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }

        @Override
        public final boolean isClosed() {
            ThemeMatchProcessor proc = processor;
            synchronized (proc.stateLock) {
                // Before any tryOpen, closing does nothing but return true.
                if (proc.inputReady) {
                    // The pool reset and the FlushTask post happen under stateLock, so they cannot
                    // interleave with tryOpen.
                    proc.bufferPool.reset();
                    proc.pipeline.post(new FlushTask(proc));
                }
            }
            return true;
        }

        @Override
        public final boolean tryOpen(Timestamp timestamp) {
            ThemeMatchProcessor proc = processor;
            synchronized (proc.stateLock) {
                proc.inputReady = true;
            }
            return true;
        }

        @Override
        public final Vector<Format2> getSupportedFormats() {
            Vector<Format2> result = new Vector<Format2>();
            ThemeMatchProcessor proc = processor;
            // Unconnected, every entry in formats is offered as an audio PCM Format2 with no extra
            // data; connected, only the negotiated format is offered.
            if (!proc.inputPort.isConnected()) {
                for (int i = 0; i < formats.length; i++) {
                    result.add(new Format2(
                        Format2.MediaType2.AUDIO,
                        Format2.DataKind.PCM_DATA,
                        formats[i],
                        null
                    ));
                }
                return result;
            }
            result.add(proc.inputPort.format);
            return result;
        }

        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            Vector<Format2> supported = getSupportedFormats();
            if (supported.isEmpty()) {
                return ConnectStatus.CONNECTED_FAILED;
            }
            // After the loop this holds the result of the last format tried, which decides the
            // failure status; an empty list has already returned CONNECTED_FAILED.
            FormatMatcher.MatchResult result = FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED;
            int idx = 0;
            while (idx < supported.size()) {
                // Example: unconnected, the single offered format is tried; a match returns
                // CONNECTED_SUCCESS, otherwise ConnectStatus.fromMatch converts the result of that
                // one comparison.
                result = FormatMatcher.match(format, supported.get(idx));
                if (result == FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED) {
                    return ConnectStatus.CONNECTED_SUCCESS;
                }
                idx++;
            }
            return ConnectStatus.fromMatch(result);
        }

        @Override
        public final boolean onStateChange(boolean connected, Pin.OutputPin endpoint) {
            if (connected) {
                // The negotiated format's audio config and the current thresholds set up
                // themeMatcher; if init fails, the parent is not told of the connection and false
                // is returned.
                AudioConfig cfg = processor.inputPort.format.audioConfig;
                ThemeMatcher.Params matchCfg = processor.matcherConfig;
                if (!processor.themeMatcher.init(cfg, matchCfg)) {
                    return false;
                }
            }
            super.onStateChange(connected, endpoint);
            // Returns the connected flag, so a disconnect always reports false.
            return connected;
        }
    }

    /**
     * Pooled unit of work that carries one input buffer from renderBuffer onto pipeline.
     */
    public static final class AudioBufferTask extends ObjectPool.PooledObject {
        public final ThemeMatchProcessor owner;
        public BufferSource buffer;

        public AudioBufferTask(ThemeMatchProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final void doWork() {
            try {
                // Only bytes 0 up to buffer.index() are analysed; the limit is restored to full
                // capacity once processing is done.
                ByteBuffer buf = buffer.getBuffer();
                ((Buffer) buf).rewind();
                ((Buffer) buf).limit(buffer.index());
                synchronized (owner.bufferLock) {
                    owner.themeMatcher.process(buf);
                }
                ((Buffer) buf).limit(buf.capacity());
                // outputFrame is filled from the buffer's position and duration, then the same
                // object is written to every listener in attach order.
                buffer.position().set(buffer.getDuration(), owner.outputFrame);
                int i = 0;
                while (i < owner.listeners.size()) {
                    ((StreamSink)owner.listeners.get(i)).write(owner.outputFrame);
                    i++;
                }
            } finally {
                // Released on every path, including a failure inside the matcher.
                buffer.release();
            }
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("DEatlicatnmeAtseoyi");
        }

        @Override
        public final void onRelease() {
            // Releases any buffer still referenced and clears the field, so a second call does
            // nothing.
            BufferSource buffer = this.buffer;
            if (buffer != null) {
                buffer.release();
                this.buffer = null;
            }
        }
    }

    /**
     * Flushes every attached sink on pipeline; posted from InputPort.isReady.
     */
    public static final class NotifyListenersTask implements NamedResultTask, Marker {
        public final ThemeMatchProcessor owner;
        public boolean completed = true;

        public NotifyListenersTask(ThemeMatchProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final void run() {
            ThemeMatchProcessor proc = owner;
            proc.themeMatcher.getDelayPeriod();
            int i = 0;
            while (i < proc.listeners.size()) {
                ((StreamSink)proc.listeners.get(i)).flush();
                i++;
            }
            completed = true;
        }

        @Override
        public final Object getResult() {
            return completed;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("ESmofAnenaOitdrct");
        }
    }

    /**
     * Factory passed to bufferPool in the constructor; each object it creates is an
     * AudioBufferTask bound to the same processor.
     */
    public static final class BufferFactory implements ObjectPool.PoolFactory, Marker {
        public final ThemeMatchProcessor owner;

        public BufferFactory(ThemeMatchProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final ObjectPool.PooledObject create() {
            return new AudioBufferTask(owner);
        }
    }

    /**
     * Command posted by onStop that carries the stop latch; running it sets value to TRUE, which
     * getResult reports.
     */
    public static final class FlagCommand extends ListenableTask {
        public Boolean value;

        @Override
        public final void execute() {
            this.value = Boolean.TRUE;
        }

        @Override
        public final Object getResult() {
            return value;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SctiAptnoo");
        }
    }

    /**
     * Posted by onStart on every start; getResult reports the started flag.
     */
    public static final class StartTask implements NamedResultTask, Marker {

        public boolean started = true;
        public final ThemeMatchProcessor owner;

        public StartTask(ThemeMatchProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final void run() {
            started = true;
            boolean empty = TextUtils.isEmpty(null);
            ThemeMatchProcessor proc = owner;
            if (!empty) {
                ThemeMatcher tm = proc.themeMatcher;
                throw null;
            }
            if (!started) {
                ElementHost host = proc.host;
                ThemeMatchErrorInfo error = ThemeMatchErrorInfo.errorInfo;
                ((NodeGraph) host).reportError(error);
            }
        }

        @Override
        public final Object getResult() {
            return started;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("LitaAocMnodiid");
        }
    }

    /**
     * Posted from InputPort.isClosed, so themeMatcher is flushed on pipeline rather than on the
     * closing thread.
     */
    public static final class FlushTask implements NamedResultTask, Marker {

        public final ThemeMatchProcessor owner;

        public FlushTask(ThemeMatchProcessor proc) {
            this.owner = proc;
        }

        @Override
        public final void run() {
            ThemeMatcher tm = owner.themeMatcher;
            if (tm != null) {
                tm.flush();
            }
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("FAncuoilhts");
        }
    }

    /**
     * pipeline is created here but only started in onPrepare.
     */
    public ThemeMatchProcessor(String name) {
        super(name);
        this.pipeline = new ProcessContext(StringDecoder.decode("DEatIeheliiTanemMmeaehRyhtrIdtcWeMertDs"));
        this.bufferPool = new ObjectPool(new BufferFactory(this));
        this.notifyTask = new NotifyListenersTask(this);
        this.startTask = new StartTask(this);
    }

    @Override
    public final int count() {
        return 1;
    }

    @Override
    public final Pin getPin(int index) {
        if (index == 0) {
            return inputPort;
        }
        return null;
    }

    @Override
    public final void attach(StreamSink sink) {
        listeners.add(sink);
    }

    @Override
    public final FrameInfo onPrepare() {
        // The thresholds are read from the remote processor config on each prepare, and six values
        // are copied into matcherConfig.
        ThemeMatcherConfig cfg = RemoteConfigHolder.getInstance()
            .getRemoteConfig().getProcessorConfig().getThemeMatcherConfig();
        float stdTh = cfg.getStdThreshold();
        ThemeMatcher.Params mc = matcherConfig;
        mc.stdThreshold = stdTh;
        mc.meanHighThreshold = cfg.getMeanHighThreshold();
        mc.meanLowThreshold = cfg.getMeanLowThreshold();
        mc.mediumHighThreshold = cfg.getMediumHighThreshold();
        mc.mediumLowThreshold = cfg.getMediumLowThreshold();
        mc.existThreshold = cfg.getExistThreshold();
        ProcessContext ctx = pipeline;
        // Starting only when the context is not running lets prepare be called again without
        // restarting it.
        if (!ctx.isRunning()) {
            ctx.start();
        }
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onRelease() {
        pipeline.stop();
        ThemeMatcher tm = themeMatcher;
        if (tm != null) {
            tm.release();
        }
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStart(ArrivalLatch latch) {
        // The latch is arrived right away, without waiting for startTask to run.
        pipeline.post(startTask);
        latch.arrive(this);
        return ResultCode.SUCCESS;
    }

    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        // The pool is reset at once; the latch is not arrived here but handed to a FlagCommand on
        // pipeline.
        bufferPool.reset();
        FlagCommand cmd = new FlagCommand();
        cmd.value = Boolean.TRUE;
        cmd.latch = latch;
        pipeline.post(cmd);
        return ResultCode.SUCCESS;
    }

    /**
     * Result for processor errors: PROCESSOR_ERROR packed with the type id registered for this
     * class name.
     */
    public static final class ThemeMatchErrorInfo extends PackedResult {
        public static final ThemeMatchErrorInfo errorInfo =
            new ThemeMatchErrorInfo(
                ResultCode.PROCESSOR_ERROR.code(),
                TypeCodeRegistry.instance.idOf(ThemeMatchProcessor.class.getName()),
                (short)1,
                (short)0
            );

        public ThemeMatchErrorInfo(long packedValue, short typeId, short maj, short min) {
            super(packedValue, typeId, maj, min);
        }
    }
}
