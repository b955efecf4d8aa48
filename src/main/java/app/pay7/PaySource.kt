package app.pay7

enum class PaySource {
    PaySourceCard,
    PaySourceDirect,
    PaySourceOption,
    PaySourceAlt
}
