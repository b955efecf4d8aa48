/*
 * Feeds PCM audio from two inputs into a ThemeMatcher and reports a playback position to the
 * registered StreamSink listeners. Each input's renderBuffer takes a pooled ProcessTask and posts
 * it to the worker context. The task passes the buffer to the matcher as its first argument (index
 * 0) or second argument (index 1) under processLock, advances that input's end timestamp, and
 * writes the earlier of the two timestamps to every listener. Once both pins are connected,
 * validateConnection sets up the matcher with the left format as reference and the thresholds
 * copied in onPrepare. Ready, open and close callbacks on the pins post the notifier and flush
 * tasks, and onStop posts a FlagTask that carries the latch.
 */
package audio.echo;

import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ThemeMatcherConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ThemeMatcher;

import audio.AudioConfig;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import codec.StringCodec;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import app.marker.Marker;
import media.pin.BasePin;
import media.pin.StreamPin;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.ProcessContext;
import app.codes.ResultCode;
import sink.SinkHolder;
import sink.StreamSink;
import tasks2.ListenableTask;
import tasks2.ObjectPool;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Two-input element that feeds PCM audio into a {@link ThemeMatcher} and forwards
 * the input positions to the registered sinks.
 */
public final class AudioPipeline extends ElementBase implements SinkHolder {
    /**
     * Input at index 0; its buffers go to the matcher's first argument and advance leftTime.
     */
    public final Input leftInput = new Input(this, 0);
    /**
     * Input at index 1; its buffers go to the matcher's second argument and advance rightTime.
     */
    public final Input rightInput = new Input(this, 1);
    /**
     * Held around every themeMatcher.process call made by a ProcessTask.
     */
    public final Object processLock = new Object();
    /**
     * Thresholds are copied in from the remote config in onPrepare and passed to themeMatcher.init
     * when the second pin connects.
     */
    public final ThemeMatcher.Params matcherConfig = new ThemeMatcher.Params();
    public final ThemeMatcher themeMatcher = new ThemeMatcher();
    /**
     * Runs all posted tasks; it is started in onPrepare if it is not already running and quit in
     * onRelease.
     */
    public final ProcessContext worker =
            new ProcessContext(StringCodec.unscramble("DEatmcytTaaeeemeshlhihttiMW"));
    /**
     * The factory creates ProcessTask objects, so acquire() is cast to ProcessTask in
     * renderBuffer; the pool is reset in onStop and in isClosed.
     */
    public final ObjectPool bufferPool = new ObjectPool(new BufferFactory(this));
    /**
     * Set by isReady for each side and cleared in onPrepare; positionTask is posted only while
     * both are true.
     */
    public volatile boolean leftPrepared;
    public volatile boolean rightPrepared;
    /**
     * Written in tryOpen and read in isClosed, both under startLock, so the pair is checked
     * together.
     */
    public volatile boolean leftStarted = false;
    public volatile boolean rightStarted = false;
    public final Object startLock = new Object();
    /**
     * End position of the last processed buffer per input, filled by computeEnd; both start at 0.
     */
    public final Timestamp leftTime = new Timestamp(0L);
    public final Timestamp rightTime = new Timestamp(0L);
    /**
     * Raw list of StreamSink objects, cast back on each use by the worker tasks.
     */
    public final ArrayList listeners = new ArrayList(2);
    /**
     * A single notifier instance that is reposted each time both inputs report ready.
     */
    public final ListenerNotifier positionTask = new ListenerNotifier(this);

    public AudioPipeline(String name) {
        super(name);
    }

    /**
     * Returns SUCCESS at once; the latch is not arrived here but handed to a FlagTask posted to
     * the worker.
     */
    @Override
    public final FrameInfo onStop(ArrivalLatch latch) {
        bufferPool.reset();
        FlagTask stopTask = new FlagTask();
        stopTask.flag = Boolean.TRUE;
        stopTask.latch = latch;
        worker.post(stopTask);
        return ResultCode.SUCCESS;
    }

    @Override
    public final int count() {
        return 2;
    }

    @Override
    public final void addListener(StreamSink listener) {
        listeners.add(listener);
    }

    /**
     * Index 0 maps to leftInput and 1 to rightInput; any other index, such as 2 or -1, yields
     * null, consistent with count() of 2.
     */
    @Override
    public final Pin get(int index) {
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return rightInput;
        }
        return leftInput;
    }

    /**
     * Copies the six thresholds before any connection uses matcherConfig, and clears both prepared
     * flags so positionTask is posted only after both inputs report ready again.
     */
    @Override
    public final FrameInfo onPrepare() {
        ThemeMatcherConfig themeMatcherConfig = RemoteConfigHolder.getInstance().getRemoteConfig().getProcessorConfig()
                .getThemeMatcherConfig();
        matcherConfig.stdThreshold = themeMatcherConfig.getStdThreshold();
        matcherConfig.meanHighThreshold = themeMatcherConfig.getMeanHighThreshold();
        matcherConfig.meanLowThreshold = themeMatcherConfig.getMeanLowThreshold();
        matcherConfig.mediumHighThreshold = themeMatcherConfig.getMediumHighThreshold();
        matcherConfig.mediumLowThreshold = themeMatcherConfig.getMediumLowThreshold();
        matcherConfig.existThreshold = themeMatcherConfig.getExistThreshold();
        leftPrepared = false;
        rightPrepared = false;
        if (!worker.isRunning()) {
            worker.start();
        }
        return ResultCode.SUCCESS;
    }

    /**
     * Stops the worker before the matcher is released; the result is always SUCCESS.
     */
    @Override
    public final FrameInfo onRelease() {
        worker.quit();
        ThemeMatcher themeMatcher = this.themeMatcher;
        if (themeMatcher != null) {
            themeMatcher.release();
        }
        return ResultCode.SUCCESS;
    }

    /**
     * Posted when both inputs are ready; calls getDelayPeriod, discarding its value, then flushes
     * every listener in list order.
     */
    public static final class ListenerNotifier implements NamedResultTask, Marker {
        /**
         * Starts true and is only ever set to true; getResult reports it boxed.
         */
        public boolean done = true;
        public final AudioPipeline owner;

        public ListenerNotifier(AudioPipeline owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringCodec.unscramble("ESmofAnenaOitdrct");
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        @Override
        public final void run() {
            AudioPipeline owner = this.owner;
            owner.themeMatcher.getDelayPeriod();
            for (int i = 0; i < owner.listeners.size(); i++) {
                ((StreamSink) owner.listeners.get(i)).flush();
            }
            this.done = true;
        }
    }

    /**
     * Pin for one side of the pipeline; index (0 or 1) selects which flags, timestamp and matcher
     * argument it uses.
     */
    public static final class Input extends StreamPin {
        /**
         * The one default offered while neither pin is connected: PCM_FLOAT, 4000, 1, set in the
         * static block below.
         */
        public static final AudioConfig[] formats;
        public final AudioPipeline owner;
        public final int index;

        public Input(AudioPipeline owner, int index) {
            super(owner);
            this.owner = owner;
            this.index = index;
        }

        /**
         * Marks this side prepared; when both flags are set it posts positionTask, and every later
         * call while both stay set posts it again. Always returns true.
         */
        @Override
        public final boolean isReady() {
            AudioPipeline owner = this.owner;
            if (this.index == 0) {
                owner.leftPrepared = true;
            }

            if (this.index == 1) {
                owner.rightPrepared = true;
            }

            // Start the position task once both inputs are prepared.
            if (owner.leftPrepared && owner.rightPrepared) {
                owner.worker.post(owner.positionTask);
            }

            return true;
        }

        /**
         * Only when both inputs have opened does it reset the pool and post a FlushTask to the
         * worker; otherwise it does nothing. Always returns true.
         */
        @Override
        public final boolean isClosed() {
            AudioPipeline owner = this.owner;
            synchronized (owner.startLock) {
                if (owner.rightStarted && owner.leftStarted) {
                    owner.bufferPool.reset();
                    owner.worker.post(new FlushTask(owner));
                }
            }

            return true;
        }

        /**
         * Offers only the format of the first connected pin, checking left before right, so the
         * second pin must match it. Example: left connected with format F means right is matched
         * against F alone; with neither connected the static defaults are offered.
         */
        @Override
        public final Vector<Format2> getFormats() {
            Vector<Format2> result = new Vector<>();
            AudioPipeline owner = this.owner;
            if (owner.leftInput.isConnected()) {
                result.add(owner.leftInput.format);
            } else if (owner.rightInput.isConnected()) {
                result.add(owner.rightInput.format);
            } else {
                for (int i = 0; i < formats.length; ++i) {
                    result.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, formats[i], null));
                }
            }

            return result;
        }

        /**
         * The matcher is set up only when this connection completes the pair. If left connects
         * first, the check is skipped because right is unconnected; when right then connects,
         * left's config becomes the reference and right's is passed to init. On failure it returns
         * false without calling super; otherwise it returns the incoming flag, not super's result.
         */
        @Override
        public final boolean validateConnection(boolean connected, Pin.Source source) {
            if (connected) {
                AudioPipeline owner = this.owner;
                BasePin leftPin = owner.leftInput;
                if (this.index == 0 || leftPin.isConnected()) {
                    BasePin rightPin = owner.rightInput;
                    if (this.index == 1 || rightPin.isConnected()) {
                        Format2 refFormat = leftPin.format;
                        Format2 format = rightPin.format;
                        AudioConfig refAudioFormat = refFormat.audioConfig;
                        ThemeMatcher themeMatcher = owner.themeMatcher;
                        if (!themeMatcher.setReferenceAudioFormat(refAudioFormat)
                                || !themeMatcher.init(format.audioConfig, owner.matcherConfig)) {
                            return false;
                        }
                    }
                }
            }

            super.validateConnection(connected, source);
            return connected;
        }

        /**
         * An empty list gives CONNECTED_FAILED. The first candidate that is MEDIA_FORMAT_MATCHED
         * gives success; otherwise the status comes from the last candidate's mismatch result.
         */
        @Override
        public final ConnectStatus matchFormat(Format2 format) {
            Vector<Format2> supportedFormats = this.getFormats();
            if (supportedFormats.isEmpty()) {
                return ConnectStatus.CONNECTED_FAILED;
            }
            FormatMatcher.MatchResult lastResult = FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED;

            for (int i = 0; i < supportedFormats.size(); ++i) {
                lastResult = FormatMatcher.match(format, supportedFormats.get(i));
                if (lastResult == FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED) {
                    return ConnectStatus.CONNECTED_SUCCESS;
                }
            }

            return ConnectStatus.fromMatchResult(lastResult);
        }

        @Override
        public final int getAlignment() {
            return 4;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }

        /**
         * Returns SUCCESS before the buffer is processed; from here on the pooled task owns the
         * buffer and releases it after doWork.
         */
        @Override
        public final FrameInfo renderBuffer(BufferSource buffer) {
            AudioPipeline owner = this.owner;
            ProcessTask task = (ProcessTask) owner.bufferPool.acquire();
            task.buffer = buffer;
            task.channel = this.index;
            owner.worker.post(task);
            return ResultCode.SUCCESS;
        }

        /**
         * Only records that this side opened, under startLock so isClosed sees both flags
         * consistently; openTime is not used.
         */
        @Override
        public final boolean tryOpen(Timestamp openTime) {
            AudioPipeline owner = this.owner;
            synchronized (owner.startLock) {
                if (this.index == 0) {
                    owner.leftStarted = true;
                } else if (this.index == 1) {
                    owner.rightStarted = true;
                }
            }

            return true;
        }

        static {
            formats = new AudioConfig[]{new AudioConfig(AudioConfig.Encoding.PCM_FLOAT, 4000, 1)};
        }
    }

    /**
     * Factory for the buffer pool; each ProcessTask it creates is bound to this pipeline.
     */
    public static final class BufferFactory implements ObjectPool.Factory, Marker {
        public final AudioPipeline owner;

        public BufferFactory(AudioPipeline owner) {
            this.owner = owner;
        }

        @Override
        public final ObjectPool.PooledObject create() {
            return new ProcessTask(this.owner);
        }
    }

    /**
     * Pooled unit of work that carries one buffer and the index of the input it came from.
     */
    public static final class ProcessTask extends ObjectPool.PooledObject {
        public BufferSource buffer;
        public int channel = 0;
        public final AudioPipeline owner;

        public ProcessTask(AudioPipeline owner) {
            this.owner = owner;
        }

        /**
         * The limit is set to index() so the matcher reads only the filled bytes [0, index), and
         * it is put back to capacity afterwards. Listeners get the earlier of the two end times,
         * so the reported position never passes the slower input. Example: left ends at 200 and
         * right at 150, so every listener is written rightTime. The finally block releases the
         * buffer and resets channel even if process throws.
         */
        @Override
        public final void doWork() {
            try {
                ByteBuffer data = this.buffer.getBuffer();
                ((Buffer) data).rewind();
                ((Buffer) data).limit(this.buffer.index());
                synchronized (this.owner.processLock) {
                    if (this.channel == 0) {
                        this.owner.themeMatcher.process(data, null);
                    } else if (this.channel == 1) {
                        this.owner.themeMatcher.process(null, data);
                    }
                }

                ((Buffer) data).limit(data.capacity());
                if (this.channel == 0) {
                    this.buffer.position().computeEnd(this.buffer.getDuration(), this.owner.leftTime);
                } else if (this.channel == 1) {
                    this.buffer.position().computeEnd(this.buffer.getDuration(), this.owner.rightTime);
                }

                for (int i = 0; i < this.owner.listeners.size(); i++) {
                    AudioPipeline owner = this.owner;
                    if (owner.leftTime.isBefore(owner.rightTime)) {
                        ((StreamSink) this.owner.listeners.get(i)).write(this.owner.leftTime);
                    } else {
                        ((StreamSink) this.owner.listeners.get(i)).write(this.owner.rightTime);
                    }
                }
            } finally {
                this.buffer.release();
                this.channel = 0;
            }
        }

        @Override
        public final String getName() {
            return StringCodec.unscramble("DEatlicatnmeAtseoyi");
        }

        /**
         * Releases any buffer still held and clears the reference, so a reused task starts with no
         * buffer and channel 0.
         */
        @Override
        public final void onRelease() {
            BufferSource buffer = this.buffer;
            if (buffer != null) {
                buffer.release();
                this.buffer = null;
            }

            this.channel = 0;
        }
    }

    /**
     * Carries a Boolean result; onStop creates it with the flag already TRUE and execute sets it
     * TRUE again.
     */
    public static final class FlagTask extends ListenableTask {
        public Boolean flag;

        @Override
        public final String getName() {
            return StringCodec.unscramble("SctiAptnoo");
        }

        @Override
        public final Object getResult() {
            return this.flag;
        }

        @Override
        public final void execute() {
            this.flag = Boolean.TRUE;
        }
    }

    /**
     * Posted by isClosed; it flushes the matcher on the worker and reports a null result.
     */
    public static final class FlushTask implements NamedResultTask, Marker {
        public final AudioPipeline owner;

        public FlushTask(AudioPipeline owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringCodec.unscramble("FAncuoilhts");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            ThemeMatcher themeMatcher = this.owner.themeMatcher;
            if (themeMatcher != null) {
                themeMatcher.flush();
            }
        }
    }
}
