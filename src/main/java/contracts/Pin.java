package contracts;

import java.util.List;
import java.util.Vector;

import app.state2.Format2;

/**
 * A connection point of a media graph node (a Stream): an input pin takes buffers from the
 * output pin of another node once the two have agreed on a format and an allocator.
 * owner and node are the same node, under the names its callers use.
 */
public abstract class Pin {

    public enum PinDirection {
        PIN_DIRECTION_INPUT,
        PIN_DIRECTION_OUTPUT
    }

    public final Stream owner;
    public final Stream node;

    public Pin(Stream stream) {
        this.owner = stream;
        this.node = stream;
    }

    public abstract PinDirection getDirection();

    public abstract boolean isConnected();

    /** Whether the pin is shared between several peers. */
    public abstract boolean isShared();

    public abstract CodecControl getAllocator();

    /** The formats this pin offers, best first; null when it offers none. */
    public Vector<Format2> getPreferredFormats() {
        return null;
    }

    /** A hidden pin is left out of graph dumps. */
    public boolean isHidden() {
        return false;
    }

    /** The formats a negotiation on this pin turned down; null when the pin keeps no record. */
    public List<Format2> getFailures() {
        return null;
    }

    public abstract static class InputPin extends Pin {

        public InputPin(Stream stream) {
            super(stream);
        }

        @Override
        public final PinDirection getDirection() {
            return PinDirection.PIN_DIRECTION_INPUT;
        }

        public abstract OutputPin getConnectedPin();

        public final OutputPin getConnectedOutput() {
            return getConnectedPin();
        }

        public abstract void setAllocator(CodecControl allocator);

        public abstract ConnectStatus negotiate(OutputPin caller, Format2 format);

        public abstract void setFormat(Format2 format);

        public abstract boolean setConnected(boolean isConnected, OutputPin peer);

        public abstract boolean disconnect();
    }

    public abstract static class OutputPin extends Pin {

        public OutputPin(Stream stream) {
            super(stream);
        }

        @Override
        public final PinDirection getDirection() {
            return PinDirection.PIN_DIRECTION_OUTPUT;
        }

        public abstract InputPin getConnectedPin();

        public final InputPin getConnectedInput() {
            return getConnectedPin();
        }

        public abstract ConnectStatus connect(InputPin other);

        public abstract boolean disconnect();
    }
}
