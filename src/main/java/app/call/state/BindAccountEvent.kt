package app.call.state

/** Posted on the bus when an account is bound: the bound account's id and e-mail. */
class BindAccountEvent(
    @JvmField val accountId: String?,
    @JvmField val email: String?,
)
