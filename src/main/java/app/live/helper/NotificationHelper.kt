package app.live.helper

/**
 * The notification helper that app.live.notify3.DefaultFactory builds, a fresh one a call. It has
 * no members; the push notifications themselves are app.call2.NotificationHelper's.
 */
class NotificationHelper
