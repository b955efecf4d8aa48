package app.monitor

/**
 * The PK stage that Analytics2 reports. The key is a guessed value: the constant's name, as no file
 * gives the strings the reports carry.
 */
enum class MatchMode {
    PK_MATCHING,
    PK_LINK_MATCHING,
    PK_GOING,
    PK_RESULT;

    val key: String get() = name
}
