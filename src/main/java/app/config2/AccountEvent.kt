package app.config2

/** Why a call ended, as the call screens and the call records tell it. */
enum class AccountEvent {
    HangUp,
    OppositeHangup,
    IncomingTimeout,
    OutGoingTimeout,
    Busy,
    OppositeOffline,
    NoMoneyFinish,
    ServiceBan,
    AccountLogout,
    EndOfInterview,
    MsgError,
    UnknownFinish;

    /** The reason's number in the call records (CallEventHelper's status): its place in this declaration, HangUp 0. */
    val code: Int get() = ordinal
}
