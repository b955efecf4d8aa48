/*
 * Holds two optional strings, and each defaults to null when omitted.
 */
package app.common

data class StringPair(
    val first: String? = null,
    val second: String? = null
)
