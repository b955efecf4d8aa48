package app.util3

enum class LevelInfo {
    UnKnown,
    Allowed,
    Ignored
}
