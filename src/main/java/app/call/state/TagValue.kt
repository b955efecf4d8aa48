/*
 * Wraps a single non-null string value in its own type.
 */
package app.call.state

data class TagValue(val value: String)
