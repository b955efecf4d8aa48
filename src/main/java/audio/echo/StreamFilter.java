package audio.echo;

import app.audio2.Timestamp;
import contracts.BufferSource;
import contracts.FrameInfo;
import listener.DataCallback;
import listener.EventListener2;
import listener.SinkHolder;
import listener.StreamSink;
import timing.PeriodTracker;

import java.util.ArrayList;

/**
 * Filter that tracks the stream period of passing buffers and reports it to listeners.
 */
public final class StreamFilter extends FilterNode implements SinkHolder, EventListener2 {

	public final Timestamp period = new Timestamp(0);
	public final ArrayList listeners = new ArrayList(2), onPeriodListeners = new ArrayList(2);
	
	/**
	 * @param tag filter tag
	 */
	public StreamFilter(String tag) {
		super(tag);
	}
	
	/**
	 * Attach listener notified of flushes and stream periods
	 */
	@Override
	public void attach(StreamSink listener) {
		listeners.add(listener);
	}

	@Override
	public void onEvent(PeriodTracker.Listener listener) {
		onPeriodListeners.add(listener);
	}

	/**
	 * All stream sinks are flushed before the filter runs.
	 */
	@Override
	public void prepare2() {
		// flush all listeners
		for (int i = 0; i < listeners.size(); i++)
			((StreamSink) listeners.get(i)).flush();
	}

	@Override
	public FrameInfo processBuffer(BufferSource buffer) {
		// save timestamp
		period.value = buffer.position().value;
		// The period marks the end of the buffer, e.g. position 1000 plus duration 20 gives 1020.
		// Period listeners get it for every buffer, before the buffer is processed.
		period.add(buffer.getDuration());
		// on period
		for (int i = 0; i < onPeriodListeners.size(); i++)
			((DataCallback) onPeriodListeners.get(i)).onData(period);

		FrameInfo status = super.processBuffer(buffer);
		// Stream sinks receive the period only when the processed buffer is a key frame.
		if(status.isKeyFrame()) {
			// forward period to listeners
			for (int i = 0; i < listeners.size(); i++)
				((StreamSink) listeners.get(i)).write(period);
		}
		return status;
	}
	
	@Override
	public FrameInfo onStart() {
		// Reset on each start, so a stale period from an earlier run is never reported.
		period.value = 0L;
		return super.onStart();
	}
}
