package app.live.model4

/**
 * The body of LiveApi.getGameInfo (game/info); no file reads a field of it.
 */
class LiveGameState
