/*
 * Wraps a Kotlin function as an androidx Observer. Equality and hash come from the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package com.normetra.app.live.internal.activity.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
            && this.function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
