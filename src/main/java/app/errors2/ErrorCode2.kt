package app.errors2

/**
 * Why a pushed or answered frame could not be handled; NotifyParser, ResponseDispatcher and
 * NotifyDecoder hand it with a description to the error reports.
 */
enum class ErrorCode2 {
    DATA_LENGTH,
    RSP_CONTROL_LENGTH,
    RSP_CONTROL_PARSE,
    NOTIFY_DATA_PARSE,
    UNKNOWN_MESSAGE_TYPE,
    RPC_RESPONSE_LOST,
    NOTIFY_DECRYPT_KEY
}
