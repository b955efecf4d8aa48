/*
 * Immutable session configuration. It requires a source, a secure flag, headers, a host, a path
 * and a callback, and gives defaults for pausing, retries, a 30000 ms timeout, delay, cancellation
 * and the optional item lists.
 */
package app.session3

import app.errors2.ReportConfig
import app.model5.Dispatcher
import app.netcore.DnsResolver
import app.model5.UserProfile
import HashHelper.LifecycleScopes

data class SessionConfig @JvmOverloads constructor(
    val source: UserProfile?,
    val secure: Boolean,
    val headers: List<Dispatcher>?,
    val host: String,
    val path: String,
    val callback: ReportConfig,
    val paused: Boolean = false,
    val listener: DnsResolver? = null,
    val retryEnabled: Boolean = true,
    val timeoutMillis: Long = 30000,
    val delayMillis: Long = 0,
    val cancelled: Boolean = false,
    val pendingItems: List<Dispatcher>? = headers,
    val fallbackItems: List<Dispatcher>? = null,
    val extraItems: List<Dispatcher>? = null,
    val buffer: LifecycleScopes = LifecycleScopes(),
    val ratio: Double = 4.0894464E6,
)
