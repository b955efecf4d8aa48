/*
 * Output-side pin that connects to a BasePin: it picks a format both pins accept, settles on an
 * allocator shared with the input pin, starts it and marks both pins connected. The format is set
 * on the input pin during matching and the allocator is attached to it before connection; this pin
 * stores peer and allocator only after the input pin agrees. disconnect undoes this and releases
 * the allocator.
 */
package media.pin;

import app.audio.graph.SurfaceDecoder;
import app.marker.Marker;
import app.state2.Format2;
import buffer.pool.DirectBufferPool;
import contracts.CodecControl;
import contracts.ConnectStatus;
import contracts.ConnectionStates.ConnectionState;
import contracts.Pin;
import contracts.Pin.PinDirection;
import contracts.Stream;

import java.util.Vector;

public abstract class ConnectablePin extends Pin.OutputPin {

    public Pin.InputPin peer;
    public CodecControl allocator;

    @Override
    public boolean isShared() {
        return false;
    }

    public ConnectablePin(Stream stream) {
        super(stream);
    }

    @Override
    final public boolean isConnected() {
        return peer != null;
    }

    @Override
    final public Pin.InputPin getConnectedPin() {
        return peer;
    }

    @Override
    final public CodecControl getAllocator() {
        return allocator;
    }

    @Override
    public ConnectStatus connect(Pin.InputPin other) {
        if (PinDirection.PIN_DIRECTION_INPUT == PinDirection.PIN_DIRECTION_OUTPUT) {
            return ConnectStatus.PIN_TYPE_NOT_MATCHED;
        }
        if (PinDirection.PIN_DIRECTION_OUTPUT == PinDirection.PIN_DIRECTION_INPUT) {
            return ConnectStatus.PIN_TYPE_NOT_MATCHED;
        }
        // Either side already having a peer ends the attempt before any format is set.
        if (isConnected() || other.isConnected()) {
            return ConnectStatus.PIN_ALREADY_CONNECTED;
        }
        ConnectResult result = findMatchingFormat(other);
        // On a failed match the input pin is told to disconnect, which clears any format it was
        // given.
        if (result.status != ConnectStatus.CONNECTED_SUCCESS) {
            other.setConnected(false, null);
            return result.status;
        }
        // The other pin must be a BasePin. Its getAllocator builds an allocator from the format
        // just set, so existing is usually non-null here.
        BasePin target = (BasePin) other;
        CodecControl otherAllocator = target.getAllocator();
        CodecControl allocator = obtainAllocator(target, otherAllocator, result.format);
        if (allocator == null) {
            other.setConnected(false, null);
            return ConnectStatus.ALLOCATOR_NOT_CREATED;
        }
        // The allocator is started before the input pin is marked connected; if that pin then
        // refuses, disconnect runs here while peer is still null.
        other.setAllocator(allocator);
        allocator.start();
        boolean connected = other.setConnected(true, this);
        if (connected) {
            peer = other;
            connected = bindAllocator(allocator, result.format);
        } else {
            disconnect();
        }
        return !connected ? ConnectStatus.CONNECTED_FAILED : ConnectStatus.CONNECTED_SUCCESS;
    }

    @Override
    public boolean disconnect() {
        // Disconnecting is allowed only in these five node states; at the first match it succeeds
        // only if a peer exists and agrees to disconnect, after which the allocator is released
        // and dropped.
        ConnectionState[] entryStates = new ConnectionState[]{ConnectionState.STATE_NONE,
                ConnectionState.STATE_PREPARED, ConnectionState.STATE_STOP,
                ConnectionState.STATE_STOP_PREVIEW, ConnectionState.STATE_ERROR};
        int i = 0;
        while (i < 5) {
            if (!node.isState(entryStates[i])) {
                i++;
            } else if (isConnected() && peer.disconnect()) {
                peer = null;
                CodecControl codecControl = allocator;
                codecControl.release();
                allocator = null;
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public abstract ConnectStatus checkPeerFormat(Format2 format);

    public abstract int getBufferSize(Format2 format);

    // Tries this pin's formats first, then the ones offered by the input pin.
    private ConnectResult findMatchingFormat(Pin.InputPin other) {
        // When nothing passes, the status returned is that of the last attempt, or
        // CONNECTED_FAILED when both lists are null.
        Vector<Format2> preferred = getPreferredFormats();
        ConnectStatus result = ConnectStatus.CONNECTED_FAILED;
        if (preferred != null) {
            int j;
            for (j = 0; j < preferred.size(); j++) {
                result = other.negotiate(this, preferred.get(j));
                if (result == ConnectStatus.CONNECTED_SUCCESS) {
                    result = checkPeerFormat(preferred.get(j));
                    if (result == ConnectStatus.CONNECTED_SUCCESS) {
                        break;
                    }
                }
            }
            // j equals the list size only when the loop ran out without a break, meaning no format
            // passed both checks.
            if (j != preferred.size()) {
                other.setFormat(preferred.get(j));
                return new ConnectResult(result, preferred.get(j));
            }
        }
        preferred = other.getPreferredFormats();
        if (preferred != null) {
            // In this pass the order is reversed: this pin judges the format before the input pin
            // negotiates it.
            ConnectStatus status = ConnectStatus.CONNECTED_FAILED;
            for (Format2 format : preferred) {
                status = checkPeerFormat(format);
                if (status == ConnectStatus.CONNECTED_SUCCESS) {
                    status = other.negotiate(this, format);
                    if (status == ConnectStatus.CONNECTED_SUCCESS) {
                        other.setFormat(format);
                        return new ConnectResult(status, format);
                    }
                }
            }
            return new ConnectResult(status, null);
        }
        return new ConnectResult(result, null);
    }

    /**
     * Keeps the input pin's allocator when reuse is allowed and it takes this pin's alignment and
     * buffer size; otherwise it is detached from the target and released. A fresh one must accept
     * the format, both sizes and attachment to the target, and any refusal yields null.
     */
    private CodecControl obtainAllocator(BasePin target, CodecControl existing, Format2 format) {
        CodecControl newAllocator;
        if (existing != null) {
            if (!allowsAllocatorReuse() || !existing.setAlignment(getAlignment())
                    || !existing.setBufferSize(getBufferSize(format))) {
                target.clearAllocator();
                existing.release();
            } else {
                return existing;
            }
        }
        newAllocator = createAllocator();
        if (newAllocator == null || !newAllocator.accept(format)) {
            return null;
        }
        if (!newAllocator.setAlignment(getAlignment())) {
            return null;
        }
        if (!newAllocator.setBufferSize(getBufferSize(format))) {
            return null;
        }
        if (!target.attachAllocator(newAllocator)) {
            return null;
        }
        return newAllocator;
    }

    public CodecControl createAllocator() {
        return new DirectBufferPool();
    }

    /**
     * Instances of SurfaceDecoder.VideoOutput always get a fresh allocator instead of the input
     * pin's.
     */
    public boolean allowsAllocatorReuse() {
        return !(this instanceof SurfaceDecoder.VideoOutput);
    }

    public abstract int getAlignment();

    public boolean bindAllocator(CodecControl allocator, Format2 format) {
        new Format2(format);
        this.allocator = allocator;
        return true;
    }

    /**
     * Pairs the status with the chosen format, which is null when no format matched.
     */
    public static final class ConnectResult implements Marker {
        public final Format2 format;
        public final ConnectStatus status;

        public ConnectResult(ConnectStatus status, Format2 format) {
            this.status = status;
            this.format = format;
        }
    }
}
