package app.status

/**
 * The kind of a keyword query (StatusMessage.type); value is the number that KeywordRemoteSource
 * maps onto the request's keyword type: 0 none, 1 user, 2 pay channel.
 */
enum class StatusType(private val value: Int) {
    KEYWORD_TYPE_NONE(0),
    KEYWORD_TYPE_USER(1),
    KEYWORD_TYPE_PAY_CHANNEL(2);

    fun getValue(): Int = value
}
