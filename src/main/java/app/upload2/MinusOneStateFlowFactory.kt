/*
 * Creates a new MutableStateFlow starting at -1 on every call.
 */
package app.upload2

import kotlinx.coroutines.flow.MutableStateFlow

internal object MinusOneStateFlowFactory : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> = MutableStateFlow(-1)
}
