/*
 * Feeds two PCM input streams into one DelayEstimator on its own ProcessContext task queue. Each
 * pin's renderBuffer takes a pooled ProcessTask and submits it. Under bufferLock the task runs the
 * buffer through the estimator as the left (pin 0) or right (pin 1) stream, advances that pin's
 * period, and writes the later of the two periods to every attached StreamSink. createTask returns
 * an InitTask that creates the estimator on its first run, or otherwise saves its delay period and
 * recreates it. Once both pins are ready, listeners are flushed on the queue. Once both have
 * started, flushIfStarted flushes the estimator. onStart starts the queue and onStop stops it and
 * releases the estimator.
 */
package audio.echo;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.DelayEstimator;

import app.util3.AppUtils;
import app.audio2.ArrivalLatch;
import app.audio2.Timestamp;
import audio.AudioConfig;
import app.marker.Marker;
import app.state2.Format2;
import app.state2.FormatMatcher;
import app.state2.ProcessContext;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Pin;
import contracts.Scheduler;
import listener.SinkHolder;
import listener.StreamSink;
import media.pin.StreamPin;
import app.codes.ResultCode;
import tasks2.ListenableTask;
import tasks2.ObjectPool;
import tasks2.TaskGroup;
import tasks2.ThreadBoundTask;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Filter with two input pins that feeds both streams to a DelayEstimator.
 */
public final class EchoFilter extends ElementBase implements SinkHolder, Scheduler {

	/**
	 * Each pooled object it creates is a ProcessTask bound to this filter.
	 */
	public static final class ProcessorFactory implements ObjectPool.PoolFactory, Marker {

		public final EchoFilter owner;

		public ProcessorFactory(EchoFilter owner) {
			this.owner = owner;
		}

		@Override
		public ObjectPool.PooledObject create() {
			return new ProcessTask(owner);
		}
	}

	/*
	 * Flush task executed on processor thread
	 */
	public static final class FlushTask implements NamedResultTask, Marker {

		public final EchoFilter owner;

		public FlushTask(EchoFilter owner) {
			this.owner = owner;
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("FAncuoilhts");
		}

		@Override
		public Object getResult() {
			return null;
		}

		@Override
		public void run() {
			// The estimator is null before InitTask first runs and after onStop clears it, so the
			// flush is skipped then.
			DelayEstimator estimator = owner.delayEstimator;
			if(estimator != null)
				estimator.flush();
		}
	}

	/*
	 * Task that creates or recreates the delay estimator
	 */
	public static final class InitTask extends TaskGroup.VoidTask {

		public final EchoFilter owner;
		/**
		 * Set true by both branches of execute.
		 */
		public boolean done;

		/**
		 * @param owner estimator filter
		 */
		public InitTask(EchoFilter owner) {
			this.owner = owner;
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("SceiAktneo");
		}

		@Override
		public Object getResult() {
			return done;
		}

		@Override
		public void execute() {
			// The first run builds the estimator from both pins' format params, so both pins need
			// a format set by then.
			if(owner.delayEstimator == null) {
				owner.delayEstimator = new DelayEstimator();
				owner.delayEstimator.init(owner.leftPin.format.params, owner.rightPin.format.params);
				owner.delayEstimator.reset();
				done = true;
				return;
			}
			// pool reset
			owner.taskPool.reset();
			// save delay timestamp
			Timestamp delayPeriod;
			// The delay period is read under bufferLock because ProcessTask and ReinitTask use the
			// estimator under that lock.
			synchronized(owner.bufferLock) {
				delayPeriod = owner.delayEstimator.getDelayPeriod();
			}
			// Each recreation appends one entry to delayPeriods.
			synchronized(owner.delayPeriodsLock) {
				owner.delayPeriods.add(delayPeriod);
			}
			// release and recreate delay estimator on the task queue
			ThreadBoundTask reinit = new ThreadBoundTask(AppUtils.unscramble("CeymhetrlagiDosEtnaa"), owner.taskQueue, 
					new ReinitTask(owner), false);
			// The ReinitTask is wrapped with taskQueue so the replacement is tied to that queue;
			// done is set once the wrapper's run returns.
			reinit.run();
			done = true;
		}

		public static final class ReinitTask implements NamedResultTask, Marker {

			/**
			 * @param owner receiver filter
			 */
			public ReinitTask(EchoFilter owner) {
				this.owner = owner;
			}

			public final EchoFilter owner;
			public boolean done;

			@Override
			public String getName() {
				return AppUtils.unscramble("CeymhetrlagiDosEtnaa");
			}

			@Override
			public Object getResult() {
				return done;
			}
			
			@Override
			public void run() {
				// Release and recreation happen inside bufferLock, so a ProcessTask never uses an
				// estimator in the middle of being replaced.
				synchronized(owner.bufferLock) {
					// release old if available
					if(owner.delayEstimator != null)
						owner.delayEstimator.release();
					owner.delayEstimator = new DelayEstimator();
					owner.delayEstimator.init(owner.leftPin.format.params, owner.rightPin.format.params);
					owner.delayEstimator.reset();
				}
				done = true;
			}
		}
	}

	/*
	 * Input pin for DelayEstimator
	 */
	public static final class InputPin extends StreamPin {

		/**
		 * Three mono 16-bit PCM rates, 48000, 32000 and 16000 Hz, offered while neither pin is
		 * connected.
		 */
		public final static AudioConfig[] FORMATS = new AudioConfig[] {
				new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 48000, 1), new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 32000, 1), new AudioConfig(AudioConfig.Encoding.PCM_16_BIT, 16000, 1)};

		/**
		 * @param filter owner
		 * @param pinIndex pin index
		 */
		public InputPin(EchoFilter filter, int pinIndex) {
			super(filter);
			this.filter = filter;
			this.pinIndex = pinIndex;
		}

		public final EchoFilter filter;
		public final int pinIndex;

		@Override
		public boolean markReady() {
			EchoFilter filter = this.filter;
			if(pinIndex == 0)
				filter.leftReady = true;
			if(pinIndex == 1)
				filter.rightReady = true;
			// Example: left marks ready, so leftReady is true; when right marks ready both are
			// true, the period is saved and notifyTask is submitted. Every later call while both
			// stay true submits it again until onStart clears them.
			if(filter.leftReady && filter.rightReady) {
				// save delay period
				synchronized (filter.bufferLock) {
					// Before InitTask's first run there is no estimator, so no period is saved.
					if(filter.delayEstimator != null) {
						synchronized (filter.delayPeriodsLock) {
							filter.delayPeriods.add(filter.delayEstimator.getDelayPeriod());
						}
					}
				}
				// notify listeners once both pins are ready
				filter.taskQueue.submit(filter.notifyTask);
			}
			return true;
		}

		// Queue flush of delay estimator if both pins are started
		@Override
		public boolean flushIfStarted() {
			EchoFilter filter = this.filter;
			synchronized(filter.startLock) {
				// Checked under startLock, so the flush is queued only when markStarted has set
				// both flags.
				if(filter.rightStarted && filter.leftStarted) {
					// reset process task pool on flush
					filter.taskPool.reset();
					filter.taskQueue.submit(new FlushTask(filter));
				}
			}
			return true;
		}

		// Return supported audio formats
		@Override
		public Vector<Format2> getSupportedFormats() {
			Vector<Format2> vector = new Vector<>();
			EchoFilter filter = this.filter;
			// Once a pin is connected, both pins offer only that pin's format. Example: left
			// connected at 32000 Hz means right is offered just that format. Left is checked
			// first.
			if(filter.leftPin.isConnected()) {
				vector.add(filter.leftPin.format);
				return vector;
			}
			if(filter.rightPin.isConnected()) {
				vector.add(filter.rightPin.format);
				return vector;
			}
			for (int i = 0; i < FORMATS.length; i++)
				vector.add(new Format2(Format2.MediaType2.AUDIO, Format2.DataKind.PCM_DATA, FORMATS[i], null));
			return vector;
		}

		@Override
		public ConnectStatus matchFormat(Format2 request) {
			// The first format that matches gives success. Otherwise the result of the last
			// comparison is mapped to a status.
			Vector<Format2> types = getSupportedFormats();
			if(types.isEmpty()) return ConnectStatus.CONNECTED_FAILED;
			FormatMatcher.MatchResult matched = FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED;
			for (int i = 0; i < types.size(); i++) {
				matched = FormatMatcher.match(request, types.get(i));
				if(matched == FormatMatcher.MatchResult.MEDIA_FORMAT_MATCHED)
					return ConnectStatus.CONNECTED_SUCCESS;
			}
			return ConnectStatus.fromMatch(matched);
		}

		@Override
		public int getAlignment() {
			return 4;
		}

		@Override
		public int getBufferCount() {
			return 0;
		}
		
		@Override
		public FrameInfo renderBuffer(BufferSource buffer) {
			EchoFilter filter = this.filter;
			// obtain task from pool
			ProcessTask task = (ProcessTask) filter.taskPool.acquire();
			task.buffer = buffer;
			task.pinIndex = pinIndex;
			// queue buffer to task queue
			filter.taskQueue.submit(task);
			// Returns at once; the estimator sees the buffer later on the task queue.
			return ResultCode.SUCCESS;
		}

		@Override
		public boolean markStarted(Timestamp traceTime) {
			// mark this pin as started
			EchoFilter filter = this.filter;
			synchronized(filter.startLock) {
				// The pin index decides which started flag is set.
				if(pinIndex == 0)
					filter.leftStarted = true;
				if(pinIndex == 1)
					filter.rightStarted = true;
			}
			return true;
		}
	}

	/*
	 * Process buffers on task queue
	 */
	public static final class ProcessTask extends ObjectPool.PooledObject {

		public int pinIndex = 0;
		public BufferSource buffer;
		public final EchoFilter owner;

		public ProcessTask(EchoFilter owner) {
			this.owner = owner;
		}

		@Override
		public void doWork() {
			try {
				// Rewinding and limiting to index() shows the estimator only the bytes written,
				// [0, index). The limit goes back to capacity afterwards.
				ByteBuffer buf = buffer.getBuffer();
				buf.rewind();
				buf.limit(buffer.index());
				// Pin 0 fills the first argument and pin 1 the second, with null for the other
				// side.
				synchronized(owner.bufferLock) {
					if(pinIndex == 0)
						owner.delayEstimator.process(buf, null);
					else if(pinIndex == 1)
						owner.delayEstimator.process(null, buf);
				}
				// Then the later of the two pin periods goes to the listeners; example: left at 40
				// ms and right at 30 ms writes the left period.
				buf.limit(buf.capacity());
				// advance period of this pin
				if(pinIndex == 0)
					buffer.position().set(buffer.getDuration(), owner.leftPeriod);
				else
					buffer.position().set(buffer.getDuration(), owner.rightPeriod);
				// pass on period
				Timestamp stamp = owner.leftPeriod.isAfter(owner.rightPeriod) ? 
						owner.leftPeriod : owner.rightPeriod;
				for (int i = 0; i < owner.listeners.size(); i++)
					((StreamSink) owner.listeners.get(i)).write(stamp);
			} finally {
				// always release
				buffer.release();
				// Runs even if processing throws, so the buffer is always released and pinIndex
				// returns to 0.
				pinIndex = 0;
			}
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("DEatlicatnmeAtseoyi");
		}

		@Override
		public void onRelease() {
			// Releases a buffer still held when the pool reclaims the task and clears the field.
			if(buffer != null) {
				buffer.release();
				buffer = null;
			}
			pinIndex = 0;
		}
	}

	/*
	 * Task that is executed on processor thread
	 */
	public static final class ListenerNotifier implements NamedResultTask, Marker {

		public final EchoFilter owner;
		public boolean ready = true;

		/**
		 * @param owner filter whose listeners are notified
		 */
		public ListenerNotifier(EchoFilter owner) {
			this.owner = owner;
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("ESmofAnenaOitdrct");
		}

		@Override
		public Object getResult() {
			return ready;
		}

		@Override
		public void run() {
			// flush all
			for (int i = 0; i < owner.listeners.size(); i++)
				((StreamSink) owner.listeners.get(i)).flush();
			// Set true on every run, as it is at construction.
			ready = true;
		}
		
	}

	/**
	 * One queue runs processing, flushes, initialisation and listener notification in submission
	 * order.
	 */
	public final ProcessContext taskQueue = new ProcessContext(AppUtils.unscramble("DEaamyeittlse"));
	public final ObjectPool taskPool = new ObjectPool(new ProcessorFactory(this));
	/**
	 * Cleared by onStart and set by the pins' markReady.
	 */
	public volatile boolean leftReady, rightReady;
	public volatile boolean leftStarted = false, rightStarted = false;
	public final Object startLock = new Object();
	public final InputPin leftPin = new InputPin(this, 0), rightPin = new InputPin(this, 1);
	public final Timestamp leftPeriod = new Timestamp(0L), rightPeriod = new Timestamp(0L);
	/**
	 * Raw lists: listeners holds StreamSink objects; delayPeriods holds Timestamp values added
	 * under delayPeriodsLock.
	 */
	public final ArrayList listeners = new ArrayList<>(2);
	public final ListenerNotifier notifyTask = new ListenerNotifier(this);
	public final Object bufferLock = new Object();
	/**
	 * Read and replaced under bufferLock by ProcessTask, ReinitTask and onStop.
	 */
	public DelayEstimator delayEstimator = null;
	public final Object delayPeriodsLock = new Object();
	public final ArrayList delayPeriods = new ArrayList<>();

	/**
	 * @param tag filter tag
	 */
	public EchoFilter(String tag) {
		super(tag);
	}
	
	/**
	 * Get pins by index. 0 is left pin. 1 is right pin.
	 */
	@Override
	public Pin getPin(int idx) {
		switch (idx) {
			case 0:
				return leftPin;
			case 1:
				return rightPin;
			default:
				return null;
		}
	}

	@Override
	public int getPinCount() {
		return 2;
	}
	
	/**
	 * Attach listener notified of flushes and stream periods
	 */
	@Override
	public void attach(StreamSink listener) {
		listeners.add(listener);
	}

	@Override
	public FrameInfo onStart() {
		// Run task queue
		leftReady = rightReady = false;
		// Starts the queue only if it is not running, so a repeated onStart keeps the existing
		// queue.
		if(!taskQueue.isRunning()) {
			taskQueue.start();
		}
		return ResultCode.SUCCESS;
	}
	
	@Override
	public FrameInfo onArrive(ArrivalLatch task) {
		// reset process task pool
		taskPool.reset();
		// mark arrival on task queue
		FlagTask flag = new FlagTask();
		// done is already true before submission, so getResult reports true even before the queue
		// has run it. owner links the task to the arrival latch.
		flag.done = true;
		flag.owner = task;
		taskQueue.submit(flag);
		return ResultCode.SUCCESS;
	}

	@Override
	public FrameInfo onStop() {
		// The queue is stopped first. The estimator is then released and nulled under bufferLock,
		// the lock ProcessTask holds while using it.
		taskQueue.stop();
		// free delay estimator
		synchronized(bufferLock) {
			if(delayEstimator != null)
				delayEstimator.release();
			delayEstimator = null;
		}
		return ResultCode.SUCCESS;
	}

	/*
	 * Marks the arrival as done on the task queue
	 */
	public static final class FlagTask extends ListenableTask {

		public Boolean done;
		@Override
		public String getName() {
			return AppUtils.unscramble("SctiAptnoo");
		}

		@Override
		public Object getResult() {
			return done;
		}

		@Override
		public void execute() {
			done = true;
		}
		
	}

	@Override
	public TaskGroup.LatchedTask createTask(Timestamp period) {
		// Each call builds a fresh InitTask. Which branch it takes depends on whether an estimator
		// exists when it executes.
		return new InitTask(this);
	}

	@Override
	public void close() {
		// nothing
	}
}
