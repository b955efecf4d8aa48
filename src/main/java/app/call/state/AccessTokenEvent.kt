package app.call.state

/** Posted on the bus when a Google account is bound (GoogleBindCoroutine): the account's open id and the access token the server gave for it. */
class AccessTokenEvent(
    @JvmField val openId: String,
    @JvmField val accessToken: String,
)
