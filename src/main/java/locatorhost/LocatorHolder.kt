package locatorhost

import app.chat.compose.ChatUtils

/** The service locator that the session set up; null until the start creates it. */
object LocatorHolder {
    var locator: ChatUtils? = null
}
