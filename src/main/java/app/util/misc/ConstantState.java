/*
 * Compose State fixed at one boolean, boxed into a Boolean on every getValue call.
 */
package app.util.misc;

import androidx.compose.runtime.State;

public final class ConstantState implements State {
    public final boolean value;

    public ConstantState(boolean z) {
        this.value = z;
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
