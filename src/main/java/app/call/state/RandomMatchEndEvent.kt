package app.call.state

/** Posted on the bus when a random-match call ends. */
class RandomMatchEndEvent
