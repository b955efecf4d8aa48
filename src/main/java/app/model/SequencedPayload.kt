/*
 * Pairs an optional ChatSession payload with a sequence number that defaults to zero.
 */
package app.model

data class SequencedPayload(
    val sequence: Long = 0,
    val payload: ChatSession? = null,
)
