package app.data

import kotlinx.coroutines.sync.Mutex

/** The lock that every session handle shares: one handle at a time updates its user info. */
class SessionLock {
    @JvmField
    val mutex: Mutex = Mutex()
}
