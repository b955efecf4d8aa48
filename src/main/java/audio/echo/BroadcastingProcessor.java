/*
 * Fans each dispatched timestamp out to every attached StreamSink, in attach order, and flushes
 * all of them when the stream ends, after the parent's own end handling.
 */
package audio.echo;

import app.audio2.Timestamp;
import sinks.SinkHolder;
import sinks.StreamSink;

import java.util.ArrayList;

public final class BroadcastingProcessor extends StreamProcessor implements SinkHolder {

    /**
     * Raw list of StreamSink instances; entries are only added, never removed, by this class.
     */
    public final ArrayList listeners = new ArrayList();

    public BroadcastingProcessor(String name, String tag1, String tag2, int flags) {
        super(name, flags, tag1, tag2);
    }

    @Override
    public final void dispatch(Timestamp timestamp) {
        int i = 0;
        while (i < listeners.size()) {
            ((StreamSink)listeners.get(i)).write(timestamp);
            i++;
        }
    }

    @Override
    public final void attach(StreamSink sink) {
        listeners.add(sink);
    }

    @Override
    public final void notifyEnd() {
        super.notifyEnd();
        int i = 0;
        while (i < listeners.size()) {
            ((StreamSink)listeners.get(i)).flush();
            i++;
        }
    }
}
