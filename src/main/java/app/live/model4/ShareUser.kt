package app.live.model4

/**
 * One row of LiveApi.listShareUsers (live/list_share_users); no file reads a field of it.
 */
class ShareUser
