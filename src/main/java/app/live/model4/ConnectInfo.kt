package app.live.model4

/**
 * The body of LiveApi.startConnect and pkAgainConnect (live/start_connect, live/pk_again_connect); no file reads a field of it.
 */
class ConnectInfo
