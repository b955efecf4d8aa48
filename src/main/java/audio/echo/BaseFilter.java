/*
 * Runs a ScoreFilter that, once its ready task has run, releases every incoming buffer instead of
 * passing it on, and puts the processing graph back into a paused state on the next seek.
 * createTask picks the task a scheduler gets. In the prepared state it returns a PreparedTask that
 * only calls onReady and arrives at its latch. Otherwise it returns a wrapped ReadyTask, which
 * under stateLock sets ready, records in flushing whether the graph was idle, calls onReady,
 * schedules, and resumes an idle graph. seek2 later reads flushing under the same lock, pauses the
 * graph again if it is running, and clears both flags.
 */
package audio.echo;

import app.util3.AppUtils;
import app.audio2.Timestamp;
import app.marker.Marker;
import app.state2.ProcessContext;
import contracts.BufferSource;
import contracts.ConnectionStates;
import contracts.FrameInfo;
import contracts.NamedResultTask;
import contracts.Scheduler;
import app.codes.ResultCode;
import tasks2.TaskGroup;

import java.util.concurrent.CountDownLatch;

/**
 * filter base
 */
public abstract class BaseFilter extends ScoreFilter implements Scheduler {

	/**
	 * Adapts ReadyTask to a latched task group, so a group waiting on the latch sees the inner
	 * task's result once it has finished.
	 */
	public static final class WrappedReadyTask extends TaskGroup.LatchedTask {

		public final ReadyTask readyTask;

		public WrappedReadyTask(BaseFilter filter) {
			this.readyTask = new ReadyTask(filter);
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("ScASeAfaenrtrktoediett");
		}

		@Override
		public Object getResult() {
			return readyTask.result;
		}

		@Override
		public void run() {
			// The inner task runs before arriving, so the latch is released only after ready and
			// flushing are set.
			readyTask.run();
			latch.arrive(this);
		}
	}

	public static final class ReadyTask implements NamedResultTask, Marker {

		public final BaseFilter owner;
		/**
		 * Holds the period value that createTask copies in from the scheduler.
		 */
		public final Timestamp period = new Timestamp(0L);
		/**
		 * Stays false until run has finished its work under stateLock.
		 */
		public Boolean result = false;

		public ReadyTask(BaseFilter owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// queueInput and seek2 read ready and flushing under this same lock, so they see both
			// flags changed together.
			synchronized(owner.stateLock) {
				owner.ready = true;
				// Records whether the graph was idle at this moment; seek2 uses it to decide
				// whether to pause again.
				owner.flushing = owner.graph.isIdle();
				// call virtual
				owner.onReady();
				owner.taskScheduler.schedule();
				// resume processor
				if(owner.graph.isIdle())
					owner.graph.resume();
				result = true;
			}
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("ReegdkleMnSaiaie");
		}

		@Override
		public Object getResult() {
			return result;
		}
	}

	/**
	 * Used in the prepared state; it leaves ready untouched, so queueInput keeps forwarding
	 * buffers.
	 */
	public static final class PreparedTask extends TaskGroup.LatchedTask {

		public final BaseFilter owner;
		public final Timestamp period = new Timestamp(0L);

		public PreparedTask(BaseFilter owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// call virtual
			owner.onReady();
			// signal latch
			latch.arrive(this);
		}

		@Override
		public String getName() {
			return AppUtils.unscramble("ScBeteoriAfrtSeokaentgin");
		}

		@Override
		public Object getResult() {
			return true;
		}
	}

	public final Object stateLock = new Object();
	/**
	 * ready makes queueInput drop input; flushing means the graph was idle when ready was set.
	 * onStart and seek2 both clear them.
	 */
	public volatile boolean ready = false, flushing = false;
	public final WrappedReadyTask readyTask = new WrappedReadyTask(this);
	public final PreparedTask preparedTask = new PreparedTask(this);

	/**
	 * @param tag filter name
	 */
	public BaseFilter(String tag) {
		super(tag);
	}

	public void onReady() {}
	
	@Override
	public FrameInfo onStart() {
		// Clears both flags before the superclass starts, so a new run forwards input again.
		ready = false;
		flushing = false;
		return super.onStart();
	}

	@Override
	public FrameInfo queueInput(BufferSource buffer) {
		// release input once ready
		synchronized(stateLock) {
			// After a ReadyTask has run, the buffer is released here and SUCCESS is returned
			// without reaching the superclass.
			if(ready) {
				buffer.release();
				return ResultCode.SUCCESS;
			}
		}
		return super.queueInput(buffer);
	}

	@Override
	public boolean seek2(Timestamp conform) {
		boolean ret = super.seek2(conform);
		synchronized(stateLock) {
			// restore paused state if the queue was idle when ready
			if(flushing) {
				ProcessContext graph = this.graph;
				synchronized(graph.lock) {
					// Only a graph that is running now gets a pause task. It goes to the front of
					// the queue and the caller waits on a count-1 latch until it counts down, then
					// the state is marked PAUSING; an exception from await is swallowed and the
					// state is still set.
					if(!graph.isIdle()) {
						CountDownLatch latch = new CountDownLatch(1);
						graph.pauseTask = new ProcessContext.PauseTask(latch);
						// Add pause task at front and wait for it to complete
						graph.handler.postAtFrontOfQueue(graph.pauseTask);
						try {
							latch.await();
						} catch(Exception e) {
						}
						graph.state = ProcessContext.State.PAUSING;
					}
				}
			}
			ready = false;
			flushing = false;
			return ret;
		}
	}

	@Override
	public final void close() {
		// nothing
	}
	
	@Override
	public TaskGroup.LatchedTask createTask(Timestamp period) {
		// Each call returns the same task instance with the scheduler's period value copied into
		// it.
		if(isState(ConnectionStates.State.STATE_PREPARED)) {
			preparedTask.period.value = period.value;
			return preparedTask;
		} 
		readyTask.readyTask.period.value = period.value;
		return readyTask;
	}
}
