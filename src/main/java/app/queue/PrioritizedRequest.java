package app.queue;

import app.model5.RpcFrame;
import app.model5.RpcResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A request waiting in TaskScheduler's queue: the frame to send, the timestamp that serves as its id,
 * and the callback that receives the response. The queue is a PriorityBlockingQueue, so requests are
 * ordered; none of the callers gives a priority, so the earlier timestamp goes first.
 */
public final class PrioritizedRequest implements Comparable<PrioritizedRequest> {
    public final RpcFrame payload;
    public final long timestamp;
    public final Function1<RpcResponse, Unit> continuation;

    public PrioritizedRequest(RpcFrame payload, long timestamp, Function1<RpcResponse, Unit> continuation) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.continuation = continuation;
    }

    @Override
    public int compareTo(PrioritizedRequest other) {
        return Long.compare(timestamp, other.timestamp);
    }
}
