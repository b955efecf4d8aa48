package events

/**
 * The inner tab that a launch intent asks to open (LaunchIntentHandler): the party tab of the live
 * screen, the intimacy tab of the message screen, or None for a key that names no tab. A tab's
 * key is its name in lower case.
 */
enum class SubTab {
    None,
    Party,
    Intimacy;

    fun key(): String = name.lowercase()
}
