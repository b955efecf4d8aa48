/*
 * Immutable value pairing a Boolean flag with text, compared on both fields.
 */
package app.session

data class FlaggedText(val flag: Boolean, val text: String)
