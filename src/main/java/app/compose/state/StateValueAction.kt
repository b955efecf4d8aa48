/*
 * Reads the state's current value on each call and passes it to block, skipping null.
 */
package app.compose.state

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class StateValueAction(
    val state: State<StateEntry?>,
    val block: (StateEntry) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (state.value)?.let { block.invoke(it) }
    }
}
