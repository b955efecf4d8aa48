package buffer.pool;

import app.state2.Format2;
import contracts.Mergeable;

/**
 * A pool whose slots hold no bytes: a slot's state (a texture with its size and transform) is the
 * frame, and consumers read that state in place instead of a copy. The subclass makes each slot's
 * state when the pool starts.
 */
public abstract class RefCountedPool extends BufferPool {

    public static class RefCountedSlot extends BufferPool.Slot {
        public RefCountedSlot(BufferPool pool, Format2 format, int index, Mergeable state) {
            super(pool, format, index, state);
        }
    }
}
