/*
 * Ties a boolean stored in KvStore under key to an observable StateFlow that holds its inverse.
 * state starts true while the store holds false or nothing. disable() writes true and drops state
 * to false, and isEnabled() rereads the store on each call.
 */
package app.monitor;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.storage.KvStore;

public final class ToggleFlag {
    public final MutableStateFlow<Boolean> _state;
    public final StateFlow<Boolean> state;
    public final String key;

    public ToggleFlag(String key) {
        this.key = key;
        // Inversion example: an absent key reads as the default false, so state starts true. This
        // line must follow the key assignment, because isEnabled() reads key.
        this._state = StateFlowKt.MutableStateFlow(!isEnabled());
        // Read-only view of _state for observers; within this class only disable() changes its
        // value.
        this.state = FlowKt.asStateFlow(_state);
    }

    public final boolean isEnabled() {
        return KvStore.getBooleanOrDefault(key, false);
    }

    public final void disable() {
        // The store is written before the flow is updated, so a collector reacting to false
        // already finds true in the store.
        KvStore.putBoolean2(key, true);
        _state.setValue(false);
    }

    /** A click on the flag's item: the item is seen, as disable() stores it. */
    public final void report() {
        disable();
    }


}
