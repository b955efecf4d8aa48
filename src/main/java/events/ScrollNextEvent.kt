package events

/** Posted to move the match page on to its next user. */
class ScrollNextEvent
