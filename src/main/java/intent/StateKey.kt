/*
 * Immutable pairing of a string key with an on/off flag, compared by value.
 */
package intent

data class StateKey(
    val key: String, val enabled: Boolean
)
