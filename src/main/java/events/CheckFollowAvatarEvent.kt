package events

/** Asks the follow list to check whether its lock has expired and, if so, to load again. */
class CheckFollowAvatarEvent
