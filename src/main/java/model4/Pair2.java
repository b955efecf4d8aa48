package model4;

import app.net2.ConnectionResult2;
import contracts.Stream;

/**
 * The outcome of linking one node into a graph, with the node that now ends the chain (null when
 * the link failed).
 */
public final class Pair2 {
    public final ConnectionResult2 result;
    public final Stream node;

    public Pair2(ConnectionResult2 result, Stream node) {
        this.result = result;
        this.node = node;
    }
}
