package app.diagnostics4;

import contracts.Pin;
import contracts.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sorts a graph's nodes by their pins, for DiagnosticsDumper: a source has only output pins, a
 * renderer only input pins, a processor both. A node with no pins falls in no group.
 */
final class NodeGroups {

    enum NodeType { SOURCE, PROCESS, RENDER, NONE }

    private NodeGroups() {
    }

    static NodeType typeOf(Stream node) {
        boolean inputs = false;
        boolean outputs = false;
        for (int i = 0; i < node.count(); i++) {
            Pin pin = node.get2(i);
            if (pin.getDirection() == Pin.PinDirection.PIN_DIRECTION_INPUT) {
                inputs = true;
            } else if (pin.getDirection() == Pin.PinDirection.PIN_DIRECTION_OUTPUT) {
                outputs = true;
            }
        }
        if (inputs && outputs) {
            return NodeType.PROCESS;
        }
        if (outputs) {
            return NodeType.SOURCE;
        }
        return inputs ? NodeType.RENDER : NodeType.NONE;
    }

    static List<Stream> sources(Collection<Stream> nodes) {
        return of(nodes, NodeType.SOURCE);
    }

    static List<Stream> processors(Collection<Stream> nodes) {
        return of(nodes, NodeType.PROCESS);
    }

    static List<Stream> renderers(Collection<Stream> nodes) {
        return of(nodes, NodeType.RENDER);
    }

    private static List<Stream> of(Collection<Stream> nodes, NodeType type) {
        List<Stream> list = new ArrayList<>();
        for (Stream node : new ArrayList<>(nodes)) {
            if (typeOf(node) == type) {
                list.add(node);
            }
        }
        return list;
    }
}
