package app.operator

enum class WatchOperator {
    OPERATOR_USED,
    OPERATOR_TOTALLY_WATCHED,
    OPERATOR_STOP_WATCH
}
