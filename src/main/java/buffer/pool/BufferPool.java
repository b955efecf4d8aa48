package buffer.pool;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

import app.audio2.Timestamp;
import app.state2.Format2;
import buffer.BufferWaiter;
import contracts.BufferSource;
import contracts.CodecControl;
import contracts.Mergeable;
import media.FormatHolder;

/**
 * A pin's allocator: a set number of buffer slots for one format, made when the pool starts,
 * handed out by get() and given back by each slot's release(). Subclasses make the slots and say
 * what a slot holds besides its bytes (a surface, a texture): DirectBufferPool gives direct byte
 * buffers. The alignment and the slot count can change only while the pool is stopped.
 */
public abstract class BufferPool implements CodecControl {

    /** One buffer of the pool: its bytes, the data's size, time and format data, and its state. */
    public abstract static class Slot implements BufferSource {
        public final BufferPool pool;
        public final Format2 format;
        public final int slotIndex;
        public final Mergeable state;
        public final Timestamp position = new Timestamp(0);
        public final Timestamp duration = new Timestamp(0);
        public final FormatHolder formatData = new FormatHolder();
        public ByteBuffer buffer;
        public int dataSize;
        public BufferWaiter waiter;

        protected Slot(BufferPool pool, Format2 format, int index, Mergeable state) {
            this.pool = pool;
            this.format = format;
            this.slotIndex = index;
            this.state = state;
        }

        @Override
        public Format2 format() {
            return format;
        }

        @Override
        public Timestamp position() {
            return position;
        }

        @Override
        public Timestamp getDuration() {
            return duration;
        }

        /** Takes the producer's format data (an encoder's MediaFormat) with the buffer. */
        @Override
        public void apply(FormatHolder h) {
            formatData.copyFrom(h);
        }

        /** The size of the data in the buffer, in bytes. */
        @Override
        public int index() {
            return dataSize;
        }

        @Override
        public void setIndex(int i) {
            dataSize = i;
        }

        @Override
        public void release() {
            pool.recycle(this);
        }

        @Override
        public void attachOutput(BufferWaiter waiter) {
            this.waiter = waiter;
        }

        @Override
        public BufferWaiter pending() {
            return waiter;
        }

        /** Sets the data's duration. */
        @Override
        public void trim(Timestamp until) {
            duration.nanos = until.nanos;
        }

        /** Sets the data's presentation time. */
        @Override
        public void seek(Timestamp target) {
            position.nanos = target.nanos;
        }

        /** The slot's own state (a surface, a texture), or null. */
        @Override
        public Mergeable next() {
            return state;
        }

        /** The room in the buffer, in bytes. */
        @Override
        public int available() {
            return buffer == null ? 0 : buffer.capacity();
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    protected Format2 format;
    protected int alignment = 1;
    protected int bufferCount = 1;
    private final ArrayList<Slot> slots = new ArrayList<>();
    private final ArrayDeque<Slot> free = new ArrayDeque<>();
    private boolean running;

    /** Makes slot [index] for [format] when the pool starts. */
    public abstract Slot createSlot(int index, Format2 format);

    /** Takes the format of the slots to come; refused while the pool runs. */
    public synchronized boolean configure(Format2 fmt) {
        if (running) {
            return false;
        }
        format = fmt;
        return true;
    }

    @Override
    public boolean accept(Format2 fmt) {
        return configure(fmt);
    }

    /** Sets the byte alignment of the buffers' sizes; refused while the pool runs. */
    @Override
    public synchronized boolean setAlignment(int params) {
        if (running || params < 1) {
            return false;
        }
        alignment = params;
        return true;
    }

    /** Sets the number of slots; refused while the pool runs. */
    @Override
    public synchronized boolean setBufferSize(int params) {
        if (running || params < 0) {
            return false;
        }
        bufferCount = Math.max(1, params);
        return true;
    }

    /** The number of slots. */
    @Override
    public synchronized int size() {
        return running ? slots.size() : bufferCount;
    }

    /** The number of slots that are free now. */
    @Override
    public synchronized int capacity2() {
        return free.size();
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    /** Makes the slots for the configured format; nothing starts without one. */
    @Override
    public synchronized void start() {
        if (running || format == null) {
            return;
        }
        for (int i = 0; i < bufferCount; i++) {
            Slot slot = createSlot(i, format);
            slots.add(slot);
            free.add(slot);
        }
        running = true;
    }

    /** A free buffer, or null when all are out or the pool is stopped. */
    @Override
    public synchronized BufferSource get() {
        if (!running) {
            return null;
        }
        return free.poll();
    }

    synchronized void recycle(Slot slot) {
        if (!running || !slots.contains(slot) || free.contains(slot)) {
            return;
        }
        slot.dataSize = 0;
        slot.waiter = null;
        if (slot.buffer != null) {
            slot.buffer.clear();
        }
        free.add(slot);
    }

    /** Takes every buffer back, as if all were released. */
    @Override
    public synchronized void flush() {
        for (Slot slot : slots) {
            recycle(slot);
        }
    }

    /** Stops the pool and drops its slots; the format stays for the next start. */
    @Override
    public synchronized void reset() {
        running = false;
        slots.clear();
        free.clear();
    }

    @Override
    public synchronized void release() {
        reset();
        format = null;
    }
}
