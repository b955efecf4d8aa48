/*
 * Input-side pin that holds the connected output pin, the negotiated format and a buffer
 * allocator. Format matching and disconnecting are allowed only while the owning node is stopped
 * or prepared. The allocator is built lazily from the format and sized by the subclass's alignment
 * and buffer count.
 */
package media.pin;

import app.state2.Format2;
import buffer.pool.BufferPool;
import buffer.pool.DirectBufferPool;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.ConnectionStates.ConnectionState;
import contracts.Pin;
import contracts.Pin.PinDirection;
import contracts.Stream;

public abstract class BasePin extends Pin.InputPin {

    public CodecControl allocator;
    public Format2 format;
    public Pin.OutputPin peer;

    @Override
    public boolean isShared() {
        return false;
    }

    public BasePin(Stream stream) {
        super(stream);
    }

    @Override
    public final boolean isConnected() {
        return peer != null;
    }

    @Override
    final public Pin.OutputPin getConnectedPin() {
        return peer;
    }

    /**
     * Returns null until a format is set; the first call after that builds and sizes the
     * allocator, and later calls return the same object until disconnect or clearAllocator drops
     * it.
     */
    @Override
    final public CodecControl getAllocator() {
        if (format == null) {
            return null;
        }
        if (allocator == null) {
            allocator = createAllocator(format);
            if (allocator != null) {
                allocator.setAlignment(getAlignment());
                allocator.setBufferSize(getBufferCount());
            }
        }
        return allocator;
    }

    public CodecControl createAllocator(Format2 format) {
        BufferPool allocator = new DirectBufferPool();
        allocator.configure(format);
        return allocator;
    }

    @Override
    final public void setAllocator(CodecControl allocator) {
        this.allocator = allocator;
    }

    public abstract ConnectStatus matchFormat(Format2 format);

    public abstract int getAlignment();

    public abstract int getBufferCount();

    @Override
    public final ConnectStatus negotiate(Pin.OutputPin caller, Format2 format) {
        // Negotiation is refused unless the node is in STATE_STOP or STATE_PREPARED; otherwise the
        // subclass decides through matchFormat.
        if (node.isNotState(ConnectionState.STATE_STOP) && node.isNotState(ConnectionState.STATE_PREPARED)) {
            return ConnectStatus.NODE_STATE_NOT_MATCHED;
        }
        PinDirection direction = PinDirection.PIN_DIRECTION_INPUT;
        return matchFormat(format);
    }

    @Override
    public void setFormat(Format2 format) {
        this.format = format;
    }

    @Override
    public boolean setConnected(boolean isConnected, Pin.OutputPin peer) {
        if (isConnected) {
            this.peer = peer;
        } else {
            disconnect();
        }
        return isConnected;
    }

    @Override
    public boolean disconnect() {
        // Same state rule as negotiate; when it fails nothing is cleared and false is returned,
        // which also makes ConnectablePin.disconnect keep its own side.
        if (node.isNotState(ConnectionState.STATE_STOP) && node.isNotState(ConnectionState.STATE_PREPARED)) {
            return false;
        }
        allocator = null;
        format = null;
        peer = null;
        return true;
    }

    /**
     * Adopts the given allocator only if none is held and it accepts this pin's alignment and
     * buffer count; on any refusal the pin's state is unchanged.
     */
    public final boolean attachAllocator(CodecControl allocator) {
        if (this.allocator != null) {
            return false;
        }
        if (!allocator.setAlignment(getAlignment())) {
            return false;
        }
        if (!allocator.setBufferSize(getBufferCount())) {
            return false;
        }
        this.allocator = allocator;
        return true;
    }

    public void clearAllocator() {
        allocator = null;
    }
}
