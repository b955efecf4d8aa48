package app.config2

/**
 * The media of a call. value is the number a call record stores, which is also the constant's
 * index in values(), as the record reader takes it.
 */
enum class CallMediaType(val value: Int) {
    UNKNOWN(0),
    AUDIO(1),
    VIDEO(2),
}
