package app.gift.source

/**
 * Where a sent gift comes from (GiftSender.GiftSendParams.sourceType, sent with the gift request;
 * LiveGiftPanel sends Normal). The server's string for each value is the value's name in snake
 * case.
 */
enum class GiftSourceType(val value: String) {
    Normal("normal")
}
