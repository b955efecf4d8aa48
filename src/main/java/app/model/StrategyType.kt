package app.model

/**
 * How a chat message is handled (ChatSession.status), mapped from the wire's MessageStrategyType by
 * its number, with the same constants.
 */
enum class StrategyType(val value: Int) {
    MESSAGE_STRATEGY_TYPE_IGNORE_NONE(0),
    MESSAGE_STRATEGY_TYPE_IGNORE_ALL(1),
    MESSAGE_STRATEGY_TYPE_NOTICE_REPLACE_ALL(2);

    companion object {
        /** The constant with this number, or null for one that is not named here. */
        @JvmStatic
        fun fromValue(value: Int): StrategyType? = entries.firstOrNull { it.value == value }
    }
}
