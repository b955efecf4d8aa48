/*
 * Wraps a single non-null ConnectionConfig as its session property.
 */
package app.live.model3

data class SessionWrapper (
    val session: ConnectionConfig
)
