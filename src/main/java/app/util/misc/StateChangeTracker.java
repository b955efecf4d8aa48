/*
 * Captures a State's value at construction and later reports whether that state, or any state in
 * the parent chain, has changed since, checking recursively up to the root.
 */
package app.util.misc;

import androidx.compose.runtime.State;

public final class StateChangeTracker {
    public final State<Object> state;
    public final StateChangeTracker parent;
    public final Object initialValue;

    public StateChangeTracker(State<? extends Object> state, StateChangeTracker stateChangeTracker) {
        this.state = (State<Object>) state;
        this.parent = stateChangeTracker;
        this.initialValue = state.getValue();
    }

    public final boolean hasChanged() {
        // Compared by reference with !=, so an equal but distinct value object counts as a change.
        if (this.state.getValue() != this.initialValue) {
            return true;
        }
        StateChangeTracker stateChangeTracker = this.parent;
        if (stateChangeTracker == null || !stateChangeTracker.hasChanged()) {
            return false;
        }
        return true;
    }
}
