/*
 * Forwards every state change to each registered PairListener in list order.
 */
package app.state2;

import contracts.PairListener;

import java.util.Vector;

public abstract class ListeningStateMachine extends StateMachine {

    public final Vector<PairListener> listeners = new Vector<>();

    public final void notifyListeners(ConnectionState old,ConnectionState new_value) {
        // Holding the Vector's own monitor blocks its synchronized add and remove during the loop,
        // and listeners run under that lock.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++)
                listeners.get(i).onPair(old, new_value);
        }
    }

    @Override
    public final void onStateChanged(ConnectionState old, ConnectionState new_value) {
        notifyListeners(old,new_value);
    }
}
