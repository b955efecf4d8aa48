package app.config2

/** A user's presence, as the chat and list screens show it: a text, an icon and a colour each. */
enum class UserOnlineStatus {
    Online,
    Busy,
    Live,
    Party,
    Offline,
}
