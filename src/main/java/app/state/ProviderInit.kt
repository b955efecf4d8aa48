/*
 * Returns a new unlocked Mutex on each call, suitable as a lazy initializer.
 */
package app.state

import kotlinx.coroutines.sync.Mutex

object ProviderInit : () -> Mutex {
    override fun invoke(): Mutex = Mutex()
}
