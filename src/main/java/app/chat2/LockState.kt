package app.chat2

/**
 * How a chat treats a user who may not send freely: Default lets the chat run, ShowLock shows the
 * lock, FreeImExhaust tells the user the free messages are used up and offers a recharge.
 */
enum class LockState {
    Default,
    ShowLock,
    FreeImExhaust,
}
