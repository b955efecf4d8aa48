package app.call.state

/** Posted on the bus when the user logs out (LogoutTask); call screens close on it. */
class LogoutEvent
