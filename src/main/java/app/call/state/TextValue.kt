/*
 * Holds exactly one non-null string as a data class.
 */
package app.call.state

data class TextValue(val value: String)
