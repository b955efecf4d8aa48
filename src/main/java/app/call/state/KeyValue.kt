/*
 * Wraps a single non-null string in a data class.
 */
package app.call.state

data class KeyValue(val value: String)
