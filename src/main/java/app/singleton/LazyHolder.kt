/*
 * Holds a synchronized process-wide LazyHolder and a per-instance, lazily created Logger.
 */
package app.singleton

import logging.Logger

class LazyHolder {
    companion object {
        @JvmField
        val sharedLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LazyHolder() }
    }

    @JvmField
    val lazyState = lazy { Logger() }
}
