/*
 * Holds a text payload's type and name, each defaulting to an empty string.
 */
package app.chat.message2

data class TextPayload(
    val type: String = "",
    val name: String = "",
)
