package events

/** Posted when a random match happens; the match list then refreshes the user's info. */
class RandomMatchEvent
