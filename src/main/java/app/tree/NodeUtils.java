package app.tree;

import java.util.LinkedList;

import app.looper.MethodBeat;
import tracking2.ProbeKey;

public final class NodeUtils {
    /**
     * True exactly for negative values: -1 gives true, 0 and Long.MAX_VALUE give false.
     */
    public static boolean isSignBitSet(long value) {
        return (value >> 63 & 1L) == 1L;
    }

    /**
     * Depth-first, parent before children. Adds the items of every descendant but not of the node
     * passed in. Null children and null items are skipped.
     */
    public static void collectItems(Node node, LinkedList<ProbeKey> list) {
        for (int i = 0; i < node.children.size(); i++) {
            Node child = node.children.get(i);
            if (child != null) {
                if (child.item != null) {
                    list.add(child.item);
                }
                if (!child.children.isEmpty()) {
                    collectItems(child, list);
                }
            }
        }
    }
    /**
     * The list is used as a stack: peek and push both work at the head. A key that matches the
     * top's type and nonzero id is folded into the top and never pushed.
     */
    public static void pushMerged(LinkedList list, ProbeKey current) {
        int status = MethodBeat.status;
        ProbeKey probeKey = null;
        if (!list.isEmpty())
            probeKey = (ProbeKey)list.peek();
        if (probeKey != null && probeKey.type == current.type && probeKey.id == current.id && current.id != 0) {
            int j = current.value;
            // A value of 5000 is replaced by the top's own value, so top value 30 plus current
            // 5000 becomes 60.
            if (j == 5000)
                j = probeKey.value;
            current.value = j;
            probeKey.sequence++;
            // Sum is taken in long, then narrowed back to int.
            probeKey.value = (int)((long)j + (long)probeKey.value);
        } else {
            list.push(current);
        }
    }

    /**
     * Item is fixed at construction. Parent can be reassigned. Children start empty.
     */
    public static final class Node {
        public final LinkedList<Node> children;

        public final ProbeKey item;

        public Node parent;

        public Node(ProbeKey item, Node parent_) {
            this.children = new LinkedList();
            this.item = item;
            this.parent = parent_;
        }
    }
}
