package app.audio2;

import java.util.Vector;

import contracts.Pin;
import contracts.Stream;

/**
 * Looks up a graph node's pins by direction, keeping those whose connection state matches the
 * flag, in the node's pin order.
 */
public final class PinQuery {

    public enum PinFlag {
        PIN_CONNECTED,
        PIN_NOT_CONNECTED
    }

    private PinQuery() {
    }

    public static Vector<Pin.OutputPin> getOutputPins(Stream node, PinFlag flag) {
        return findOutputPins(node, flag);
    }

    public static <T extends Pin> Vector<T> findOutputPins(Stream node, PinFlag flag) {
        return findPins(node, Pin.PinDirection.PIN_DIRECTION_OUTPUT, flag);
    }

    public static <T extends Pin> Vector<T> findInputPins(Stream node, PinFlag flag) {
        return findPins(node, Pin.PinDirection.PIN_DIRECTION_INPUT, flag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Pin> Vector<T> findPins(Stream node, Pin.PinDirection direction, PinFlag flag) {
        Vector<T> pins = new Vector<>();
        int count = node.count();
        for (int i = 0; i < count; i++) {
            Pin pin = node.get2(i);
            if (pin == null || pin.getDirection() != direction) {
                continue;
            }
            if (pin.isConnected() == (flag == PinFlag.PIN_CONNECTED)) {
                pins.add((T) pin);
            }
        }
        return pins;
    }
}
