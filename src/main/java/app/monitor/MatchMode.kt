package app.monitor

/**
 * The PK stage that Analytics2 reports. The key is the constant's name.
 */
enum class MatchMode {
    PK_MATCHING,
    PK_LINK_MATCHING,
    PK_GOING,
    PK_RESULT;

    val key: String get() = name
}
