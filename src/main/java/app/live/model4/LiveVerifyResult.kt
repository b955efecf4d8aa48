package app.live.model4

/**
 * The body of LiveApi.verifyLive (live/verify); no file reads a field of it.
 */
class LiveVerifyResult
