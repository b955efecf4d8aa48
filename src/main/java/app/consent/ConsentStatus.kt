package app.consent

/** The user's answer to the tracking consent question; key, the constant's name, is how it is stored. */
enum class ConsentStatus {
    NOT_ANSWERED,
    GRANTED,
    DECLINED;

    @JvmField
    val key: String = name
}
