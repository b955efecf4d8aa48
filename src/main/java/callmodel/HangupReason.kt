package callmodel

enum class HangupReason {
    IncomingTimeout,
    OutGoingTimeout,
    JoinChannelTimeOut
}
