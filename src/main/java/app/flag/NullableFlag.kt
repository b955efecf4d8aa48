/*
 * Holds a Boolean flag that may be null, alongside a separate enabled Boolean.
 */
package app.flag

data class NullableFlag(val flag: Boolean?, val enabled: Boolean)
