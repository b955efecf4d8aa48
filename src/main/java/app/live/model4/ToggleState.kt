/*
 * Holds whether a toggle is enabled, plus an optional label.
 */
package app.live.model4

data class ToggleState(
    val enabled: Boolean,
    val label: String?
)
