/*
 * Mutable holder of a timestamp, name, label and count, each with a default.
 */
package app.live.model4

data class ScoreRecord(
    var timestamp: Long = 0,
    var name: String? = null,
    var label: String? = null,
    var count: Int = 0,
)
