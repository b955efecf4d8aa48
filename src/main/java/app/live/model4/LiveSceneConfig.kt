package app.live.model4

/**
 * The body of LiveApi.getLiveConfig (live/config); no file reads a field of it.
 */
class LiveSceneConfig
