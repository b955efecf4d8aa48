package state

/** Posted to bring the image main page back to its first tab. */
class CountdownCallback
