package session

/**
 * A width and a height packed into one Long, [extraGiftSpecie]: the width in the high 32 bits and
 * the height in the low 32 bits (the layout helpers in app.picture read one or the other by
 * orientation).
 */
class GameSession(val extraGiftSpecie: Long)
