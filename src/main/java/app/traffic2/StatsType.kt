package app.traffic2

/** Which engine a traffic detail was measured on. */
enum class StatsType {
    Agora,
}
